// Stand-in for the fixed measure policy of a plain layout (renamed DefaultPolicies.Measure).
package unnamed;

public final class DefaultPolicies {
    public static final LayoutPolicy Measure = new LayoutPolicy("Layout");
}
