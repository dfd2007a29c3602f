// Stand-in for androidx.room.coroutines.FlowUtil.createFlow under the renamed name
// LazyHelper.observe: a flow that runs the block again whenever one of the tables changes; the
// block gets the connection as ex3.
package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

object LazyHelper {
    /** A new mutable hash set (IntArraySetFactory's). */
    @JvmStatic
    fun <T> newSet(): MutableSet<T> = HashSet()

    /** Composer.materialize(modifier) under the name the details screen calls it by. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: UiModifier): UiModifier = ModifierUtils.materialize(composer as UiComposer, modifier)

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: PaddingModifier): PaddingModifier = PaddingModifier(materialize(composer, modifier))

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): UiModifier = materialize(composer, modifier as UiModifier)

    @JvmStatic
    fun applyModifier(composer: Composer, modifier: UiModifier): UiModifier = materialize(composer, modifier)

    /** The player's item from its activity's intent (PlayerIntent.parse). */
    @JvmStatic
    fun parseIntent(intent: android.content.Intent?): PlaybackConfig? = PlayerIntent.parse(intent)

    @JvmStatic
    fun observe(db: ThreadLocalHolder, tables: Array<String>, block: ActionHandler): Flow<Any?> =
        createFlow(db, false, tables) { connection -> block.invoke(ex3(connection)) }
}
