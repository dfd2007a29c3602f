// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name BooleanBox.
package unnamed

class BooleanBox {
    @JvmField var value: Boolean = false
}
