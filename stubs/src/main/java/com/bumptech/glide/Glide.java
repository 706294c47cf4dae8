// Stand-in for Glide (com.bumptech.glide): the image loader; with(...) gives the request manager of an app, activity, fragment or view, made by the app's generated module when there is one.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class Glide {
    private static final String GENERATED_MODULE = "com.bumptech.glide.GeneratedAppGlideModuleImpl";
    private static volatile Glide glide;

    private final Context context;
    private final MemoryCache memoryCache;
    private final RequestOptions defaultRequestOptions;
    private final int logLevel;
    private final Registry registry;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;
    private final Map<Object, RequestManager> managers = new WeakHashMap<>();
    private RequestManagerRetriever.RequestManagerFactory factory = RequestManager::new;
    private RequestManager applicationManager;

    Glide(Context context, MemoryCache memoryCache, RequestOptions defaultRequestOptions, int logLevel) {
        this.context = context;
        this.memoryCache = memoryCache;
        this.defaultRequestOptions = defaultRequestOptions;
        this.logLevel = logLevel;
        this.registry = new Registry(context, new OkHttpClient());
        AtomicInteger threads = new AtomicInteger();
        // This pool always has four threads, whereas Glide proper caps its source pool at four but
        // uses fewer threads on devices with fewer cores.
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "glide-loader-" + threads.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Starts Glide once, with the app's module (options, loaders, request manager factory) when it has one. */
    static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    GeneratedAppGlideModule module = loadGeneratedModule(app);
                    GlideBuilder builder = new GlideBuilder();
                    if (module != null) {
                        module.applyOptions(app, builder);
                    }
                    Glide created = builder.build(app);
                    if (module != null) {
                        RequestManagerRetriever.RequestManagerFactory moduleFactory = module.getRequestManagerFactory();
                        if (moduleFactory != null) {
                            created.factory = moduleFactory;
                        }
                        module.registerComponents(app, created, created.registry);
                    }
                    glide = created;
                }
            }
        }
        return glide;
    }

    private static GeneratedAppGlideModule loadGeneratedModule(Context context) {
        try {
            return (GeneratedAppGlideModule) Class.forName(GENERATED_MODULE).getDeclaredConstructor(Context.class).newInstance(context);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start " + GENERATED_MODULE, e);
        }
    }

    /**
     * The calling thread is never checked here, whereas Glide proper gives the application-wide
     * manager when with() is called off the main thread.
     */
    public static RequestManager with(Context context) {
        Context owner = context;
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            Context base = ((ContextWrapper) owner).getBaseContext();
            if (base == null || base == owner) {
                break;
            }
            owner = base;
        }
        Glide glide = get(context);
        return owner instanceof LifecycleOwner ? glide.managerFor(owner, (LifecycleOwner) owner, owner) : glide.applicationManager();
    }

    public static RequestManager with(Fragment fragment) {
        return get(fragment.requireContext()).managerFor(fragment, fragment, fragment.requireContext());
    }

    public static RequestManager with(View view) {
        // Only the view's context is used here, whereas Glide proper looks for the Fragment that
        // holds the view and ties the load to that fragment's lifecycle.
        return with(view.getContext());
    }

    public Registry getRegistry() {
        return registry;
    }

    private synchronized RequestManager applicationManager() {
        if (applicationManager == null) {
            applicationManager = factory.build(this, onDestroy -> { }, new RequestManagerTreeNode() { }, context);
        }
        return applicationManager;
    }

    private synchronized RequestManager managerFor(Object key, LifecycleOwner owner, Context ownerContext) {
        RequestManager manager = managers.get(key);
        if (manager == null) {
            Lifecycle lifecycle = onDestroy -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Event.ON_DESTROY) {
                    onDestroy.run();
                }
            });
            manager = factory.build(this, lifecycle, new RequestManagerTreeNode() { }, ownerContext);
            managers.put(key, manager);
        }
        return manager;
    }

    synchronized void forget(RequestManager manager) {
        managers.values().remove(manager);
    }

    void finished(SingleRequest<?> request) {
        // Each manager drops the request when it is done; the target keeps showing the result.
        synchronized (this) {
            for (RequestManager manager : managers.values()) {
                manager.untrack(request);
            }
            if (applicationManager != null) {
                applicationManager.untrack(request);
            }
        }
    }

    MemoryCache getMemoryCache() {
        return memoryCache;
    }

    RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    int getLogLevel() {
        return logLevel;
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    ExecutorService getExecutor() {
        return executor;
    }
}
