package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Stand-in for Firebase Analytics, which is not served here.
 *
 * There is no collection server to send to, so logged events are written to the device log and
 * kept in memory ([loggedEvents], newest last, at most [MAX_KEPT_EVENTS]). An event whose name is
 * not 1 to 40 letters, digits or underscores starting with a letter is dropped, as analytics does.
 */
class FirebaseAnalytics private constructor() {

    private val events = ArrayDeque<Pair<String, Bundle?>>()

    val loggedEvents: List<Pair<String, Bundle?>>
        get() = synchronized(events) { events.toList() }

    fun logEvent(name: String, params: Bundle?) {
        if (!VALID_NAME.matches(name)) {
            Log.w(TAG, "Event dropped, invalid name: \"$name\"")
            return
        }
        synchronized(events) {
            events.addLast(name to params?.let { Bundle(it) })
            if (events.size > MAX_KEPT_EVENTS) events.removeFirst()
        }
        Log.i(TAG, "Event $name $params")
    }

    companion object {
        const val MAX_KEPT_EVENTS = 500
        private const val TAG = "FirebaseAnalytics"
        /**
         * Only the form of the name is checked, so names with reserved prefixes such as firebase_
         * or google_ are kept, whereas analytics rejects them.
         */
        private val VALID_NAME = Regex("[A-Za-z][A-Za-z0-9_]{0,39}")
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
