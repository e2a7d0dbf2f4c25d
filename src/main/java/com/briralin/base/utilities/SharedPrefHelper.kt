package com.briralin.base.utilities

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Shared preference helper
 */
class SharedPrefHelper(@ApplicationContext val context: Context) {
    /**
     * Must be assigned before any other member is used, or access throws
     * UninitializedPropertyAccessException. The constructor's context is not used to create it.
     */
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Get preference instance
     * @return SharedPreferences
     */
    val prefInstance: SharedPreferences
        get() = mSharedPreferences.let {
            // Hands back the same instance every time, not a copy.
            it
        }

    /**
     * Save preference String value
     * @param key
     * @param value
     */
    fun put(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        mSharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Save preference int value
     * @param key
     * @param value
     */
    fun put(key: String, value: Int) {
        mSharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * Save preference float value
     * @param key
     * @param value
     */
    fun put(key: String, value: Float) {
        mSharedPreferences.edit().putFloat(key, value).apply()
    }

    /**
     * Save preference long value
     * @param key
     * @param value
     */
    fun put(key: String, value: Long) {
        mSharedPreferences.edit().putLong(key, value).apply()
    }

    /**
     * Save preference boolean value
     * @param key
     * @param value
     */
    fun put(key: String, value: Boolean) {
        mSharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Read preference String value
     * @param key
     * @param defaultValue used if preference is not stored
     * @return String
     */
    operator fun get(key: String, defaultValue: String): String? {
        return mSharedPreferences.getString(key, defaultValue)
    }

    /**
     * Read preference int value
     * @param key
     * @param defaultValue used if preference is not stored
     * @return int
     */
    operator fun get(key: String, defaultValue: Int): Int {
        // The overload is picked by the default's type: get(key, 0) reads an Int and get(key, 0L)
        // reads a Long. Reading a key stored as another type throws ClassCastException.
        return mSharedPreferences.getInt(key, defaultValue)
    }

    /**
     * Read preference float value
     * @param key
     * @param defaultValue used if preference is not stored
     * @return float
     */
    operator fun get(key: String, defaultValue: Float): Float {
        return mSharedPreferences.getFloat(key, defaultValue)
    }

    /**
     * Read preference boolean value
     * @param key
     * @param defaultValue used if preference is not stored
     * @return boolean
     */
    operator fun get(key: String, defaultValue: Boolean): Boolean {
        return mSharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Read preference long value
     * @param key
     * @param defaultValue used if preference is not stored
     * @return Long
     */
    operator fun get(key: String, defaultValue: Long): Long {
        return mSharedPreferences.getLong(key, defaultValue)
    }

    /**
     * Delete preference
     * @param key preference to delete
     */
    fun delete_pref(key: String) {
        // After removal, reads of this key return the caller's default.
        mSharedPreferences.edit().remove(key).apply()
    }
}
