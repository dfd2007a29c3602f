// Stand-in for kotlin.jvm.internal.Ref.IntRef under the renamed name Counter.
package unnamed

class Counter {
    @JvmField var value: Int = 0
}
