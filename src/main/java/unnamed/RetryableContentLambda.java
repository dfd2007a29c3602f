/*
 * Composable content lambda with two bodies chosen by switchId, which the constructor overload
 * fixes: arguments (viewModel, stateHolder) give 0 and (stateHolder, viewModel) give 1. Body 0
 * shows a ContentBlock wired to a remembered RetryAction while the current query is non-empty.
 * Body 1 shows, while more suggestions can load, a column with any load-more error text and a
 * button bound to the view model's retryMore. Each body reads the current SuggestionsState from
 * stateHolder and returns UnitResult.
 */
package unnamed;

public final class RetryableContentLambda implements SuspendFunction2 {
    public final byte switchId;
    public final PhoneVerificationViewModel viewModel;
    public final StateHolder stateHolder;

    public RetryableContentLambda(PhoneVerificationViewModel viewModel, StateHolder stateHolder) {
        this.switchId = 0;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    public RetryableContentLambda(StateHolder stateHolder, PhoneVerificationViewModel viewModel) {
        this.switchId = 1;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                // When the composer says this group need not run, skipToGroupEnd keeps its
                // previous output instead of emitting it again.
                if (!composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else if (((SuggestionsState) this.stateHolder.getValue()).getQuery().length() > 0) {
                    // Each branch opens a group with its own key, so the composer can tell which
                    // branch produced the content it has stored.
                    composer.startReplaceableGroup(1311470865);
                    boolean zChanged = composer.changed(this.viewModel);
                    Object objRememberedValue = composer.rememberedValue();
                    // The RetryAction is rebuilt only when viewModel changed or nothing is
                    // remembered yet, so recompositions reuse one instance.
                    if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                        objRememberedValue = new RetryAction(this.viewModel, (byte) 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    LayoutIdUtil.ContentBlock((ValueProvider) objRememberedValue, null, false, null, null, new ComposableLambda(0, false, new ContentSwitchLambda((byte) 3)), composer, 1572864, 62);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1311615015);
                    composer.endGroup(false);
                }
                return UnitResult.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else if (((SuggestionsState) this.stateHolder.getValue()).canLoadMore()) {
                    composer2.startReplaceableGroup(733305387);
                    BaseModifier companion = BaseModifier.INSTANCE;
                    UiModifier sizeModifier = SizeModifiers.weight(companion, 1.0f);
                    // Children are arranged from the top and centered horizontally.
                    ColumnPolicy composables = ColumnLayouts.columnPolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer2, 48);
                    int iHashCode = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap positioned = composer2.currentLocals();
                    UiModifier name = LazyHelper.applyModifier(composer2, sizeModifier);
                    composer2.startNode();
                    // A first composition creates the layout node; later ones reuse the existing
                    // node.
                    if (composer2.inserting) {
                        composer2.createNode(NodeConstructors.CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    // The node receives its measure policy, locals and compound key hash before
                    // endNode, and its modifier after.
                    SharedHelpers.set(NodeSetters.SET_MEASURE_POLICY, composer2, composables);
                    SharedHelpers.set(NodeSetters.SET_LOCAL_SCOPE, composer2, positioned);
                    Integer numValueOf = Integer.valueOf(iHashCode);
                    SharedHelpers.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer2, numValueOf);
                    SharedHelpers.endNode(composer2);
                    SharedHelpers.set(NodeSetters.SET_MODIFIER, composer2, name);
                    String str = ((SuggestionsState) this.stateHolder.getValue()).getLoadMoreError();
                    // Error text appears, with 8 padding, only when getLoadMoreError is non-null.
                    // The two group keys keep the present and absent cases apart, and one endGroup
                    // closes either.
                    if (str != null) {
                        composer2.startReplaceableGroup(1605601610);
                        TextComponents.Text(str, PaddingModifiers.padding(companion, 8.0f), 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 262140);
                    } else {
                        composer2.startReplaceableGroup(1605601609);
                    }
                    composer2.endGroup(false);
                    PhoneVerificationViewModel retryHandler = this.viewModel;
                    boolean z = composer2.changed(retryHandler);
                    Object stateRecord = composer2.rememberedValue();
                    // retryMore is wrapped once per viewModel and remembered, so the button's
                    // click target stays stable across recompositions.
                    if (z || stateRecord == ComposerConstants.EMPTY) {
                        stateRecord = new BoundFunctionRef(0, retryHandler, PhoneVerificationViewModel.class, "retryMore", "retryMore()V", 0, (byte) 18);
                        composer2.updateRememberedValue(stateRecord);
                    }
                    // The button is disabled while isLoadingMore is true, so it can't be pressed
                    // again during a load.
                    ButtonComponents.Button((ValueProvider) (SuspendLambdaBase) stateRecord, null, !((SuggestionsState) this.stateHolder.getValue()).isLoadingMore(), null, null, null, ComposableLambdas.rememberComposableLambda(-976609208, new RetryContent(stateHolder, (byte) 2), composer2), composer2, 805306368, 506);
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                } else {
                    // With nothing more to load, an empty group with its own key is emitted.
                    composer2.startReplaceableGroup(1258173484);
                    composer2.endGroup(false);
                }
                return UnitResult.INSTANCE;
        }
    }
}
