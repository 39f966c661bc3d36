package com.linkedin.audiencenetwork.core.internal.persistence

/**
 * Defines the storage types (shared preferences, file storage).
 */
internal enum class DataStorageType {
    /**
     * Constants are stored by name; renaming one breaks reading existing entries.
     */
    SHARED_PREFERENCES,
    FILE
}
