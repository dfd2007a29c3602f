// Stand-in for androidx.compose.ui.node.CompositionLocalConsumerModifierNode's read of a local from a
// node's CompositionLocalMap (renamed readLocal).
package unnamed

fun readLocal(values: LocalValues, key: LocalKey): Any? {
    val map = values as LocalsMap
    return if (map.containsKey(key)) map.get(key) else key.defaultValue()
}
