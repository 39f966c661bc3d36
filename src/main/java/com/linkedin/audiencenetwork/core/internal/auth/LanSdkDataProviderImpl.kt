/*
 * Serializes three fixed strings into a fresh JSON object on every call.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import org.json.JSONObject

/**
 * Implementation for [LanSdkDataProvider].
 */
internal class LanSdkDataProviderImpl(
  private val clientAppId: String,
  private val clientVersion: String,
  private val lanSdkVersion: String,
  authenticationService: AuthenticationService,
) : LanSdkDataProvider {

  /**
   * With clientAppId a, clientVersion 2 and lanSdkVersion 1.0.0, the result holds the members
   * "clientAppId":"a", "clientVersion":"2" and "lanSdkVersion":"1.0.0". JSONObject escapes any
   * quotes in the values.
   */
  override fun getLanSdkClientInJSONFormat(): String =
    JSONObject()
      .put("clientAppId", clientAppId)
      .put("clientVersion", clientVersion)
      .put("lanSdkVersion", lanSdkVersion)
      .toString()
}
