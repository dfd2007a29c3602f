// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal (renamed StaticLocalKey): a
// local with its default factory.
package unnamed

class StaticLocalKey(defaultFactory: () -> Any?, @JvmField val kind: Int) :
    LocalKey(defaultFactory)
