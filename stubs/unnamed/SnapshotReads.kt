// Stand-in for the Compose snapshot step under the renamed name collectReads(block, readObserver,
// ...): runs block in a snapshot that reports each state read to readObserver. The plain renderer
// keeps no snapshots, so it throws if run.
package unnamed

@Suppress("UNUSED_PARAMETER")
fun collectReads(block: ActionHandler, readObserver: ReadObserver, first: Boolean, second: Boolean): Any? =
    throw UnsupportedOperationException("collectReads: the plain renderer keeps no snapshots")
