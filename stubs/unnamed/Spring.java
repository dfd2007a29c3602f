// Stand-in for ContentTransform's zIndex state (renamed Spring): the value it is built from.
package unnamed;

public final class Spring {
    public final float value;

    public Spring(float value) {
        this.value = value;
    }
}
