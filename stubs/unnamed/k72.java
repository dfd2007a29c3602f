// Stand-in for androidx.compose.ui.node.LayoutNode.UsageByParent (obfuscated k72).
package unnamed;

public enum k72 {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
