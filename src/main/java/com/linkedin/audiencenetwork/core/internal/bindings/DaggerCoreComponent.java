/*
 * Wires the core SDK services into one object graph built from the values a caller passes in at
 * creation. A caller gets a CoreComponent.Factory from factory(), whose create method checks each
 * argument for null and builds a CoreComponentImpl. That constructor keeps the raw inputs in
 * fields and then calls initialize, which wraps them in Provider objects and chains those into the
 * providers of each service. The accessor methods read from those providers, so most services are
 * built lazily on first request and, where wrapped in DoubleCheck, reused for the life of that
 * component instance. Inputs passed to create come back unchanged from their accessors.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import androidx.work.WorkManager;

import com.linkedin.audiencenetwork.core.CapabilitiesHelper;
import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.CoreService;
import com.linkedin.audiencenetwork.core.auth.AuthenticationService;
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl;
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.ClockImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.CoreServiceImpl;
import com.linkedin.audiencenetwork.core.internal.CoreServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.AccessTokenBuilder;
import com.linkedin.audiencenetwork.core.internal.auth.AccessTokenBuilder_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.AuthenticationServiceImpl;
import com.linkedin.audiencenetwork.core.internal.auth.AuthenticationServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.auth.LanSdkDataProviderImpl;
import com.linkedin.audiencenetwork.core.internal.auth.LanSdkDataProviderImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.exceptionhandler.LiUncaughtExceptionHandlerImpl;
import com.linkedin.audiencenetwork.core.internal.exceptionhandler.LiUncaughtExceptionHandlerImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.telemetry.TelemetryServiceImpl;
import com.linkedin.audiencenetwork.core.internal.telemetry.TelemetryServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.internal.tracking.TrackingServiceImpl;
import com.linkedin.audiencenetwork.core.internal.tracking.TrackingServiceImpl_Factory;
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor;
import com.linkedin.audiencenetwork.core.networking.NetworkService;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService;
import com.linkedin.audiencenetwork.core.tracking.TrackingService;

import java.util.Calendar;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import com.google.gson.Gson;

/**
 * Holds no state of its own; it only hands out the Factory, and each object graph lives inside the
 * CoreComponentImpl that the Factory creates.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoreComponent {
  // Private so the class is reached only through the static factory() method.
  private DaggerCoreComponent() {
  }

  // Returns a new stateless Factory on each call; components built from it share no providers, so
  // cached services such as the logger exist once per component, not once per process.
  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CoreComponent.Factory {
    /**
     * Builds a fresh component on each call, so calling it twice yields two independent graphs
     * with separate cached services.
     */
    @Override
    public CoreComponent create(Context appContext, String clientVersion, String clientApiKey,
        NetworkService networkService, CoroutineContext defaultCoroutineContext, CoroutineContext mainCoroutineContext,
        CoroutineContext ioCoroutineContext, LogcatLoggingLevel logcatLoggingLevel,
        boolean handleSdkCrashesGracefully, Gson gson, String prefixTag) {
      // Each checkNotNull throws NullPointerException on a null argument, so a null input fails
      // here at creation instead of later, when a provider first hands it to a service.
      dagger.internal.Preconditions.checkNotNull(appContext);
      dagger.internal.Preconditions.checkNotNull(clientVersion);
      dagger.internal.Preconditions.checkNotNull(clientApiKey);
      dagger.internal.Preconditions.checkNotNull(networkService);
      dagger.internal.Preconditions.checkNotNull(defaultCoroutineContext);
      dagger.internal.Preconditions.checkNotNull(mainCoroutineContext);
      dagger.internal.Preconditions.checkNotNull(ioCoroutineContext);
      dagger.internal.Preconditions.checkNotNull(logcatLoggingLevel);
      // The primitive boolean is boxed before this check, so it passes for both true and false.
      dagger.internal.Preconditions.checkNotNull(handleSdkCrashesGracefully);
      dagger.internal.Preconditions.checkNotNull(gson);
      dagger.internal.Preconditions.checkNotNull(prefixTag);
      return new CoreComponentImpl(appContext, clientVersion, clientApiKey, networkService, defaultCoroutineContext, mainCoroutineContext, ioCoroutineContext, logcatLoggingLevel, handleSdkCrashesGracefully, gson, prefixTag);
    }
  }

  // Holds the object graph: the raw inputs in final fields, and one Provider field per binding,
  // which initialize fills in once from the constructor.
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Alias of this that initialize uses when reading provider fields; it reaches exactly the same
     * fields as this.
     */
    private final CoreComponentImpl coreComponentImpl = this;

    private final Context appContext;

    private final String clientVersion;

    private final String clientApiKey;

    private final CoroutineContext defaultCoroutineContext;

    private final CoroutineContext mainCoroutineContext;

    private final CoroutineContext ioCoroutineContext;

    private final LogcatLoggingLevel logcatLoggingLevel;

    /**
     * Stored boxed; handleSdkCrashesGracefully() unboxes it on each call.
     */
    private final Boolean handleSdkCrashesGracefully;

    private final Gson gson;

    /**
     * The same instance is also wrapped by networkServiceImplProvider, so services that receive it
     * by injection and callers of networkService() see one object.
     */
    private final NetworkService networkServiceImpl;

    private final String prefixTag;

    /**
     * Provider fields are non-final because initialize assigns them, not the constructor body;
     * each one is set before the constructor returns, and reading one earlier would see null.
     */
    private Provider<String> clientVersionProvider;

    private Provider<String> provideClientApplicationIdProvider;

    private Provider<Context> appContextProvider;

    private Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

    private Provider<String> prefixTagProvider;

    private Provider<CoroutineContext> ioCoroutineContextProvider;

    private Provider<Logger> provideCoreLogcatLoggerProvider;

    private Provider<CoroutineContext> defaultCoroutineContextProvider;

    private Provider<CoroutineContext> mainCoroutineContextProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<Boolean> handleSdkCrashesGracefullyProvider;

    private Provider<LiUncaughtExceptionHandlerImpl> liUncaughtExceptionHandlerImplProvider;

    private Provider<CapabilitiesHelperImpl> capabilitiesHelperImplProvider;

    private Provider<CapabilitiesHelper> bindCapabilitiesHelperProvider;

    private Provider<CoreServiceImpl> coreServiceImplProvider;

    private Provider<CoreService> bindCoreServiceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<KeyValueStore> provideCoreKeyValueStoreImplProvider;

    private Provider<String> clientApiKeyProvider;

    private Provider<NetworkService> networkServiceImplProvider;

    private Provider<Clock> bindClockProvider;

    private Provider<AccessTokenBuilder> accessTokenBuilderProvider;

    private Provider<LanSdkDataProviderImpl> lanSdkDataProviderImplProvider;

    private Provider<TelemetryServiceImpl> telemetryServiceImplProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<TrackingServiceImpl> trackingServiceImplProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<HttpInterceptor> provideAuthHttpInterceptorProvider;

    /**
     * The inputs are stored in fields first, but initialize takes its values from the parameters,
     * not from these fields.
     */
    private CoreComponentImpl(Context appContextParam, String clientVersionParam,
        String clientApiKeyParam, NetworkService networkServiceImplParam,
        CoroutineContext defaultCoroutineContextParam, CoroutineContext mainCoroutineContextParam,
        CoroutineContext ioCoroutineContextParam, LogcatLoggingLevel logcatLoggingLevelParam,
        Boolean handleSdkCrashesGracefullyParam, Gson gsonParam, String prefixTagParam) {
      this.appContext = appContextParam;
      this.clientVersion = clientVersionParam;
      this.clientApiKey = clientApiKeyParam;
      this.defaultCoroutineContext = defaultCoroutineContextParam;
      this.mainCoroutineContext = mainCoroutineContextParam;
      this.ioCoroutineContext = ioCoroutineContextParam;
      this.logcatLoggingLevel = logcatLoggingLevelParam;
      this.handleSdkCrashesGracefully = handleSdkCrashesGracefullyParam;
      this.gson = gsonParam;
      this.networkServiceImpl = networkServiceImplParam;
      this.prefixTag = prefixTagParam;
      initialize(appContextParam, clientVersionParam, clientApiKeyParam, networkServiceImplParam, defaultCoroutineContextParam, mainCoroutineContextParam, ioCoroutineContextParam, logcatLoggingLevelParam, handleSdkCrashesGracefullyParam, gsonParam, prefixTagParam);
    }

    /**
     * Because bindCoreServiceProvider is wrapped in DoubleCheck, every call returns the same
     * CoreService once the first call has built it.
     */
    @Override
    public CoreService coreService() {
      return bindCoreServiceProvider.get();
    }

    @Override
    public Logger logcatLogger() {
      return provideCoreLogcatLoggerProvider.get();
    }

    @Override
    public LiUncaughtExceptionHandler liUncaughtExceptionHandler() {
      return liUncaughtExceptionHandlerImplProvider.get();
    }

    @Override
    public TelemetryService telemetryService() {
      return telemetryServiceImplProvider.get();
    }

    @Override
    public AuthenticationService authenticationService() {
      return authenticationServiceImplProvider.get();
    }

    @Override
    public LanSdkDataProvider lanSdkDataProvider() {
      return lanSdkDataProviderImplProvider.get();
    }

    @Override
    public KeyValueStore keyValueStore() {
      return provideCoreKeyValueStoreImplProvider.get();
    }

    @Override
    public TrackingService trackingService() {
      return trackingServiceImplProvider.get();
    }

    /**
     * Returns the stored input directly rather than going through networkServiceImplProvider; both
     * hold the same object.
     */
    @Override
    public NetworkService networkService() {
      return networkServiceImpl;
    }

    @Override
    public CapabilitiesHelper capabilitiesHelper() {
      return bindCapabilitiesHelperProvider.get();
    }

    @Override
    public HttpInterceptor authHttpInterceptor() {
      return provideAuthHttpInterceptorProvider.get();
    }

    @Override
    public Context appContext() {
      return appContext;
    }

    @Override
    public CoroutineContext defaultCoroutineContext() {
      return defaultCoroutineContext;
    }

    @Override
    public CoroutineContext mainCoroutineContext() {
      return mainCoroutineContext;
    }

    @Override
    public CoroutineContext ioCoroutineContext() {
      return ioCoroutineContext;
    }

    @Override
    public String prefixTag() {
      return prefixTag;
    }

    @Override
    public Gson gson() {
      return gson;
    }

    @Override
    public LogcatLoggingLevel logcatLoggingLevel() {
      return logcatLoggingLevel;
    }

    @Override
    public String clientApiKey() {
      return clientApiKey;
    }

    @Override
    public String clientVersion() {
      return clientVersion;
    }

    /**
     * Unboxes the stored Boolean; create boxed it from a primitive, so it is never null here.
     */
    @Override
    public boolean handleSdkCrashesGracefully() {
      return handleSdkCrashesGracefully;
    }

    /**
     * This accessor and the ones below that call a static provide method invoke that method on
     * every call, with no caching in this class. Whether callers share one Calendar, Mutex,
     * Semaphore or lock depends on those methods alone.
     */
    @Override
    public String lanSdkVersion() {
      return CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.provideLanSdkVersion();
    }

    @Override
    public Clock clock() {
      return bindClockProvider.get();
    }

    /**
     * Derived from appContext on each call; the same derivation backs
     * provideClientApplicationIdProvider, which is also unscoped.
     */
    @Override
    public String clientApplicationId() {
      return CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory.provideClientApplicationId(appContext);
    }

    @Override
    public Calendar calendar() {
      return CoreComponent_MainModule_Companion_ProvideCalendarFactory.provideCalendar();
    }

    @Override
    public kotlinx.coroutines.sync.Mutex mutex() {
      return CoreComponent_MainModule_Companion_ProvideMutexFactory.provideMutex();
    }

    @Override
    public kotlinx.coroutines.sync.Semaphore semaphore() {
      return CoreComponent_MainModule_Companion_ProvideSemaphoreFactory.provideSemaphore();
    }

    @Override
    public ReentrantLock reentrantLock() {
      return CoreComponent_MainModule_Companion_ProvideReentrantLockFactory.provideReentrantLock();
    }

    /**
     * Goes through appContext() instead of the field; both return the same Context.
     */
    @Override
    public ConnectivityManager connectivityManager() {
      return CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory.provideConnectivityManager(appContext());
    }

    @Override
    public PowerManager powerManager() {
      return CoreComponent_MainModule_Companion_ProvidePowerManagerFactory.providePowerManager(appContext());
    }

    /**
     * The provider is scoped with DoubleCheck in initialize, so the WorkManager is obtained once
     * per component.
     */
    @Override
    public WorkManager workManager() {
      return provideWorkManagerProvider.get();
    }

    /**
     * Wires every binding, and the order matters. A factory's create method receives the Provider
     * objects present at that moment, so each dependency field must be assigned before the line
     * that uses it; otherwise the factory would hold null and fail when first asked for a value.
     * InstanceFactory wraps a fixed input. DoubleCheck.provider adds lazy, thread-safe caching, so
     * the wrapped factory runs at most once. Factories left unwrapped build a new object on each
     * get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context appContextParam, final String clientVersionParam,
        final String clientApiKeyParam, final NetworkService networkServiceImplParam,
        final CoroutineContext defaultCoroutineContextParam, final CoroutineContext mainCoroutineContextParam,
        final CoroutineContext ioCoroutineContextParam, final LogcatLoggingLevel logcatLoggingLevelParam,
        final Boolean handleSdkCrashesGracefullyParam, final Gson gsonParam,
        final String prefixTagParam) {
      // These four inputs must exist before the logger provider below, which captures them.
      this.appContextProvider = InstanceFactory.create(appContextParam);
      this.logcatLoggingLevelProvider = InstanceFactory.create(logcatLoggingLevelParam);
      this.prefixTagProvider = InstanceFactory.create(prefixTagParam);
      this.ioCoroutineContextProvider = InstanceFactory.create(ioCoroutineContextParam);
      // The logger is cached, and nearly every later service takes this provider, so all of them
      // share one Logger per component.
      this.provideCoreLogcatLoggerProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory.create(coreComponentImpl.appContextProvider, coreComponentImpl.logcatLoggingLevelProvider, coreComponentImpl.prefixTagProvider, coreComponentImpl.ioCoroutineContextProvider));
      this.defaultCoroutineContextProvider = InstanceFactory.create(defaultCoroutineContextParam);
      this.mainCoroutineContextProvider = InstanceFactory.create(mainCoroutineContextParam);
      // Unscoped: each get calls the provide method again with the same Context.
      this.provideConnectivityManagerProvider = CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory.create(coreComponentImpl.appContextProvider);
      this.handleSdkCrashesGracefullyProvider = InstanceFactory.create(handleSdkCrashesGracefullyParam);
      // The crash handler is cached and shared with the capabilities helper, key-value store,
      // telemetry, authentication and tracking services; it reads the graceful-handling flag
      // through handleSdkCrashesGracefullyProvider.
      this.liUncaughtExceptionHandlerImplProvider = DoubleCheck.provider(LiUncaughtExceptionHandlerImpl_Factory.create(coreComponentImpl.appContextProvider, coreComponentImpl.provideCoreLogcatLoggerProvider, coreComponentImpl.handleSdkCrashesGracefullyProvider));
      // The raw Provider casts here and below drop the generic type argument; the class and method
      // annotations silence the resulting unchecked and rawtypes warnings.
      this.capabilitiesHelperImplProvider = CapabilitiesHelperImpl_Factory.create(coreComponentImpl.appContextProvider, (Provider) coreComponentImpl.liUncaughtExceptionHandlerImplProvider);
      // The concrete helper factory is unscoped, and caching happens on this interface binding
      // instead. As a result CapabilitiesHelper is built once, and the core service and
      // capabilitiesHelper() share it.
      this.bindCapabilitiesHelperProvider = DoubleCheck.provider((Provider) capabilitiesHelperImplProvider);
      // Takes bindCapabilitiesHelperProvider, the cached binding, rather than
      // capabilitiesHelperImplProvider, so the service uses the same helper as
      // capabilitiesHelper(). It also gets its own mutex factory instance.
      this.coreServiceImplProvider = CoreServiceImpl_Factory.create(appContextProvider, provideCoreLogcatLoggerProvider, defaultCoroutineContextProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), provideConnectivityManagerProvider, bindCapabilitiesHelperProvider);
      this.bindCoreServiceProvider = DoubleCheck.provider((Provider) coreServiceImplProvider);
      this.gsonProvider = InstanceFactory.create(gsonParam);
      // The key-value store is cached; it receives its own mutex factory instance and the Gson
      // passed to create.
      this.provideCoreKeyValueStoreImplProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory.create(appContextProvider, provideCoreLogcatLoggerProvider, ioCoroutineContextProvider, (Provider) liUncaughtExceptionHandlerImplProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), gsonProvider));
      this.clientApiKeyProvider = InstanceFactory.create(clientApiKeyParam);
      this.networkServiceImplProvider = InstanceFactory.create(networkServiceImplParam);
      // The clock is cached; the token builder and the authentication service read it through this
      // provider, so they share the Clock that clock() returns.
      this.bindClockProvider = DoubleCheck.provider((Provider) ClockImpl_Factory.create());
      this.accessTokenBuilderProvider = DoubleCheck.provider(AccessTokenBuilder_Factory.create(coreComponentImpl.provideCoreLogcatLoggerProvider, coreComponentImpl.bindClockProvider));
      // These two providers are needed only by the LanSdkDataProvider below, so they are set just
      // before it.
      this.provideClientApplicationIdProvider = CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory.create(coreComponentImpl.appContextProvider);
      this.clientVersionProvider = InstanceFactory.create(clientVersionParam);
      // Delegate provider breaks the cycle between the authentication service and its dependents.
      this.authenticationServiceImplProvider = new DelegateFactory<>();
      // Captures the still-empty authenticationServiceImplProvider. This works because DoubleCheck
      // defers every get until someone requests the data provider, so the placeholder is not read
      // before setDelegate below.
      this.lanSdkDataProviderImplProvider = DoubleCheck.provider(LanSdkDataProviderImpl_Factory.create(coreComponentImpl.provideClientApplicationIdProvider, coreComponentImpl.clientVersionProvider, CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory.create(), (Provider) coreComponentImpl.authenticationServiceImplProvider));
      // Telemetry depends on the data provider, which depends on the authentication placeholder,
      // so telemetry must also not be resolved before setDelegate runs.
      this.telemetryServiceImplProvider = DoubleCheck.provider(TelemetryServiceImpl_Factory.create(coreComponentImpl.provideCoreLogcatLoggerProvider, coreComponentImpl.bindCoreServiceProvider, coreComponentImpl.networkServiceImplProvider, (Provider) coreComponentImpl.liUncaughtExceptionHandlerImplProvider, coreComponentImpl.ioCoroutineContextProvider, (Provider) coreComponentImpl.lanSdkDataProviderImplProvider));
      // Fills the placeholder with the cached authentication service, which itself needs the data
      // provider and telemetry built above. This closes both loops: auth to data provider to auth,
      // and auth to telemetry to data provider to auth. From here on, every holder of
      // authenticationServiceImplProvider gets the same instance. A DelegateFactory accepts its
      // delegate only once.
      DelegateFactory.setDelegate(authenticationServiceImplProvider, DoubleCheck.provider(AuthenticationServiceImpl_Factory.create(coreComponentImpl.appContextProvider, coreComponentImpl.provideCoreLogcatLoggerProvider, (Provider) coreComponentImpl.liUncaughtExceptionHandlerImplProvider, coreComponentImpl.ioCoroutineContextProvider, coreComponentImpl.mainCoroutineContextProvider, CoreComponent_MainModule_Companion_ProvideMutexFactory.create(), coreComponentImpl.provideCoreKeyValueStoreImplProvider, coreComponentImpl.clientApiKeyProvider, coreComponentImpl.networkServiceImplProvider, coreComponentImpl.accessTokenBuilderProvider, (Provider) coreComponentImpl.lanSdkDataProviderImplProvider, (Provider) coreComponentImpl.telemetryServiceImplProvider, coreComponentImpl.bindClockProvider)));
      // Tracking takes part in no cycle, so it is wired after the delegate is set, using only
      // providers that are already assigned.
      this.trackingServiceImplProvider = DoubleCheck.provider(TrackingServiceImpl_Factory.create(coreComponentImpl.networkServiceImplProvider, coreComponentImpl.ioCoroutineContextProvider, (Provider) coreComponentImpl.liUncaughtExceptionHandlerImplProvider));
      this.provideWorkManagerProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideWorkManagerFactory.create(coreComponentImpl.appContextProvider, coreComponentImpl.provideCoreLogcatLoggerProvider, coreComponentImpl.logcatLoggingLevelProvider));
      // The auth interceptor captures authenticationServiceImplProvider, which by now has its
      // delegate, so it shares the authentication service returned by authenticationService().
      this.provideAuthHttpInterceptorProvider = DoubleCheck.provider(CoreComponent_MainModule_Companion_ProvideAuthHttpInterceptorFactory.create(coreComponentImpl.provideCoreLogcatLoggerProvider, (Provider) coreComponentImpl.authenticationServiceImplProvider, coreComponentImpl.ioCoroutineContextProvider));
    }
  }
}
