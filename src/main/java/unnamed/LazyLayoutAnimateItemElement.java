/*
 * Holds three animation specs and turns them into a j92 node. d builds a new node, and g copies
 * the same three specs onto an existing one. equals and hashCode compare those specs, so a change
 * to any one of them yields a different element.
 */
package unnamed;

/**
 * Modifier element that creates and updates the node holding the fade-in, placement and fade-out specs.
 */
public final class LazyLayoutAnimateItemElement extends ft2 {

    public final ki4 fadeInSpec;
    public final ki4 placementSpec;
    public final ki4 fadeOutSpec;

    public LazyLayoutAnimateItemElement(ki4 fadeInSpec, ki4 placementSpec, ki4 fadeOutSpec) {
        this.fadeInSpec = fadeInSpec;
        this.placementSpec = placementSpec;
        this.fadeOutSpec = fadeOutSpec;
    }

    @Override
    public zs2 d() {
        j92 node = new j92();
        node.x = fadeInSpec;
        node.y = placementSpec;
        node.z = fadeOutSpec;
        return node;
    }

    @Override
    public int hashCode() {
        // Equals (fadeIn * 31 + placement) * 31 + fadeOut, using the same three fields as equals
        // so that equal elements hash alike. A null spec throws NullPointerException here.
        return fadeOutSpec.hashCode() + ((placementSpec.hashCode() + (fadeInSpec.hashCode() * 31)) * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LazyLayoutAnimateItemElement)) return false;

        LazyLayoutAnimateItemElement that = (LazyLayoutAnimateItemElement) other;
        return this.fadeInSpec.equals(that.fadeInSpec) &&
                this.placementSpec.equals(that.placementSpec) &&
                this.fadeOutSpec.equals(that.fadeOutSpec);
    }

    /**
     * Writes the same x, y and z fields as d, so the two methods must change together. Passing a
     * node that is not a j92 throws ClassCastException.
     */
    @Override
    public void g(zs2 node) {
        j92 placementNode = (j92) node;
        placementNode.x = fadeInSpec;
        placementNode.y = placementSpec;
        placementNode.z = fadeOutSpec;
    }

    @Override
    public String toString() {
        return "LazyLayoutAnimateItemElement(" +
                "fadeInSpec=" + fadeInSpec + ", " +
                "placementSpec=" + placementSpec + ", " +
                "fadeOutSpec=" + fadeOutSpec + ")";
    }
}
