/*
 * Composable body that holds its captured arguments and, on each Composer pass, either skips the
 * group or renders it through LayoutIdUtil.render. Rendering reuses two remembered callbacks and
 * rebuilds them only when their keys change. It then passes them on with the current boolean from
 * dataSource, a has-items flag from itemList and the remaining captured fields. render is a typed
 * entry point that forwards to invoke.
 */
package unnamed;

public final class ComposableContent implements SuspendFunction2 {
    public final ActionHandler content;
    public final String title;
    public final ContentLambda stateValue;
    public final SessionHolder settings;
    public final StateHolder dataSource;
    public final boolean enabled;
    public final ValueProvider leadingContent;
    public final ScreenSession itemList;
    public final ValueProvider trailingContent;
    public final VoteUiState shape;

    public ComposableContent(String title, ContentLambda stateValue, SessionHolder settings, StateHolder dataSource, boolean z, ValueProvider leadingContent, ScreenSession screenSession, ValueProvider trailingContent, VoteUiState shape, ActionHandler content) {
        this.title = title;
        this.stateValue = stateValue;
        this.settings = settings;
        this.dataSource = dataSource;
        this.enabled = z;
        this.leadingContent = leadingContent;
        this.itemList = screenSession;
        this.trailingContent = trailingContent;
        this.shape = shape;
        this.content = content;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer coroutineScope2 = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The low two bits of the changed mask decide the path: a mask of 2 passes (0, false) and
        // a mask of 3 passes (1, true). The body runs only when shouldSkip returns true; otherwise
        // the whole group is skipped.
        if (coroutineScope2.shouldSkip(iIntValue & 1, (iIntValue & 3) != 2)) {
            ContentLambda contentLambda = this.stateValue;
            boolean zChanged = coroutineScope2.changed(contentLambda);
            SessionHolder contentState = this.settings;
            // The non-short-circuit | makes all three changed checks run on every pass, so each
            // key is compared in the same order each time.
            boolean zChanged2 = zChanged | coroutineScope2.changedInstance(contentState);
            StateHolder stateHolder = this.dataSource;
            boolean zChanged3 = zChanged2 | coroutineScope2.changed(stateHolder);
            Object objRememberedValue = coroutineScope2.rememberedValue();
            Object emptyMarker = ComposerMarkers.EMPTY;
            // The first callback is rebuilt when any of its three keys changed, or on first
            // composition while the slot still holds the EMPTY marker.
            if (zChanged3 || objRememberedValue == emptyMarker) {
                objRememberedValue = new ComposeLambda(contentLambda, contentState, stateHolder, (byte) 21);
                coroutineScope2.updateRememberedValue(objRememberedValue);
            }
            ValueProvider stateValue = (ValueProvider) objRememberedValue;
            // dataSource must hold a Boolean; any other value fails this cast.
            boolean zBooleanValue = ((Boolean) stateHolder.getValue()).booleanValue();
            boolean zChanged4 = coroutineScope2.changed(stateHolder);
            Object objRememberedValue2 = coroutineScope2.rememberedValue();
            // The second callback depends only on dataSource, so it is keyed on that alone.
            if (zChanged4 || objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = new SelectionLambda(stateHolder, (byte) 17);
                coroutineScope2.updateRememberedValue(objRememberedValue2);
            }
            ValueProvider functionTag = (ValueProvider) objRememberedValue2;
            // Despite its name, zIsEmpty is true when itemList has at least one item.
            boolean zIsEmpty = this.itemList.items.isEmpty() ^ true;
            LayoutIdUtil.render(this.title, stateValue, zBooleanValue, functionTag, this.enabled, this.leadingContent, zIsEmpty, this.trailingContent, this.shape, this.content, coroutineScope2, 134217728);
        } else {
            coroutineScope2.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The content as ActionLambda kind 2 composes it. */
    public final Object render(Composer composer, int changed) {
        return invoke(composer, changed);
    }
}
