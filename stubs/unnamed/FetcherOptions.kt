// Stand-in for coil3's ImageLoader under the renamed name FetcherOptions: the real loader, whose
// execute the code calls fetch. Its request is coil's ImageRequest (FlowStore) and its results
// coil's SuccessResult and ErrorResult; an error comes back as o51, the form ErrorState holds.
package unnamed

import coil3.ImageLoader
import coil3.request.ImageRequest

typealias FlowStore = ImageRequest
typealias SuccessResult = coil3.request.SuccessResult
typealias ErrorResult = o51

/** The image a result carries. */
val SuccessResult.element get() = image

class FetcherOptions(private val loader: ImageLoader) : ImageLoader by loader {
    suspend fun fetch(request: FlowStore): Any = loader.execute(request).let {
        if (it is coil3.request.ErrorResult) o51(it) else it
    }
}
