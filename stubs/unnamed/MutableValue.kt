// Stand-in for androidx.compose.runtime.MutableState under the renamed name MutableValue: the same
// type as MutableValueState (value).
package unnamed

typealias MutableValue<T> = MutableValueState<T>
