/*
 * Builds an HttpImageFetcher for each Uri2 input whose scheme is http or https, and returns null
 * for any other scheme. The connection, request and dispatcher providers are made once in the
 * constructor and handed to every fetcher. A new provider wrapping the options is made on each
 * call. A client object is created lazily on the first accepted create() call by invoking
 * SingletonMarker.INSTANCE with the Android context, then cached in lazyClient and shared by all
 * later fetchers.
 */
package unnamed;

import android.content.Context;

public final class HttpImageFetcherFactory implements ImageFetcherFactory {

    public final LazyProvider connectionFactory;
    public final LazyProvider requestFactory;
    public final SynchronizedLazy lazyClient;
    public final LazyProvider dispatcherProvider;

    public HttpImageFetcherFactory(LocalDefaults connectionFactoryInput) {
        LocalDefaults requestFactoryInput = new LocalDefaults((byte) 22);
        SingletonMarker mainDispatcher = SingletonMarker.INSTANCE;
        LocalDefaults dispatcherFactoryInput = new LocalDefaults((byte) 23);

        this.connectionFactory = new LazyProvider(connectionFactoryInput);
        this.requestFactory = new LazyProvider(requestFactoryInput);
        // value starts as the UNINITIALIZED sentinel, which create() compares by identity to
        // decide whether the initializer still has to run.
        this.lazyClient = new SynchronizedLazy((byte) 0, false);
        this.lazyClient.initializer = mainDispatcher;
        this.lazyClient.value = Base64Factory.UNINITIALIZED;
        this.dispatcherProvider = new LazyProvider(dispatcherFactoryInput);
    }

    @Override
    public final ImageFetcher create(Object input, FetcherContext context, FetcherOptions options) {
        Uri2 uri = (Uri2) input;
        String scheme = uri.scheme;
        if (!ObjectsUtil.areEqual(scheme, "http") && !ObjectsUtil.areEqual(scheme, "https")) {
            return null;
        }

        String url = uri.value;
        LazyProvider connectionProvider = connectionFactory;
        ImageFetcherCallback innerCallback = new ImageFetcherCallback(options, (byte) 13);
        LazyProvider innerCallbackProvider = new LazyProvider(innerCallback);
        LazyProvider requestProvider = requestFactory;

        SynchronizedLazy lazy = lazyClient;
        Context appContext = context.androidContext;
        Object cached = lazy.value;
        Base64Factory uninitialized = Base64Factory.UNINITIALIZED;
        // This is a double check: the unlocked read skips the lock once a client exists, and the
        // second read inside the lock keeps two threads from both running the initializer.
        if (cached == uninitialized) {
            synchronized (lazy) {
                cached = lazy.value;
                if (cached == uninitialized) {
                    ActionHandler factory = (ActionHandler) lazy.initializer;
                    // Dereferences the initializer so that a null one fails here with a
                    // NullPointerException before invoke.
                    factory.getClass();
                    cached = factory.invoke(appContext);
                    lazy.value = cached;
                    lazy.initializer = null;
                }
            }
        }
        ValueHolder clientHolder = new ValueHolder(cached);
        LazyProvider dispatcherProvider = this.dispatcherProvider;

        return new HttpImageFetcher(url, context, connectionProvider, innerCallbackProvider, requestProvider, clientHolder, dispatcherProvider);
    }
}
