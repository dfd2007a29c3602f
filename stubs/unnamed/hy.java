// The quality menu's header item under the renamed name hy: the source playing, by its name (the app's PlayableItem is one).
package unnamed;

public interface hy {
    String displayName();
}
