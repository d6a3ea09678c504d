/*
 * Passes each broadcast through a chain of early returns. Any one of these ends it silently: a
 * different action, no extras, a status that is missing or not a Status, a code other than
 * success, or a missing consent intent. Only a full success reaches the callback.
 */
package norbevel.novi.sportsbook.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the verification SMS found by the SMS User Consent API and hands on the intent that
 * asks the user to share it. A timeout or any other status hands on nothing.
 */
class SmsVerificationReceiver(private val onConsentIntent: (Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        // getParcelable without a class argument is deprecated on newer API levels; the
        // suppression keeps this call as written.
        @Suppress("DEPRECATION")
        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        onConsentIntent(consentIntent)
    }
}
