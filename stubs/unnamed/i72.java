// Stand-in for androidx.compose.ui.node.LayoutNode.LayoutState (obfuscated i72).
package unnamed;

public enum i72 {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
