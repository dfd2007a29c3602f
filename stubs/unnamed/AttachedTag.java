// Stand-in for the view tag object that a library attaches to a View (renamed AttachedTag); the
// callers only test for it and hand it on.
package unnamed;

public interface AttachedTag {
}
