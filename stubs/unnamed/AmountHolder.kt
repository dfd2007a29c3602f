// Stand-in for kotlin.jvm.internal.Ref.FloatRef (renamed AmountHolder).
package unnamed

class AmountHolder {
    @JvmField
    var value = 0f
}
