/*
 * Checks a put, get and remove round trip in shared preferences and in a file, plus the directory
 * that records which storage holds each key.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import com.linkedin.audiencenetwork.core.createComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreImplTest {

  /**
   * A data class compares by its fields, so the object read back equals Point(1, 2) even though it
   * is a new instance.
   */
  data class Point(val x: Int, val y: Int)

  private val keyValueStore = createComponent().keyValueStore()
  /**
   * A separate directory on the same application, which the test expects to see the entries the
   * store wrote.
   */
  private val directory = DirectorySharedPreferences(RuntimeEnvironment.getApplication(), Dispatchers.Unconfined)

  @Test
  fun storesReadsAndRemovesValuesInBothStorages() = runBlocking {
    assertTrue(keyValueStore.put("greeting", "hello"))
    assertTrue(keyValueStore.put("point", Point(1, 2), inFile = true))

    assertEquals("hello", keyValueStore.get("greeting", String::class.java))
    assertEquals(Point(1, 2), keyValueStore.get("point", Point::class.java))
    /**
     * A put without inFile is recorded as SHARED_PREFERENCES, and one with inFile = true as FILE.
     */
    assertEquals(DataStorageType.SHARED_PREFERENCES, directory.getFromDirectory("greeting"))
    assertEquals(DataStorageType.FILE, directory.getFromDirectory("point"))

    assertTrue(keyValueStore.remove("greeting"))
    assertTrue(keyValueStore.remove("point"))
    assertNull(keyValueStore.get("greeting", String::class.java))
    assertNull(keyValueStore.get("point", Point::class.java))
    /**
     * Removal also clears the directory entry, so the store no longer knows where "point" lived.
     */
    assertNull(directory.getFromDirectory("point"))
  }

  @Test
  fun keyNeverPutIsReadAsNullAndNotRemoved() = runBlocking {
    assertNull(keyValueStore.get("missing", String::class.java))
    // A key that was never stored reads as null without throwing, and removing it gives false.
    assertFalse(keyValueStore.remove("missing"))
  }
}
