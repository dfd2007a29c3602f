// Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt under the obfuscated name v7
// (F = the nullable form of a serializer).
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class v7 {
    public static w42 F(w42 serializer) {
        return w42.of(BuiltinSerializersKt.getNullable(serializer));
    }
}
