// Stand-in for compose-foundation's scroll motion duration scale with its factor (renamed
// ProgressScale).
package unnamed

class ProgressScale(@JvmField val scale: Int)
