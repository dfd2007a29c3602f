// Stand-in for coil3's Fetcher.Factory<Uri> under the renamed name ImageFetcherFactory: coil hands
// its Uri, Options and loader in as the renamed Uri2, FetcherContext and FetcherOptions.
package unnamed;

public interface ImageFetcherFactory extends coil3.fetch.Fetcher.Factory<coil3.Uri> {
    ImageFetcher create(Object input, FetcherContext context, FetcherOptions options);

    @Override
    default coil3.fetch.Fetcher create(coil3.Uri data, coil3.request.Options options, coil3.ImageLoader loader) {
        return create(new Uri2(data), new FetcherContext(options), loader instanceof FetcherOptions ? (FetcherOptions) loader : new FetcherOptions(loader));
    }
}
