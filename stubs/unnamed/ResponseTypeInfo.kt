// Stand-in for ktor's TypeInfo (the type a response body is read as) under the renamed name
// ResponseTypeInfo: the real type.
package unnamed

typealias ResponseTypeInfo = io.ktor.util.reflect.TypeInfo
