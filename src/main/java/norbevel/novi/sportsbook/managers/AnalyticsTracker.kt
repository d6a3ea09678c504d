/*
 * Sends AppsFlyer events for the start and completion of registration, for login and for deposits.
 * Each method makes one trackEvent call with the application as context and a map that sets
 * platform to "android".
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.VelbetecApplication
import com.appsflyer.AppsFlyerLib

class AnalyticsTracker(private val app: VelbetecApplication,
                       private val appsFlyerLib: AppsFlyerLib
)
{
    /**
     * These constants hold the event names and the parameter key sent with each event.
     */
    object EventNames
    {
        const val PLATFORM = "platform"
        const val AF_DEPOSIT = "af_complete_deposit"
        const val AF_REGISTRATION_START = "af_start_registration"
        const val AF_COMPLETE_REGISTRATION = "af_complete_registration"
        const val AF_FIRST_DEPOSIT = "af_complete_first_deposit"
    }

    fun trackRegistrationStart()
    {
        appsFlyerLib.trackEvent(app, EventNames.AF_REGISTRATION_START, mapOf(EventNames.PLATFORM to "android"))
    }

    fun trackRegistrationComplete()
    {
        appsFlyerLib.trackEvent(app, EventNames.AF_COMPLETE_REGISTRATION, mapOf(EventNames.PLATFORM to "android"))
    }

    /**
     * Sends the same event name as trackRegistrationComplete, so the two calls cannot be told
     * apart in the data that is recorded.
     */
    fun trackRegistrationSuccess()
    {
        appsFlyerLib.trackEvent(app, EventNames.AF_COMPLETE_REGISTRATION, mapOf(EventNames.PLATFORM to "android"))
    }

    fun trackLogin()
    {
        // The login event name is written inline here and is not part of EventNames.
        appsFlyerLib.trackEvent(app, "af_login", mapOf(EventNames.PLATFORM to "android"))
    }

    fun trackFirstDeposit()
    {
        appsFlyerLib.trackEvent(app, EventNames.AF_FIRST_DEPOSIT, mapOf(EventNames.PLATFORM to "android"))
    }

    fun trackDeposit()
    {
        appsFlyerLib.trackEvent(app, EventNames.AF_DEPOSIT, mapOf(EventNames.PLATFORM to "android"))
    }
}
