/*
 * Serializes values with Gson and routes each key to shared preferences or to a per-key file,
 * keeping a directory of where each key went. Every public operation holds the injected mutex for
 * its whole run. Each storage call switches to the IO coroutine context, so disk work runs there
 * whatever dispatcher the caller uses.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Name of the shared preferences file that holds values put with inFile false.
 */
private const val KEY_VALUE_SHARED_PREFERENCES_NAME = "linkedinAudienceNetworkKeyValueSharedPreferences"

/**
 * Implementation for [KeyValueStore]. Values are stored as Gson's JSON, in shared preferences or
 * in a file per key, and the [DirectorySharedPreferences] records which storage holds each key.
 */
internal class KeyValueStoreImpl(
    appContext: Context,
    @ModuleType("CORE_MODULE") logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    ioCoroutineContext: CoroutineContext,
    liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    private val mutex: Mutex,
    private val gson: Gson,
) : KeyValueStore {

    val sharedPreferencesStorage: Storage = SharedPreferencesStorage(appContext, ioCoroutineContext)
    val fileStorage: Storage = FileStorage(appContext, ioCoroutineContext)
    /**
     * Consulted before every get and remove, so a key absent from it reads as missing even if a
     * storage still holds a value.
     */
    private val directorySharedPreferences = DirectorySharedPreferences(appContext, ioCoroutineContext)

    private fun storage(type: DataStorageType): Storage = when (type) {
        DataStorageType.SHARED_PREFERENCES -> sharedPreferencesStorage
        DataStorageType.FILE -> fileStorage
    }

    /**
     * The && short-circuits: when the storage write returns false, the directory is not updated
     * and keeps whatever it held before. kotlinx Mutex is not reentrant, so nothing run under it
     * may call put, get or remove again.
     */
    override suspend fun put(key: String, value: Any, inFile: Boolean): Boolean = mutex.withLock {
        val type = if (inFile) DataStorageType.FILE else DataStorageType.SHARED_PREFERENCES
        storage(type).put(key, gson.toJson(value)) && directorySharedPreferences.storeInDirectory(key, type)
    }

    /**
     * Example: put("name", "abc") stores the JSON text "abc", with its quotes. get("name",
     * String::class.java) then finds SHARED_PREFERENCES in the directory and parses the text back
     * to abc.
     */
    override suspend fun <T> get(key: String, type: Class<T>): T? = mutex.withLock {
        val storageType = directorySharedPreferences.getFromDirectory(key) ?: return@withLock null
        storage(storageType).get(key)?.let { gson.fromJson(it, type) }
    }

    override suspend fun remove(key: String): Boolean = mutex.withLock {
        // A key the directory does not know returns false without touching either storage.
        // Otherwise both the storage removal and the directory removal must succeed.
        val storageType = directorySharedPreferences.getFromDirectory(key) ?: return@withLock false
        removeFromStorage(storageType, this, key) && directorySharedPreferences.removeFromDirectory(key)
    }

    /**
     * One place where values are kept as text.
     */
    interface Storage {
        suspend fun put(key: String, value: String): Boolean
        suspend fun get(key: String): String?
        suspend fun remove(key: String): Boolean
    }

    /**
     * Keeps every value in one shared preferences file.
     */
    private class SharedPreferencesStorage(
        appContext: Context,
        private val ioCoroutineContext: CoroutineContext,
    ) : Storage {
        private val sharedPreferences =
            appContext.getSharedPreferences(KEY_VALUE_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

        /**
         * commit writes synchronously and returns whether it succeeded, which is why the call runs
         * on the IO context.
         */
        override suspend fun put(key: String, value: String): Boolean = withContext(ioCoroutineContext) {
            sharedPreferences.edit().putString(key, value).commit()
        }

        override suspend fun get(key: String): String? = withContext(ioCoroutineContext) {
            sharedPreferences.getString(key, null)
        }

        override suspend fun remove(key: String): Boolean = withContext(ioCoroutineContext) {
            sharedPreferences.edit().remove(key).commit()
        }
    }

    /**
     * Keeps each value in a file of its key's name under the app's files directory.
     */
    private class FileStorage(
        private val appContext: Context,
        private val ioCoroutineContext: CoroutineContext,
    ) : Storage {
        override suspend fun put(key: String, value: String): Boolean = withContext(ioCoroutineContext) {
            // writeText replaces any existing file. A failure throws rather than returning false,
            // so this put only ever returns true.
            File(appContext.filesDir, key).writeText(value)
            true
        }

        override suspend fun get(key: String): String? = withContext(ioCoroutineContext) {
            // A missing file reads as null, the same as a missing preference.
            File(appContext.filesDir, key).takeIf { it.exists() }?.readText()
        }

        override suspend fun remove(key: String): Boolean = withContext(ioCoroutineContext) {
            // delete returns false when the file does not exist.
            File(appContext.filesDir, key).delete()
        }
    }
}
