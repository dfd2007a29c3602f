// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource as DraggableElement
// (ElementFactory) hands it on (renamed Border; a type only here).
package unnamed;

public class Border {
}
