// Stand-in for kotlinx.serialization.internal.BooleanSerializer under the obfuscated name mq.
package unnamed;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class mq {
    public static final w42 a = w42.of(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
}
