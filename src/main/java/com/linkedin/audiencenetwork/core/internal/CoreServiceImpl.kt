/*
 * Turns the app's component callbacks into a list of plain lambdas. The constructor registers a
 * single ComponentCallbacks2 on the app context, and addAppComponentCallback appends to a list
 * that every system callback walks in order.
 */
package com.linkedin.audiencenetwork.core.internal

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import com.linkedin.audiencenetwork.core.CapabilitiesHelper
import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.logging.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * Implementation for [CoreService]. Registers one [ComponentCallbacks2] on the app context, whose
 * every callback runs each callback added with [addAppComponentCallback].
 */
internal class CoreServiceImpl(
  appContext: Context,
  @ModuleType("CORE_MODULE") logger: Logger,
  @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT") defaultCoroutineContext: CoroutineContext,
  @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
  @CoroutineContextType("MAIN_COROUTINE_CONTEXT") mainCoroutineContext: CoroutineContext,
  mutex: Mutex,
  connectivityManager: ConnectivityManager,
  capabilitiesHelper: CapabilitiesHelper,
) : CoreService {

  /**
   * CopyOnWriteArrayList lets a callback be added while a run is walking the list. The run walks a
   * snapshot, so the new callback first runs on the next system callback.
   */
  private val appComponentCallbacks = CopyOnWriteArrayList<() -> Unit>()

  init {
    // Registered once per instance, and nothing in this class unregisters it.
    appContext.registerComponentCallbacks(object : ComponentCallbacks2 {
      override fun onConfigurationChanged(newConfig: Configuration) = runAppComponentCallbacks()

      override fun onLowMemory() = runAppComponentCallbacks()

      // Every trim level runs the same callbacks, and the level is not passed on to them.
      override fun onTrimMemory(level: Int) = runAppComponentCallbacks()
    })
  }

  /**
   * Runs on the thread that delivers the system callback. An exception from one callback stops the
   * rest of that pass.
   */
  private fun runAppComponentCallbacks() = appComponentCallbacks.forEach { it() }

  override fun addAppComponentCallback(callback: () -> Unit) {
    // Duplicates are kept, so adding the same lambda twice runs it twice per system callback.
    appComponentCallbacks.add(callback)
  }
}
