package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** A home row: its id and title, its first titles (id, name and poster), or the error its page gave. */
data class HomeRowTitles(val id: String, val title: String, val titles: List<CatalogItem>, val error: String? = null)

/** How many titles a home row shows, and a listing page holds. */
private const val ROW_PAGE = 20

/** A row page's titles (id, name and poster); an item without an id is left out. */
private fun RowItems.titles(): List<CatalogItem> = items.mapNotNull { item: JsonElement ->
    val fields = item.jsonObject
    val id = fields["id"]?.jsonPrimitive?.longOrNull ?: return@mapNotNull null
    CatalogItem(id, fields["title"]?.jsonPrimitive?.content ?: "", poster = fields["poster"]?.jsonPrimitive?.contentOrNull)
}

/** Runs a request; its failure (not a cancellation) as the message the screens show. */
private suspend fun <T> attempt(request: suspend () -> T): Result<T> = try {
    Result.success(request())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/**
 * The home rows from the server (/v1/catalog/home, then each row's first page on its own, so a row
 * the server can't answer shows its error and the others their titles); null while loading. A
 * failed list of rows is error.
 */
class HomeViewModel(private val api: ApiService) : BaseViewModel() {
    @JvmField val rows = MutableStateFlow<List<HomeRowTitles>?>(null)
    @JvmField val error = MutableStateFlow<String?>(null)

    init {
        load()
    }

    /** Loads the list of rows, then each row. */
    fun load() {
        error.value = null
        viewModelScope.launch {
            attempt { api.fetchHomeResponse().rows }.onFailure { error.value = ThrowableUtils.userMessage(it) }.onSuccess { list ->
                rows.value = list.map { HomeRowTitles(it.id, it.title, emptyList()) }
                list.forEach { loadRow(it.id) }
            }
        }
    }

    /** Loads (again) one row's first page. */
    fun loadRow(id: String) {
        viewModelScope.launch {
            val page = attempt { api.fetchHomeRow(id, 0, ROW_PAGE).titles() }
            rows.update { current ->
                current?.map { row ->
                    if (row.id != id) row
                    else HomeRowTitles(row.id, row.title, page.getOrDefault(emptyList()), page.exceptionOrNull()?.let(ThrowableUtils::userMessage))
                }
            }
        }
    }
}

/** A home row's listing (ListingRoute): its titles page by page; error when a page failed. */
class RowListingModel(private val api: ApiService) : BaseViewModel() {
    @JvmField val titles = MutableStateFlow<List<CatalogItem>>(emptyList())
    @JvmField val total = MutableStateFlow(-1)
    @JvmField val loading = MutableStateFlow(false)
    @JvmField val error = MutableStateFlow<String?>(null)
    private var id: String? = null

    /** The row this listing pages: its first page once. */
    fun open(rowId: String) {
        if (id != null) return
        id = rowId
        loadMore()
    }

    /** The next page, after the titles so far. */
    fun loadMore() {
        val rowId = id ?: return
        if (loading.value) return
        loading.value = true
        error.value = null
        viewModelScope.launch {
            attempt { api.fetchHomeRow(rowId, titles.value.size, ROW_PAGE) }
                .onSuccess { page ->
                    titles.update { (it + page.titles()).distinctBy { title -> title.id } }
                    total.value = page.total
                }
                .onFailure { error.value = ThrowableUtils.userMessage(it) }
            loading.value = false
        }
    }
}

private fun text(value: String, composer: Composer, onClick: (() -> Unit)? = null) = TextKit.text(
    value,
    onClick?.let { Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback { it(); kotlin.Unit }, 14) } ?: ModifierCompanion.INSTANCE,
    0L, null, 0L, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, composer, 0, 0, 0,
)


/** The home tab: each row's title and its titles (a click opening the title's details), its «Ещё» opening its listing, a failed row's retry. */
object HomeScreen {
    @JvmStatic
    fun render(openTitle: (Any?, Any?) -> Any?, navigate: (Any?) -> Any?, composer: Composer) {
        val owner = ViewModelOwners.current(composer) ?: return
        val model = ViewModelKit.viewModel(KClasses.of(HomeViewModel::class.java), owner, null,
            ViewModelDefaults.defaultFactory(owner), ViewModelDefaults.defaultExtras(owner), composer) as HomeViewModel
        @Suppress("UNCHECKED_CAST")
        val rows = StateKit.collectAsState(model.rows, composer, 0).value as List<HomeRowTitles>?
        val error = StateKit.collectAsState(model.error, composer, 0).value as String?
        if (rows == null) {
            composer.startReplaceGroup(-1)
            text(error ?: "Загрузка…", composer)
            if (error != null) labelButton(composer, ComposableBlockLambda(24)) { model.load() }
            composer.endGroup(false)
            return
        }
        composer.startReplaceGroup(-2)
        LazyLists.lazyColumn(ModifierCompanion.INSTANCE, null, null, null, null, null, true, null, ActionHandler { scope ->
            for (row in rows) {
                ComposeScope.item(scope as ComposeScope, row.id, ComposableLambda(row.id.hashCode(), true, { _: Any?, c: Any?, _: Any? ->
                    val inner = c as Composer
                    // the row's header (its title and «Ещё») opens its listing
                    val open = Callback { navigate(ListingRoute(row.id, row.title)); kotlin.Unit }
                    NodeUpdater.emit(inner, LayoutPolicy("Row"),
                        if (row.titles.isEmpty()) ModifierCompanion.INSTANCE else Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, open, 14)) {
                        text(row.title, inner)
                        if (row.titles.isNotEmpty()) labelButton(inner, ComposableBlockLambda(8)) { open.invoke() }
                    }
                    if (row.error != null) {
                        text(row.error, inner)
                        labelButton(inner, ComposableBlockLambda(9)) { model.loadRow(row.id) }
                    }
                    for (item in row.titles) {
                        val (id, title) = item.id to item.title
                        inner.startReplaceGroup(id.hashCode())
                        text(title, inner) { openTitle.invoke(id, title) }
                        item.poster?.let { AsyncImages.image(it, title, null, null, inner) }
                        inner.endGroup(false)
                    }
                    Unit
                }), 2)
            }
            Unit
        }, composer, 0, 0)
        composer.endGroup(false)
    }

    /** A row's listing (ListingRoute): its title, its titles so far with their posters, and the next page while more remain. */
    @JvmStatic
    fun listing(rowId: String, rowTitle: String, openTitle: (Long) -> Unit, composer: Composer) {
        val owner = ViewModelOwners.current(composer) ?: return
        val model = ViewModelKit.viewModel(KClasses.of(RowListingModel::class.java), owner, "listing:$rowId",
            ViewModelDefaults.defaultFactory(owner), ViewModelDefaults.defaultExtras(owner), composer) as RowListingModel
        model.open(rowId)
        @Suppress("UNCHECKED_CAST")
        val titles = StateKit.collectAsState(model.titles, composer, 0).value as List<CatalogItem>
        val total = StateKit.collectAsState(model.total, composer, 0).value as Int
        val loading = StateKit.collectAsState(model.loading, composer, 0).value as Boolean
        val error = StateKit.collectAsState(model.error, composer, 0).value as String?
        NodeUpdater.emit(composer, LayoutPolicy("Column"), ModifierCompanion.INSTANCE) {
            text(rowTitle, composer)
            for (item in titles) {
                composer.startReplaceGroup(item.id.hashCode())
                text(item.title, composer) { openTitle(item.id) }
                item.poster?.let { AsyncImages.image(it, item.title, null, null, composer) }
                composer.endGroup(false)
            }
            when {
                loading -> text("Загрузка…", composer)
                error != null -> {
                    text(error, composer)
                    labelButton(composer, ComposableBlockLambda(9)) { model.loadMore() }
                }
                titles.size < total -> text("Показать ещё", composer) { model.loadMore() }
            }
        }
    }
}
