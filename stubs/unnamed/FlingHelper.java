// Stand-in for the fling calculator that FlingDefaults remembers (renamed FlingHelper; kept, not run).
package unnamed;

public final class FlingHelper {
    public final ViewInsetsBase density;

    public FlingHelper(ViewInsetsBase density) {
        this.density = density;
    }
}
