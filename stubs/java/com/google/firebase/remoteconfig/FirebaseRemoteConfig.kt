package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Remote Config, which is not served here.
 *
 * Keeps three key-value sets in memory, as the real service does on a device:
 * - the published values ([setPublishedValues] plays the part of the console that publishes them),
 * - the fetched values, copied from the published ones by [fetch],
 * - the active values, copied from the fetched ones by [activate]; the getters read these first
 *   and then the in-app defaults ([setDefaultsAsync]).
 * A fetch within the minimum fetch interval of the last one keeps the values already fetched; a fetch
 * before anything is published fails, as one that cannot reach the service does.
 * Tasks are the served Play services tasks, so listeners run on the main thread.
 */
class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, String> = emptyMap()
    /**
     * These sets live in memory only and are lost when the process ends, whereas the service keeps
     * fetched and active configs on the device.
     */
    private var published: Map<String, String>? = null
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var lastFetchMillis = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(lock) { this.settings = settings }
        return Tasks.forResult<Void?>(null)
    }

    /** In-app defaults, read when the active config lacks a key; values are kept as strings. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(lock) { this.defaults = defaults.mapValues { it.value.toString() } }
        return Tasks.forResult<Void?>(null)
    }

    /** Publishes a new config, as the console does; the app sees it after its next fetch and activate. */
    fun setPublishedValues(values: Map<String, String>) {
        synchronized(lock) { published = values.toMap() }
    }

    /** Takes the published values unless the last fetch is younger than the minimum fetch interval. */
    fun fetch(): Task<Void?> {
        synchronized(lock) {
            // This failure is a plain IllegalStateException, whereas the library fails with a
            // FirebaseRemoteConfigException subclass.
            if (published == null) return Tasks.forException(IllegalStateException("no config is published"))
            val now = System.currentTimeMillis()
            val cached = fetched != null &&
                now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000
            if (!cached) {
                fetched = published
                lastFetchMillis = now
            }
        }
        return Tasks.forResult<Void?>(null)
    }

    /** Makes the fetched values active; the result is false when they are the active ones already. */
    fun activate(): Task<Boolean> {
        val changed = synchronized(lock) {
            val values = fetched
            if (values == null || values == active) {
                false
            } else {
                active = values
                true
            }
        }
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        synchronized(lock) { FirebaseRemoteConfigValue(active[key] ?: defaults[key]) }

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
