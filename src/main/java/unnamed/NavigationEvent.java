/*
 * Value object for one predictive back gesture update: swipe edge, progress, touch position and
 * frame time. equals compares all five fields, and hashCode and toString use the same fields.
 */
package unnamed;

public final class NavigationEvent {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigationEvent predictiveBackEventValues = (NavigationEvent) obj;
        // Floats are compared with ==, so an event holding NaN equals only itself (through the
        // identity check above), and 0.0f equals -0.0f.
        return this.touchX == predictiveBackEventValues.touchX && this.touchY == predictiveBackEventValues.touchY && this.progress == predictiveBackEventValues.progress && this.swipeEdge == predictiveBackEventValues.swipeEdge && this.frameTimeMillis == predictiveBackEventValues.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // The hash is built from touchX, then touchY, progress and swipeEdge through the hashStep
        // helpers with 31, and the frame time's hash is added last.
        return Long.hashCode(this.frameTimeMillis) + FormatUtils.hashStep(this.swipeEdge, StringBuilderUtils.hashStep(this.progress, StringBuilderUtils.hashStep(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge
                + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
