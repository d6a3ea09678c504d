/*
 * Sends custom events to Firebase Analytics, adding a user id and a formatted timestamp to each
 * one. Each fireEvent call starts a coroutine on Dispatchers.IO in a new scope and returns at
 * once.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage

/**
 * Responsible to Log custom events to FirebaseAnalytics
 */
class NoviAnalytics(private val app: VelbetecApplication) {
    /**
     * Fetched again inside every coroutine before use, so it is always set before logEvent.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun fireEvent(event: EVENTS?, userId: String? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            firebaseAnalytics = FirebaseAnalytics.getInstance(app.applicationContext)

            val params = ParametersBuilder().apply {
                // If no userId is passed and the session is null, the string "null" is sent.
                param(
                    "userId",
                    userId
                        ?: NoviAccountStorage.shared.userSession?.profileId.toString()
                )
                // The timestamp is left out whenever formatting returns null.
                Date(Calendar.getInstance().timeInMillis).toStringFormat(DateFormatType.longDateAndShortTime)?.let {
                    param("timeStamp", it)
                }
            }

            // A null event is logged under an empty event name.
            firebaseAnalytics.logEvent(event?.value ?: "", params.bundle)

        }
    }
}
