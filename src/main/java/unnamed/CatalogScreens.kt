package unnamed

// The search and catalogue screens on their view models: the bodies that MainNavigation's search
// and catalogue entries compose, which the tree does not hold. A title shows its poster, if it
// has one; a click on it hands its id to onOpen.

private fun label(value: String, composer: Composer, onClick: (() -> Unit)? = null) = TextComposables.text(
    value,
    onClick?.let { Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback { it(); kotlin.Unit }, 0) },
    0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0,
)

private fun titleRows(items: List<CatalogItem>, onOpen: ActionHandler, composer: Composer) =
    items.forEachIndexed { index, item ->
        composer.startReplaceGroup(index)
        label(item.title + (item.year?.let { " ($it)" } ?: ""), composer) { onOpen.invoke(item.id) }
        item.poster?.let { AsyncImages.image(it, item.title, null, null, composer) }
        composer.endGroup(false)
    }

/**
 * A button whose label is one of the first commit's label lambdas (ActionLambda, ComposableBlockLambda,
 * or a ContentSwitchLambda call), the screens' one button.
 */
internal fun labelButton(composer: Composer, content: Any, onClick: () -> Unit) =
    ButtonComponents.Button(ValueProvider { onClick(); kotlin.Unit }, null, true, null, null, null,
        content as? ComposableLambda ?: ComposableLambda(0, false, content), composer, 0, 0)

private const val RECENT_KEY = 0x26a1

/** The search history while the field is empty: a query fills the field, «Стереть» removes it. */
private fun recent(current: SuggestionsState, viewModel: PhoneVerificationViewModel, composer: Composer) {
    if (current.recentQueries.isEmpty() && current.recentError == null) return
    ActionLambda(3.toByte()).invoke(null, composer, 0)
    current.recentError?.let { label(it, composer) }
    current.recentQueries.forEachIndexed { index, query ->
        composer.startReplaceGroup(index)
        NodeUpdater.emit(composer, LayoutPolicy("Row"), ModifierCompanion.INSTANCE) {
            label(query, composer) { viewModel.onQueryChanged(query) }
            labelButton(composer, ActionLambda(7.toByte())) { viewModel.removeRecent(query) }
        }
        composer.endGroup(false)
    }
}

object CatalogScreens {
    /**
     * The search screen: the field (with its clear button), the state of the search, the titles
     * found, and the next-page footer while more pages remain.
     */
    @JvmStatic
    fun search(viewModel: PhoneVerificationViewModel, onOpen: ActionHandler, composer: Composer) {
        val state = StateKit.collectAsState(viewModel.state, composer, 0)
        val current = state.value as SuggestionsState
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            NodeUpdater.emit(composer, LayoutPolicy("Row"), ModifierCompanion.INSTANCE) {
                // the first commit's placeholder (ContentSwitchLambda 1) and search icon (2)
                TextFields.outlinedTextField(current.query, ActionHandler { viewModel.onQueryChanged(it as String) },
                    ContentSwitchLambda(1.toByte()), ContentSwitchLambda(2.toByte()),
                    ValueProvider { viewModel.submitQuery(); kotlin.Unit }, composer)
                RetryableContentLambda(viewModel, state).invoke(composer, 0)
            }
            when {
                current.isSubmitting -> label("Поиск…", composer)
                current.searchError != null -> label(current.searchError, composer)
                // a query under two letters asks nothing, so it finds nothing either
                QueryText.strip(current.loadedQuery).length >= 2 && current.suggestions.isEmpty() -> label("Ничего не найдено", composer)
            }
            titleRows(current.suggestions, onOpen, composer)
            RetryableContentLambda(state, viewModel).invoke(composer, 0)
            composer.startReplaceGroup(RECENT_KEY)
            if (current.query.isEmpty()) recent(current, viewModel, composer)
            composer.endGroup(false)
        }
    }

    /**
     * The catalogue: the movies and series tabs, the titles of the chosen one, a retry after a
     * failed page, and the next page while more remain.
     */
    @JvmStatic
    fun catalogue(viewModel: SearchViewModel, onOpen: ActionHandler, composer: Composer) {
        val current = StateKit.collectAsState(viewModel.state, composer, 0).value as SearchState
        val choices = remembered(composer)
        val dialog = remembered(composer)
        // The catalogue opens on the saved defaults (no text, no category); the dialog's choices
        // are the server's catalogue filters.
        val load: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit = {
            if ((viewModel.state.value as SearchState).query == null) viewModel.search(SearchQuery(null, null))
            choices.value = runCatching { viewModel.repository.catalogFilters() }.getOrNull()
        }
        @Suppress("UNCHECKED_CAST")
        EffectKit.launchedEffect(load as (Any?, Any?) -> Any?, composer, viewModel)
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            NodeUpdater.emit(composer, LayoutPolicy("Row"), ModifierCompanion.INSTANCE) {
                labelButton(composer, { _: Any?, c: Any?, _: Any? -> ContentSwitchLambda(26.toByte()).h(c, 0) }) {
                    viewModel.search(SearchQuery(null, "movies"))
                }
                labelButton(composer, { _: Any?, c: Any?, _: Any? -> ContentSwitchLambda(23.toByte()).h(c, 0) }) {
                    viewModel.search(SearchQuery(null, "series"))
                }
            }
            CatalogFilterBar.render(viewModel, current, choices.value as CatalogFilters?, dialog, composer)
            titleRows(current.items, onOpen, composer)
            when {
                current.loading -> label("Загрузка…", composer)
                current.error != null -> {
                    label(current.error, composer)
                    labelButton(composer, ActionLambda(26.toByte())) { viewModel.restartSearch() }
                }
                current.query != null && current.page < current.lastPage -> label("Показать ещё", composer) { viewModel.launchPageLoad() }
                current.page > 0 && current.items.isEmpty() -> label("Ничего не найдено", composer)
            }
        }
    }

    /** A state remembered by the composition, null at first. */
    private fun remembered(composer: Composer): MutableState<Any?> {
        var held = composer.rememberedValue()
        if (held === SentinelValue.INSTANCE) {
            held = AndroidUtils.stateOf(null)
            composer.updateRememberedValue(held)
        }
        @Suppress("UNCHECKED_CAST")
        return held as MutableState<Any?>
    }

    /** A person's titles, as a director or as cast: loading, the server's error, or the titles. */
    @JvmStatic
    fun person(repository: DelayProvider, personId: Long, asDirector: Boolean, onOpen: ActionHandler, composer: Composer) {
        val page = remembered(composer)
        val load: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit = {
            page.value = runCatching { repository.personTitles(personId, asDirector) }.getOrElse { ThrowableUtils.userMessage(it) }
        }
        @Suppress("UNCHECKED_CAST")
        EffectKit.launchedEffect(load as (Any?, Any?) -> Any?, composer, personId)
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            when (val value = page.value) {
                null -> label("Загрузка…", composer)
                is String -> label(value, composer)
                is TitlePage -> titleRows(value.items, onOpen, composer)
            }
        }
    }
}
