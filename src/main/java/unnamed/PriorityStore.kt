/*
 * Reuses five untyped fields for three jobs, and each method casts them to the types its own job
 * expects. push and swap keep a binary min-heap of Long keys in items, with each key's handle in
 * source and, in extra, a table that maps live handles to heap positions and chains the free
 * handles; index is the heap size and count is the free-chain head. reset, collectAll and
 * replaceAll treat items as a queue of source entries walked by the index cursor, with count as
 * the number of backup sources still expected. obtainColor and obtainFloat read attributes through
 * an XmlPullParser held in items and OR changing configurations into index.
 */
package unnamed

import android.content.res.Resources
import android.content.res.TypedArray
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class PriorityStore {
    @JvmField
    var index: Int = 0

    @JvmField
    var count: Int = 0

    @JvmField
    var items: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Inserts a key and returns a handle for it. The handle is taken from the free chain in extra,
     * and its entry is then reused to hold the key's heap position.
     */
    fun push(key: Long): Int {
        val needed = index + 1
        val keys = items as LongArray
        val capacity = keys.size
        // The key and handle arrays double together. For example, with 4 keys and index 4, 5 slots
        // are needed and both arrays grow to 8.
        if (needed > capacity) {
            val newCapacity = capacity * 2
            val newKeys = LongArray(newCapacity)
            val newSlots = IntArray(newCapacity)
            keys.copyInto(newKeys, 0, 0, keys.size)
            (source as IntArray).copyInto(newSlots)
            items = newKeys
            source = newSlots
        }

        val pos = index
        index = pos + 1
        var links = extra as IntArray
        // The free head has run past the table, so the table doubles. Slots beyond the old size
        // chain onward, while the copied entries keep their links.
        if (count >= links.size) {
            // Each free handle points to the next one
            val nextLinks = IntArray(links.size * 2) { it + 1 }
            (extra as IntArray).copyInto(nextLinks)
            extra = nextLinks
            links = nextLinks
        }

        val handle = count
        // Pops the head of the free chain, so the new head is whatever the taken handle pointed
        // to.
        count = links[handle]

        val currentKeys = items as LongArray
        currentKeys[pos] = key
        (source as IntArray)[pos] = handle
        links[handle] = pos

        var curr = pos
        while (curr > 0) {
            // Parent of a zero-based slot: slot 4 gives (5 shr 1) - 1 = 1, and slot 1 gives 0.
            val parent = ((curr + 1) shr 1) - 1
            // Equal keys stop the climb, so a key equal to its parent stays below it.
            if (currentKeys[parent].compareTo(key) <= 0) break
            swap(parent, curr)
            curr = parent
        }
        return handle
    }

    /**
     * Appends fetched backup sources at most once per reset. A zero count means none are expected,
     * so it returns false; otherwise count is cleared and the list is kept in extra so reset can
     * replay it.
     */
    fun replaceAll(
        newNodes: List<StreamSource>,
    ): Boolean {
        val pendingNodes = items as ArrayList<Any>
        if (count == 0) {
            return false
        }
        count = 0
        extra = newNodes

        // The id of the first Remembered entry is left out of the backups, so the installed source
        // is not queued a second time.
        val targetHash = pendingNodes
            .firstNotNullOfOrNull { node ->
                (node as? QueuedSource)?.run {
                    if (
                        origin == SourceOrigin.Remembered
                    ) {
                        info?.id
                    } else {
                        null
                    }
                }
            }

        val filteredNodes = newNodes.filter {
            it.id != targetHash &&
                    !isExcludedSource(it.id)
        }

        for (node in filteredNodes) {
            pendingNodes.add(
                QueuedSource(node, SourceOrigin.Backup)
            )
        }

        return true
    }

    fun obtainColor(
        array: TypedArray,
        theme: Resources.Theme?,
        attrName: String,
        attrId: Int,
    ): ComplexColorCompat {
        // androidx.core's own reader of a named colour attribute (its ComplexColorCompat keeps the
        // constructor private): a colour int, else a colour resource, else the default colour 0.
        return TypedArrayUtils.getNamedComplexColor(array, items as XmlPullParser, theme, attrName, attrId, 0).also {
            // Every colour read also merges the array's changing configurations into index.
            addConfigurations(
                configs = array.changingConfigurations,
            )
        }
    }

    fun obtainFloat(
        array: TypedArray,
        attrName: String,
        attrId: Int,
        defValue: Float,
    ): Float {
        // The value is read only when the parser has the named attribute; otherwise defValue is
        // returned.
        val res = if (
            TypedArrayUtils.hasAttribute(
                items as XmlPullParser,
                attrName,
            )
        ) {
            array.getFloat(
                attrId,
                defValue,
            )
        } else {
            defValue
        }

        addConfigurations(
            configs = array.changingConfigurations,
        )

        return res
    }

    /**
     * Steps the cursor and returns the entry there, or null past the end. After reset the cursor
     * is -1, so the first call yields entry 0.
     */
    suspend fun collectAll(
        requester: ActionRunner,
    ): Any? {
        val pendingNodes = items as ArrayList<Any>
        val next = index + 1
        index = next

        // Past the end: fetch the backup sources if any are still expected
        if (next >= pendingNodes.size && count > 0) {
            // With 2 entries, the third call gives next 2, runs the requester and returns the
            // first appended backup, if any passed the filter.
            replaceAll(requester.run() as List<StreamSource>)
        }

        return pendingNodes.getOrNull(next)
    }

    /**
     * Rebuilds the queue only when source holds a StreamItem; otherwise the queue and counters
     * stay as they were.
     */
    fun reset(installedSource: StreamSource?) {
        val pendingNodes = items as ArrayList<Any>
        val rangeData = source as StreamItem?

        if (rangeData != null) {
            pendingNodes.clear()
            index = -1

            // Counts the non-excluded sources. A nonzero count lets collectAll fetch backups once
            // the queue runs out.
            count = rangeData.sources.count { !isExcludedSource(it.id) }

            if (installedSource != null) {
                if (!isExcludedSource(installedSource.id)) {
                    pendingNodes.add(
                        QueuedSource(installedSource, SourceOrigin.Remembered),
                    )
                }
            }

            val ordering = sourceOrdering

            val preferred = rangeData.preferred
            // Puts preferred first, then the mirrors; distinct drops a preferred unit that appears
            // again among the mirrors.
            val finalRange = (if (preferred != null) listOf(preferred) else emptyList()) + rangeData.mirrors

            for (unit in finalRange.distinct()) {
                pendingNodes.add(SourceRequest(unit))
            }

            // Backups fetched earlier are applied again at once, which clears count, so the
            // rebuilt queue does not fetch again.
            val lastNodes = extra as List<StreamSource>?
            if (lastNodes != null) {
                replaceAll(
                    newNodes = lastNodes,
                )
            }
        }
    }

    /**
     * Exchanges two heap positions and rewrites both handles' positions in extra, so each handle
     * keeps pointing at its own key.
     */
    fun swap(p1: Int, p2: Int) {
        val keys = items as LongArray
        val slots = source as IntArray
        val links = extra as IntArray

        val tempKey = keys[p1]
        keys[p1] = keys[p2]
        keys[p2] = tempKey

        val tempSlot = slots[p1]
        slots[p1] = slots[p2]
        slots[p2] = tempSlot

        val h1 = slots[p1]
        val h2 = slots[p2]
        links[h1] = p1
        links[h2] = p2
    }

    /**
     * Uses bitwise OR so the flags accumulate: index 1 merged with 4 becomes 5.
     */
    fun addConfigurations(configs: Int) {
        this.index = configs or this.index
    }
}
