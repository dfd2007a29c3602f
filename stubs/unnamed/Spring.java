// Stand-in for the spring value MotionConfig builds from a float (renamed Spring).
package unnamed;

public final class Spring {
    public final float value;

    public Spring(float value) {
        this.value = value;
    }
}
