package unnamed

// The player's names that ContainmentComparator orders by (the player's own files, issues 13 and
// 16, fill in the rest of its state).

/** The player's state, as its candidates' order reads it: the ids that go first. */
class PlayerState(@JvmField val preferredIds: Set<Long>)

/** An item the player may play, known by its id. */
class Candidate(@JvmField val id: Long)
