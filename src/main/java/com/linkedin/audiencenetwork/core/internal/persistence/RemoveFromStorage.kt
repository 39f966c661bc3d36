package com.linkedin.audiencenetwork.core.internal.persistence

/**
 * Removes a value from the [storage] passed in.
 */
internal suspend fun removeFromStorage(
    storage: DataStorageType,
    impl: KeyValueStoreImpl,
    key: String,
): Boolean {
    // Exhaustive when: a new storage type will not compile until handled here.
    return when (storage) {
        DataStorageType.SHARED_PREFERENCES -> impl.sharedPreferencesStorage.remove(key)
        DataStorageType.FILE -> impl.fileStorage.remove(key)
    }
}
