package com.google.firebase.analytics.ktx

import android.os.Bundle

/**
 * Stand-in for the event parameter builder of the Firebase Analytics extensions, which are not
 * served here. Collects parameters into [bundle] for
 * [com.google.firebase.analytics.FirebaseAnalytics.logEvent].
 */
class ParametersBuilder {

    val bundle = Bundle()

    /**
     * Strings only, whereas the library also takes numbers.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
