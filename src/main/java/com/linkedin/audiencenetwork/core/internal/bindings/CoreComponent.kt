/*
 * Declares the core module's object graph. Each accessor hands out one binding, Factory.create
 * takes the values only the app can supply, and the MainModule companion builds platform services,
 * locks and concrete implementations from them. A caller builds the graph once through the factory
 * and then reads services through the accessors. The providers take their inputs from other
 * bindings of the same graph, such as the app context and the IO coroutine context.
 */
package com.linkedin.audiencenetwork.core.internal.bindings

import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.logging.LogcatLogger
import com.linkedin.audiencenetwork.core.internal.networking.AuthHttpInterceptor
import com.linkedin.audiencenetwork.core.internal.persistence.KeyValueStoreImpl
import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import com.linkedin.audiencenetwork.core.tracking.TrackingService
import java.util.Calendar
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * The core module's object graph. [DaggerCoreComponent] implements it.
 */
internal interface CoreComponent {
  fun coreService(): CoreService
  fun logcatLogger(): Logger
  fun liUncaughtExceptionHandler(): LiUncaughtExceptionHandler
  fun telemetryService(): TelemetryService
  fun authenticationService(): AuthenticationService
  fun lanSdkDataProvider(): LanSdkDataProvider
  fun keyValueStore(): KeyValueStore
  fun trackingService(): TrackingService
  fun networkService(): NetworkService
  fun capabilitiesHelper(): CapabilitiesHelper
  fun authHttpInterceptor(): HttpInterceptor
  fun appContext(): Context
  fun defaultCoroutineContext(): CoroutineContext
  fun mainCoroutineContext(): CoroutineContext
  fun ioCoroutineContext(): CoroutineContext
  fun prefixTag(): String
  fun gson(): Gson
  fun logcatLoggingLevel(): LogcatLoggingLevel
  fun clientApiKey(): String
  fun clientVersion(): String
  fun handleSdkCrashesGracefully(): Boolean
  fun lanSdkVersion(): String
  fun clock(): Clock
  fun clientApplicationId(): String
  fun calendar(): Calendar
  fun mutex(): Mutex
  fun semaphore(): Semaphore
  fun reentrantLock(): ReentrantLock
  fun connectivityManager(): ConnectivityManager
  fun powerManager(): PowerManager
  fun workManager(): WorkManager

  /**
   * The app supplies its own NetworkService, the three coroutine contexts, Gson and the logging
   * settings here; nothing in the MainModule creates them.
   */
  interface Factory {
    fun create(
      appContext: Context,
      clientVersion: String,
      clientApiKey: String,
      networkService: NetworkService,
      defaultCoroutineContext: CoroutineContext,
      mainCoroutineContext: CoroutineContext,
      ioCoroutineContext: CoroutineContext,
      logcatLoggingLevel: LogcatLoggingLevel,
      handleSdkCrashesGracefully: Boolean,
      gson: Gson,
      prefixTag: String,
    ): CoreComponent
  }

  interface MainModule {
    companion object {
      /**
       * The single value behind lanSdkVersion().
       */
      private const val LAN_SDK_VERSION = "1.0.0"

      /**
       * Only the level and the prefix tag reach the LogcatLogger, and each call returns a new
       * logger.
       */
      fun provideCoreLogcatLogger(
        appContext: Context,
        logcatLoggingLevel: LogcatLoggingLevel,
        prefixTag: String,
        ioCoroutineContext: CoroutineContext,
      ): Logger = LogcatLogger(logcatLoggingLevel, prefixTag)

      /**
       * The cast throws if getSystemService returns null, so a missing service fails as soon as
       * this binding is provided.
       */
      fun provideConnectivityManager(appContext: Context): ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

      fun providePowerManager(appContext: Context): PowerManager =
        appContext.getSystemService(Context.POWER_SERVICE) as PowerManager

      /**
       * Read from the context when provided, so it is the host app's package name rather than a
       * fixed SDK value.
       */
      fun provideClientApplicationId(appContext: Context): String = appContext.packageName

      fun provideLanSdkVersion(): String = LAN_SDK_VERSION

      /**
       * Each call makes a new, unlocked Mutex. Classes share one only when the graph hands them
       * the same instance.
       */
      fun provideMutex(): Mutex = Mutex()

      /**
       * One permit, so at most one holder at a time.
       */
      fun provideSemaphore(): Semaphore = Semaphore(1)

      fun provideReentrantLock(): ReentrantLock = ReentrantLock()

      /**
       * Calendar.getInstance returns a new calendar set to the current time in the default time
       * zone and locale.
       */
      fun provideCalendar(): Calendar = Calendar.getInstance()

      /**
       * Passes its six inputs straight to KeyValueStoreImpl, in the constructor's order.
       */
      fun provideCoreKeyValueStoreImpl(
        appContext: Context,
        logger: Logger,
        ioCoroutineContext: CoroutineContext,
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        mutex: Mutex,
        gson: Gson,
      ): KeyValueStore =
        KeyValueStoreImpl(appContext, logger, ioCoroutineContext, liUncaughtExceptionHandler, mutex, gson)

      /**
       * Only the context is used to look up the WorkManager.
       */
      fun provideWorkManager(
        appContext: Context,
        logger: Logger,
        logcatLoggingLevel: LogcatLoggingLevel,
      ): WorkManager = WorkManager.getInstance(appContext)

      /**
       * The interceptor gets a Provider instead of the service, so the AuthenticationService is
       * resolved only when the interceptor calls get().
       */
      fun provideAuthHttpInterceptor(
        logger: Logger,
        authenticationServiceProvider: Provider<AuthenticationService>,
        ioCoroutineContext: CoroutineContext,
      ): HttpInterceptor = AuthHttpInterceptor(logger, authenticationServiceProvider, ioCoroutineContext)
    }
  }
}
