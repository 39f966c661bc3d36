package com.linkedin.audiencenetwork.core.data

/**
 * Provides the data that describes the LAN SDK client to the server.
 */
interface LanSdkDataProvider {
  /**
   * Returns the client's app id, version and LAN SDK version as a JSON object.
   */
  fun getLanSdkClientInJSONFormat(): String
}
