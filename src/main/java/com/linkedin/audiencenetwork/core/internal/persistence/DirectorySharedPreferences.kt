package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import android.content.SharedPreferences
import com.linkedin.audiencenetwork.core.CoroutineContextType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Changing this name loses every storage type already recorded.
 */
private const val DIRECTORY_SHARED_PREFERENCES_NAME = "linkedinAudienceNetworkDirectorySharedPreferences"

/**
 * Directory shared preferences interactor.
 * Stores the storage type (shared preferences or file) per key.
 */
internal class DirectorySharedPreferences(
    private val appContext: Context,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
) {
    /**
     * The retrieved shared preferences object.
     */
    private var sharedPreferences: SharedPreferences =
        appContext.getSharedPreferences(DIRECTORY_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Fetches the directory shared preferences
     */
    suspend fun getDirectorySharedPreferences(): SharedPreferences = withContext(ioCoroutineContext) {
        sharedPreferences
    }

    /**
     * Stores the passed in [store] with the [key] provided.
     */
    suspend fun storeInDirectory(
        key: String,
        store: DataStorageType,
    ): Boolean = withContext(ioCoroutineContext) {
        // commit() writes synchronously and returns whether the write succeeded; the IO context
        // keeps that blocking off the caller's thread.
        sharedPreferences.edit().putString(key, store.toString()).commit()
    }

    /**
     * Returns whether the [key] exists in the directory shared preferences.
     */
    suspend fun containsInDirectory(key: String): Boolean = withContext(ioCoroutineContext) {
        sharedPreferences.contains(key)
    }

    /**
     * Retrieves the storage type associated with the [key] provided.
     */
    suspend fun getFromDirectory(key: String): DataStorageType? = withContext(ioCoroutineContext) {
        if (containsInDirectory(key)) {
            sharedPreferences.getString(key, null)?.let {
                // A stored string that is not a constant name makes valueOf throw
                // IllegalArgumentException.
                DataStorageType.valueOf(it)
            }
        } else {
            null
        }
    }

    /**
     * Removes [key] from the directory shared preferences.
     */
    suspend fun removeFromDirectory(key: String): Boolean = withContext(ioCoroutineContext) {
        // Returns commit()'s result, so false means the removal was not written.
        sharedPreferences.edit().remove(key).commit()
    }

}
