/*
 * Checks that the component builds despite the dependency cycle among the LAN SDK data provider,
 * authentication and telemetry, and that each scoped accessor returns one instance on repeated
 * calls.
 */
package com.linkedin.audiencenetwork.core.internal.bindings

import com.linkedin.audiencenetwork.core.createComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaggerCoreComponentTest {

  @Test
  fun buildsTheCycleOnceAndHandsOutOneInstancePerScopedService() {
    val component = createComponent()

    // The LAN SDK data provider needs authentication, which needs telemetry, which needs the
    // LAN SDK data provider: asking for it first walks the whole cycle.
    val lanSdkDataProvider = component.lanSdkDataProvider()
    val accessors = listOf(
      component::coreService, component::logcatLogger, component::telemetryService,
      component::authenticationService, component::lanSdkDataProvider,
      component::keyValueStore, component::clock, component::workManager,
    )
    // Each accessor's name labels its own assertion, and calling it twice checks scoping within
    // this one component.
    accessors.forEach { assertSame(it.name, it(), it()) }
    // The provider taken first, while the cycle was walked, is still the one handed out.
    assertSame(lanSdkDataProvider, component.lanSdkDataProvider())
    assertEquals(RuntimeEnvironment.getApplication().packageName, component.clientApplicationId())
  }
}
