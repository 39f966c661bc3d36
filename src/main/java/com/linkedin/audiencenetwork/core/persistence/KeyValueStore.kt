package com.linkedin.audiencenetwork.core.persistence

/**
 * Stores values by key, in shared preferences or in a file.
 */
interface KeyValueStore {
  /**
   * Stores [value] under [key], in a file when [inFile], else in shared preferences. Returns
   * whether it was written.
   */
  suspend fun put(key: String, value: Any, inFile: Boolean = false): Boolean

  /**
   * Returns the value stored under [key] as [type], or null when there is none.
   */
  suspend fun <T> get(key: String, type: Class<T>): T?

  /**
   * Removes the value stored under [key]. Returns false when there was none to remove.
   */
  suspend fun remove(key: String): Boolean
}
