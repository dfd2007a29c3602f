/*
 * Content lambda for one animated screen entry. It gives the entry a lifecycle, keeps the first
 * animated scope it receives across recompositions, and stores that scope in the shared holder. It
 * then provides the lifecycle, scope, entry and an extended content map as locals around the
 * entry's remembered content.
 */
package unnamed;

import java.util.Map;

public final class AnimatedContentLayer implements ContentLambda4 {
    public final Map $contentMap;
    public final EntryList $id;
    public final ValueHolder $scope;
    public final TransitionHost $this_AnimatedContent;

    public AnimatedContentLayer(TransitionHost host, EntryList id, ValueHolder scope, Map contentMap) {
        this.$this_AnimatedContent = host;
        this.$id = id;
        this.$scope = scope;
        this.$contentMap = contentMap;
    }

    @Override
    public final Object invoke(Object receiver, Object entryObject, Object composerObject, Object changed) {
        Object scope = (AnimatedScope) receiver;
        ScreenEntry entry = (ScreenEntry) entryObject;
        Composer composer = (Composer) composerObject;
        TransitionHost host = this.$this_AnimatedContent;
        // The lifecycle is RESUMED only when the transition has settled (its current state equals
        // the target state) and the id list is empty. In every other case it is STARTED, so an
        // entry that is still animating stays below resumed.
        LifecycleHolder lifecycle = FlowUtils.rememberLifecycle((ObjectsUtil.areEqual(host.transition.state.current(), host.targetState.getValue()) && this.$id.isEmpty()) ? LifecycleState.RESUMED : LifecycleState.STARTED, composer);
        // The scope seen on first composition is remembered, and later calls reuse it instead of
        // the new receiver, so the holder keeps pointing at one scope for this entry.
        Object remembered = composer.rememberedValue();
        if (remembered == SlotDefaults.EMPTY) {
            composer.updateRememberedValue(scope);
        } else {
            scope = remembered;
        }
        AnimatedScope animatedScope = (AnimatedScope) scope;
        ValueHolder holder = this.$scope;
        holder.value = animatedScope;
        ProvidedLocal lifecycleLocal = DefaultLocals.localLifecycleOwner.provides(lifecycle);
        LocalKey scopeLocal = ScopeLocals.localProvider;
        Object current = holder.value;
        if (current == null) {
            ObjectsUtil.throwUninitialized("animatedContentScope");
            throw null;
        }
        // The content map passed down gains this entry under its EntryKey, and the content itself
        // is wrapped in a remembered composable keyed by the given constant.
        LazyFactory.provideAll(new ProvidedLocal[]{lifecycleLocal, scopeLocal.provides((AnimatedScope) current), EntryLocals.localProvider.provides(entry), ContentLocals.localProvider.provides(MapHelpers.withEntry(new EntryKey(entry), this.$contentMap))},
                ComposableLambdas.remember(-1734941436, new ScreenContent(entry, (byte) 0), composer), composer, 56);
        return UnitResult.INSTANCE;
    }
}
