// Stand-ins for the renamed compose-foundation names of a text field's core (CoreTextField's
// decoration box, as AsyncImageLayer holds it), types and called members only: the plain renderer
// has no text layout, scrolling or selection, so AsyncImageLayer is kept, not run.
// ImageSource (the field's TextFieldState), EditorState (its LegacyTextFieldState with the
// minimal size), Dimension (Dp), ScrollState (TextFieldScrollerPosition: orientation and the
// previous selection), GestureState, ScopeProvider, ImageRequest (the selection manager's parts),
// PackedOffset (TextRange's packed ends), ImageFilterModifier (maxLines), ImageAnimation and
// ZoomAnimation (the horizontal and vertical scroll modifiers), ContentScaleModifier (the cursor),
// ModifierChains and LayoutModifiers (the chain's start), ImageContent (the layout's content),
// EditorValueLambda (the layout-result provider, kind 13).
package unnamed;

final class ImageSource {
}

final class EditorState {
    StateHolder dimensions;
}

final class Dimension {
    float value;

    static boolean equalsFloat(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}

final class ScrollState {
    StateHolder orientation;
    long lastOffset;
}

final class GestureState {
}

final class ScopeProvider {
}

final class ImageRequest {
}

final class PackedOffset {
    static final int ZERO = 0;

    /** An Offset's packed value, as an Animatable runs it. */
    final long packed;

    PackedOffset() {
        this(0L);
    }

    PackedOffset(long packed) {
        this.packed = packed;
    }

    /** TextRange.min of a packed range. */
    static int min(long packed) {
        return Math.min((int) (packed >> 32), (int) packed);
    }
}

final class ImageFilterModifier implements UiModifier {
    ImageFilterModifier(ImageSource source, int minLines, int maxLines) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class ImageAnimation implements UiModifier {
    ImageAnimation(ScrollState state, int cursorOffset, MappedText text, ValueProvider layout) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class ZoomAnimation implements UiModifier {
    ZoomAnimation(ScrollState state, int cursorOffset, MappedText text, ValueProvider layout) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class ContentScaleModifier implements UiModifier {
    ContentScaleModifier(ImageSource source) {
    }

    @Override
    public void applyTo(UiNode node) {
    }
}

final class ModifierChains {
    static Modifier attach(Modifier modifier) {
        return modifier;
    }
}

final class LayoutModifiers {
    static Modifier wrap(Modifier modifier) {
        return modifier;
    }
}

final class ImageContent {
    ImageContent(GestureState gestures, EditorState state, boolean enabled, Transition transition, ScopeProvider scope,
            ActionHandler onError, AnnotatedText value, ImageRequest request, Measurable measurable, HandlerRegistry handlers,
            int maxLines) {
    }
}

final class EditorValueLambda implements ValueProvider {
    EditorValueLambda(EditorState state, byte kind) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("a text field's layout result is not in the plain renderer");
    }
}
