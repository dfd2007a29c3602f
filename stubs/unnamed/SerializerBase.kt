// Stand-in for kotlin.reflect.KClass under the renamed name SerializerBase (what KClasses.of gives
// the serializer messages and the screens' view-model lookups): the class's own KClass, by
// delegation, also as a classifier.
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class SerializerBase(@JvmField val kClass: KClass<*>) : KClass<Any> by (kClass as KClass<Any>), ClassBasedDeclarationContainer, KTypeLike {
    override val jClass: Class<*> get() = kClass.java
}
