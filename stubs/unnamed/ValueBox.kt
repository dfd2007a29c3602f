// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name ValueBox.
package unnamed

class ValueBox {
    @JvmField var value: Any? = null
}
