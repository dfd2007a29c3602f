// Stand-in for androidx.compose.runtime.SnapshotStateKt.collectAsState (renamed StateKit): a
// state that follows the flow, collected by a launched effect keyed on the flow.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object StateKit {
    @JvmStatic
    fun collectAsState(flow: Flow<Any?>, composer: Composer, changed: Int): MutableValueState<Any?> {
        var remembered = composer.rememberedValue()
        if (remembered === SentinelValue.INSTANCE) {
            remembered = SnapshotMutableState<Any?>(if (flow is StateFlow<*>) flow.value else null)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val state = remembered as SnapshotMutableState<Any?>
        val collect: suspend CoroutineScope.() -> kotlin.Unit = { flow.collect { state.value = it } }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(collect as (Any?, Any?) -> Any?, composer, flow)
        return state
    }

    /** createHiltViewModelFactory: the owner's factory as the screens' view models take it. */
    @JvmStatic
    fun factoryFor(factory: ViewModelFactory, composer: Composer): ViewModelFactory = factory

    /**
     * The main screen's further destinations: a person's titles, the live-TV channel list and a
     * channel's player.
     */
    @JvmStatic
    fun registerExtraEntries(registry: Any, back: () -> Any?, open: (Any?) -> Any?, navigate: (Any?) -> Any?, handler: (Any?) -> Any?) {
        DetailsEntry.registerPerson(registry, navigate)
        LiveTvEntry.register(registry, back, open)
    }
}
