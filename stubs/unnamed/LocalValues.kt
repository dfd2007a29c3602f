// Stand-in for androidx.compose.runtime.CompositionLocalMap as a layout node keeps it (renamed
// LocalValues; the composer's LocalsMap), and its read (readLocal).
package unnamed

typealias LocalValues = LocalsMap

fun readLocal(values: LocalValues, key: LocalKey): Any? =
    if (values.containsKey(key)) values.get(key) else key.defaultValue()
