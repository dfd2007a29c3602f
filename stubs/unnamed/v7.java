// Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt under the obfuscated name v7
// (F = the nullable form of a serializer).
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class v7 {
    /** The player's picture-in-picture parameters from its state (TorrentFileCoroutine variant 5; not in the tree). */
    static android.app.PictureInPictureParams V(sh3 state, Object aspect) {
        throw new UnsupportedOperationException("v7.V: the tree does not hold its body");
    }

    /** The image settings' close and reset buttons' labels: the first commit's ActionLambda 9 «Закрыть», 19 «Сбросить изображение». */
    static final ContentLambda f = new ActionLambda((byte) 9);
    static final ContentLambda g = new ActionLambda((byte) 19);

    public static w42 F(w42 serializer) {
        return w42.of(BuiltinSerializersKt.getNullable(serializer));
    }
}
