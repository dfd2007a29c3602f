// Stand-in for TopAppBarMeasurePolicy's placement block (renamed TopAppBarPlacement): what it is
// given. The plain renderer places nothing, so running it does nothing.
package unnamed;

/**
 * invoke places nothing, unlike Compose's top app bar policy, which places the navigation icon,
 * title and actions.
 */
public final class TopAppBarPlacement implements ActionHandler {
    public final od3 navigationIcon;
    public final int layoutHeight;
    public final od3 title;
    public final od3 actionIcons;
    public final long constraints;
    public final fo2 scope;
    public final TopAppBarMeasurePolicy policy;
    public final int titleBaseline;
    public final int height;

    public TopAppBarPlacement(od3 navigationIcon, int layoutHeight, od3 title, od3 actionIcons, long constraints, fo2 scope, TopAppBarMeasurePolicy policy, int titleBaseline, int height) {
        this.navigationIcon = navigationIcon;
        this.layoutHeight = layoutHeight;
        this.title = title;
        this.actionIcons = actionIcons;
        this.constraints = constraints;
        this.scope = scope;
        this.policy = policy;
        this.titleBaseline = titleBaseline;
        this.height = height;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}
