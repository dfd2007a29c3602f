// Stand-in for kotlinx.serialization.internal.StringSerializer under the obfuscated name il4.
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class il4 {
    public static final w42 a = w42.of(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
}
