/*
 * Application class that builds the dependency graph through a component manager. On creation it
 * injects the diagnostics and update objects, installs a crash handler, records whether a crash
 * file from an earlier run exists, sets the global log formatter, sets the updater's callback and
 * launches an init coroutine on an IO scope. It also configures the image loader with a disk
 * cache, a fetcher callback and a size limit of 200.
 */
package app.videolist.phone;

import android.app.Application;
import android.content.Context;

import unnamed.SessionManager2;
import unnamed.LogStore;
import unnamed.ComponentSource;
import unnamed.LibraryComponent;
import unnamed.ObjectsUtil;
import unnamed.ComponentFactory;
import unnamed.ComponentManager;
import unnamed.CoroutineBuilders;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageFetcherCallback;
import unnamed.ObjectEqualityHelper;
import unnamed.DispatcherHolder;
import unnamed.DefaultDispatcher;
import unnamed.CrashReporter;
import unnamed.CrashHandler;
import unnamed.IoContext;
import unnamed.CoroutineBuilders2;
import unnamed.CoroutineUtils;
import unnamed.CodecFormatter;
import unnamed.DispatchLambda;
import unnamed.DiskCacheFactory;
import unnamed.ApplicationInjector;
import unnamed.FetcherOptions;
import unnamed.JobFactory;
import unnamed.Job;
import unnamed.InitBlock;
import unnamed.LogEntries;
import unnamed.LazyProvider;
import unnamed.Injectable;
import unnamed.SizeLimiter;
import unnamed.CacheKey;
import unnamed.ConfigHolder;
import unnamed.StringUtils2;

public final class PhoneApplication extends Application implements ComponentSource, Injectable {
    public static final int DEFAULT_FLAGS = 0;
    public CrashReporter diagnostics;
    public SessionManager2 updates;
    public final ComponentManager componentManager;
    public boolean injected = false;

    public PhoneApplication() {
        // The manager is created in the constructor, so generatedComponent can be called before
        // onCreate.
        this.componentManager = new ComponentManager(new ComponentFactory(this));
    }

    @Override
    public final FetcherOptions createImageLoader(Context context) {
        context.getClass();
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        // The disk cache and the fetcher callback are wrapped in providers, so the builder
        // receives factories rather than built objects.
        builder.diskCacheProvider = new LazyProvider(new DiskCacheFactory(context, (byte) 0));
        builder.fetcherCallbackProvider = new LazyProvider(new ImageFetcherCallback(this, (byte) 18));
        CacheKey memoryKey = ObjectEqualityHelper.KEY;
        CacheKey httpCacheKey = StringUtils2.KEY;
        // The limiter with 200 is stored in the builder's config map under StringUtils2.KEY, then
        // the loader is built with that config.
        SizeLimiter sizeLimiter = new SizeLimiter(200);
        ConfigHolder holder = (ConfigHolder) builder.configHolder;
        CacheKey diskKey = StringUtils2.KEY;
        holder.values.put(diskKey, sizeLimiter);
        return builder.build();
    }

    /**
     * The injected flag keeps the provider lookups to a single run; super.onCreate is called on
     * every invocation.
     */
    public final void ensureInjected() {
        if (!this.injected) {
            this.injected = true;
            LibraryComponent lib = (LibraryComponent) (ApplicationInjector) this.componentManager.generatedComponent();
            this.diagnostics = (CrashReporter) lib.diagnosticsProvider.get();
            this.updates = (SessionManager2) lib.updatesProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        ensureInjected();
        CrashReporter diagnostics = this.diagnostics;
        if (diagnostics == null) {
            ObjectsUtil.throwUninitialized("diagnostics");
            throw null;
        } else {
            // The existing default handler is captured first and passed to the new handler, so it
            // stays available to the crash handler.
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(diagnostics, defaultUncaughtExceptionHandler));
            CrashReporter diagnostics2 = this.diagnostics;
            if (diagnostics2 == null) {
                ObjectsUtil.throwUninitialized("diagnostics");
                throw null;
            } else {
                try {
                    // The result of isFile() on the last crash file is passed to the session; any
                    // error is swallowed, so startup continues.
                    diagnostics2.session.setCrashFilePresent(diagnostics2.lastCrashFile.isFile());
                } catch (Throwable e) {
                }
                LogEntries logEntries = LogStore.entries;
                // LogStore.formatter is static, so this formatter, built around diagnostics,
                // applies to every caller of LogStore in the process.
                LogStore.formatter = new CodecFormatter(diagnostics2, (byte) 0);
                SessionManager2 sessionManager2 = this.updates;
                if (sessionManager2 == null) {
                    ObjectsUtil.throwUninitialized("updates");
                    throw null;
                } else {
                    // The updater's callback is built with this application.
                    sessionManager2.callback = new DispatchLambda(this, (byte) 8);
                    Job job = JobFactory.create();
                    DefaultDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    // The init block runs on a new scope made from a fresh job and the IO
                    // dispatcher.
                    CoroutineBuilders.launch(CoroutineUtils.createScope(CoroutineBuilders2.plus(job, IoContext.dispatcher)), null, null, new InitBlock(this, null, (byte) 12), 3);
                }
            }
        }
    }
}
