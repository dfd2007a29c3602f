// Stand-in for ktor's TypeInfo (io.ktor.util.reflect.TypeInfo) under the renamed name m65: it
// holds the real type info, and compares by it. The Boolean has no counterpart in ktor's class.
package unnamed

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType

class m65(type: KClass<*>, flag: Boolean, kotlinType: KType?) {
    @JvmField
    val info = TypeInfo(type, kotlinType)

    override fun equals(other: Any?): Boolean = other is m65 && other.info == info

    override fun hashCode(): Int = info.hashCode()
}
