// Stand-in for compose-foundation's scroll delta dispatcher (renamed ScrollDispatcher): dispatch hands a
// delta on and returns what was consumed.
package unnamed

interface ScrollDispatcher {
    suspend fun dispatch(delta: Float): Any
}
