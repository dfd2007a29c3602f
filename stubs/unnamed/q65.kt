// Stand-in for kotlin.reflect.KType under the renamed name q65: the real type.
package unnamed

typealias q65 = kotlin.reflect.KType
