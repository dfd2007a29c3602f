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

/** A button whose label is one of the label lambdas' texts. */
private fun button(composer: Composer, content: ComposableLambda, onClick: () -> Unit) =
    ButtonComponents.Button(ValueProvider { onClick(); kotlin.Unit }, null, true, null, null, null, content, composer, 0, 0)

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
                TextFields.outlinedTextField(current.query, ActionHandler { viewModel.onPhoneChanged(it as String) }, "Поиск", composer)
                RetryableContentLambda(viewModel, state).invoke(composer, 0)
            }
            when {
                current.isSubmitting -> label("Поиск…", composer)
                current.verificationError != null -> label(current.verificationError, composer)
                current.loadedQuery.isNotBlank() && current.suggestions.isEmpty() -> label("Ничего не найдено", composer)
            }
            titleRows(current.suggestions, onOpen, composer)
            RetryableContentLambda(state, viewModel).invoke(composer, 0)
        }
    }

    /**
     * The catalogue: the movies and series tabs, the titles of the chosen one, a retry after a
     * failed page, and the next page while more remain.
     */
    @JvmStatic
    fun catalogue(viewModel: SearchViewModel, onOpen: ActionHandler, composer: Composer) {
        val current = StateKit.collectAsState(viewModel.state, composer, 0).value as SearchState
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            NodeUpdater.emit(composer, LayoutPolicy("Row"), ModifierCompanion.INSTANCE) {
                button(composer, ComposableLambda(0, false, { _: Any?, c: Any?, _: Any? -> ContentSwitchLambda(26.toByte()).h(c, 0) })) {
                    viewModel.search(SearchQuery(null, "movies"))
                }
                button(composer, ComposableLambda(0, false, { _: Any?, c: Any?, _: Any? -> ContentSwitchLambda(23.toByte()).h(c, 0) })) {
                    viewModel.search(SearchQuery(null, "series"))
                }
            }
            titleRows(current.items, onOpen, composer)
            when {
                current.loading -> label("Загрузка…", composer)
                current.error != null -> {
                    label(current.error, composer)
                    button(composer, ComposableLambda(0, false, ActionLambda(26.toByte()))) { viewModel.restartSearch() }
                }
                current.query != null && current.page < current.lastPage -> label("Показать ещё", composer) { viewModel.launchPageLoad() }
            }
        }
    }

    /** A person's titles, as a director or as cast: loading, the server's error, or the titles. */
    @JvmStatic
    fun person(repository: DelayProvider, personId: Long, asDirector: Boolean, onOpen: ActionHandler, composer: Composer) {
        var held = composer.rememberedValue()
        if (held === SentinelValue.INSTANCE) {
            held = AndroidUtils.stateOf(null)
            composer.updateRememberedValue(held)
        }
        @Suppress("UNCHECKED_CAST")
        val page = held as MutableState<Any?>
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
