package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** A home row with its titles (id, name and poster). */
data class HomeRowTitles(val title: String, val titles: List<CatalogItem>)

/** The home rows from the server (/v1/catalog/home and each row's first page); null while loading. */
class HomeViewModel(private val api: ApiService) : BaseViewModel() {
    @JvmField val rows = MutableStateFlow<List<HomeRowTitles>?>(null)

    init {
        viewModelScope.launch {
            rows.value = runCatching {
                api.fetchHomeResponse().rows.map { row ->
                    HomeRowTitles(row.title, api.fetchHomeRow(row.id, 0, 20).items.mapNotNull { item ->
                        val fields = item.jsonObject
                        val id = fields["id"]?.jsonPrimitive?.longOrNull ?: return@mapNotNull null
                        CatalogItem(id, fields["title"]?.jsonPrimitive?.content ?: "", poster = fields["poster"]?.jsonPrimitive?.contentOrNull)
                    })
                }
            }.getOrDefault(emptyList())
        }
    }
}

/** The home tab: each row's title and its titles with their posters, a click opening the title's details. */
object HomeScreen {
    @JvmStatic
    fun render(openTitle: (Any?, Any?) -> Any?, composer: Composer) {
        val owner = ViewModelOwners.current(composer) ?: return
        val model = ViewModelKit.viewModel(KClasses.of(HomeViewModel::class.java), owner, null,
            ViewModelDefaults.defaultFactory(owner), ViewModelDefaults.defaultExtras(owner), composer) as HomeViewModel
        @Suppress("UNCHECKED_CAST")
        val rows = StateKit.collectAsState(model.rows, composer, 0).value as List<HomeRowTitles>?
        if (rows == null) {
            composer.startReplaceGroup(-1)
            TextKit.text("Загрузка…", ModifierCompanion.INSTANCE, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
            composer.endGroup(false)
            return
        }
        composer.startReplaceGroup(-2)
        LazyLists.lazyColumn(ModifierCompanion.INSTANCE, null, null, null, null, null, true, null, ActionHandler { scope ->
            for (row in rows) {
                ComposeScope.item(scope as ComposeScope, row.title, ComposableLambda(row.title.hashCode(), true, { _: Any?, c: Any?, _: Any? ->
                    val inner = c as Composer
                    TextKit.text(row.title, ModifierCompanion.INSTANCE, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, inner, 0, 0, 0)
                    for (item in row.titles) {
                        val id = item.id
                        val title = item.title
                        inner.startReplaceGroup(id.hashCode())
                        TextKit.text(title, Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, Callback {
                            openTitle.invoke(id, title)
                        }, 14), 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, inner, 0, 0, 0)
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
}
