/*
 * Runs one fetch and wraps the result with a UI model: success as a loaded state, error as an
 * error state whose element may be absent.
 */
package unnamed

object RequestResultMapper {

    suspend fun mapResult(fetcher: FetcherOptions, store: FlowStore): Any? {
        return when (val result = fetcher.fetch(store)) {
            is SuccessResult -> LoadedState(
                MediaUi.toUi(result.element, store.context, 1),
                result
            )

            is ErrorResult -> ErrorState(
                result.element?.let { MediaUi.toUi(it, store.context, 1) },
                result
            )

            else -> {
                // Any other result type fails here; the null after it is only reached if fail
                // returns.
                Unreachable.fail()
                null
            }
        }
    }
}
