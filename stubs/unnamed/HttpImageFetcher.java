// Stand-in for coil-network's NetworkFetcher under the renamed name HttpImageFetcher: the real
// fetcher, given the factory's lazies (network client, disk cache, cache strategy, the context's
// connectivity checker and the concurrent-request strategy).
package unnamed;

public final class HttpImageFetcher implements ImageFetcher {
    public final coil3.network.NetworkFetcher fetcher;

    public HttpImageFetcher(String url, FetcherContext context, LazyProvider client, LazyProvider diskCache, LazyProvider cacheStrategy, ValueHolder checker, LazyProvider requestStrategy) {
        this.fetcher = new coil3.network.NetworkFetcher(url, context.options, (kotlin.Lazy) client, (kotlin.Lazy) diskCache, (kotlin.Lazy) cacheStrategy, kotlin.LazyKt.lazyOf((coil3.network.ConnectivityChecker) checker.value), (kotlin.Lazy) requestStrategy);
    }

    @Override
    public Object fetch(kotlin.coroutines.Continuation continuation) {
        return fetcher.fetch(continuation);
    }
}
