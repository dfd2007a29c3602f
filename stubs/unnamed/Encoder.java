// Stand-in for kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith under the
// renamed name Encoder.
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Encoder {
    /** IconButton/Button (material3) as the player's settings panel calls it, and its two contents. */
    static void iconButton(ValueProvider onClick, Modifier modifier, boolean enabled, Object colors, Object interaction, Object shape,
            ContentSlot content, Composer composer, int changed, int mask) {
        ComposeButtons.button("IconButton", onClick::get, (UiModifier) modifier, (mask & 4) != 0 || enabled, content, composer);
    }

    /** Its row-scoped labels: the first commit's ActionLambda 9 «Закрыть» and 1 «Дорожка и синхронизация субтитров». */
    static final ContentSlot headerButtonContent = (composer, changed) -> new ActionLambda((byte) 9).invoke(RowScope.INSTANCE, composer, changed);
    static final ContentSlot subtitleButtonContent = (composer, changed) -> new ActionLambda((byte) 1).invoke(RowScope.INSTANCE, composer, changed);

    private Encoder() {
    }

    /** Resumes on the continuation's dispatcher, unless its job was cancelled meanwhile. */
    public static void resumeCancellableWith(kotlin.coroutines.Continuation<Object> continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Also CornerRadius's shrink under the same renamed name (MultiplexFunction kind 13). */
    public static long shrinkRadius(float by, long radius) {
        throw new UnsupportedOperationException("CornerRadius shrink: the tree does not hold its body");
    }
}
