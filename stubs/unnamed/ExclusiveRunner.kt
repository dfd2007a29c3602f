// Stand-in for compose-foundation's ScrollingLogic as semanticsScrollBy uses it (renamed
// ExclusiveRunner): an exclusive scroll run and the packing of a consumed amount.
package unnamed

interface ExclusiveRunner {
    suspend fun runExclusive(priority: MutatePriority, step: OffsetStep)

    fun toPacked(amount: Float): Long
}
