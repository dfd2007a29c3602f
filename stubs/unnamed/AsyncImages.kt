// Stand-in for coil-compose's AsyncImage (ModifierUtils.asyncImage), on the plain renderer: a node
// with the image's address and description that loads it through an ImageLoader (the one given, or
// the app's singleton, SubtitleRepository.PROVIDER) and, once loaded, carries the decoded image's
// size, or "failed". Nothing is drawn; a null address loads nothing.
package unnamed

import kotlinx.coroutines.CoroutineScope

object AsyncImages {
    @JvmStatic
    fun image(url: String?, contentDescription: String?, loader: FetcherOptions?, modifier: UiModifier?, composer: Composer) {
        val context = composer.consume(AndroidLocals.localContext) as android.content.Context
        var held = composer.rememberedValue()
        if (held === SentinelValue.INSTANCE) {
            held = AndroidUtils.stateOf(null)
            composer.updateRememberedValue(held)
        }
        @Suppress("UNCHECKED_CAST")
        val state = held as MutableState<Any?>
        val load: suspend CoroutineScope.() -> Unit = {
            if (url != null) {
                val images = loader ?: SubtitleRepository.PROVIDER.images(context)
                state.value = RequestResultMapper.mapResult(images, coil3.request.ImageRequest.Builder(context).data(url).build())
            }
        }
        @Suppress("UNCHECKED_CAST")
        EffectKit.launchedEffect(load as (Any?, Any?) -> Any?, composer, url)
        val result = state.value
        val image = UiModifier { node ->
            node.semantics["contentDescription"] = contentDescription
            node.semantics["image"] = url
            when (result) {
                is LoadedState -> node.semantics["size"] = "${result.painter.image.width}x${result.painter.image.height}"
                is ErrorState -> node.semantics["failed"] = true
            }
        }
        NodeUpdater.emit(composer, LayoutPolicy("AsyncImage"), if (modifier == null) image else image.then(modifier)) {}
    }
}
