// Stand-in for a Compose semantics property key (renamed Key; type only).
package unnamed;

public interface Key {
}
