package com.google.firebase.remoteconfig

/**
 * Stand-in for one remote config value of the Firebase SDK, which is not served here.
 *
 * Wraps the raw string that came from the active config, the defaults, or neither.
 */
class FirebaseRemoteConfigValue internal constructor(private val raw: String?) {

    /** The raw value, or an empty string when the key is in neither the active config nor the defaults. */
    fun asString(): String = raw ?: ""

    /** True for "1", "true", "t", "yes", "y" and "on" (any case); false for anything else. */
    fun asBoolean(): Boolean = raw?.trim()?.lowercase() in TRUE_WORDS

    private companion object {
        /**
         * Other values read false here; Firebase throws IllegalArgumentException for unrecognised
         * ones.
         */
        val TRUE_WORDS = setOf("1", "true", "t", "yes", "y", "on")
    }
}
