package com.linkedin.audiencenetwork.core.internal.networking

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Builds [HttpRequest]s.
 */
internal object HttpRequestGenerator {

  /**
   * The url is [baseURL] with [postParams] as its URL-encoded query. The body is a JSON object
   * whose members are [payload]'s keys, each with its value, which is already JSON text.
   */
  fun generate(
    method: HttpRequest.Method,
    baseURL: String,
    headers: Map<String, String>,
    contentType: String,
    postParams: Map<String, String>,
    payload: Map<String, String>,
    liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
  ): HttpRequest = HttpRequest(
    method = method,
    url = baseURL + "?" + postParams.entries.joinToString("&") { (key, value) ->
      URLEncoder.encode(key, Charsets.UTF_8.name()) + "=" + URLEncoder.encode(value, Charsets.UTF_8.name())
    },
    headers = headers,
    contentType = contentType,
    body = JsonObject(payload.mapValues { Json.parseToJsonElement(it.value) }).toString(),
    liUncaughtExceptionHandler = liUncaughtExceptionHandler,
  )
}
