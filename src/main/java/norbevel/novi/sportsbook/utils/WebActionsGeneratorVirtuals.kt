/*
 * Turns a web page's JSON payload into a deferred action chosen by name. "virtuals" removes or
 * toggles a bet-slip entry keyed by compositeId, "Casino_Virtuals" opens the payload's url in the
 * casino browser, and any other name yields a lambda that does nothing. Each lambda reads
 * actionObject only when it is invoked, not when getAction builds it.
 */
package norbevel.novi.sportsbook.utils

import android.webkit.WebView

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker

import com.google.gson.JsonObject

import novi.norbevel.library.managers.BetSlipManager

class WebActionsGeneratorVirtuals(
    private val webView: WebView,
    private val analyticsTracker: AnalyticsTracker?,
    private val actionObject: JsonObject,
    var closeAction: (() -> Unit)?
) {

    /**
     * Callers must invoke the returned lambda for anything to happen. A payload missing a required
     * key makes the lambda return silently.
     */
    fun getAction(actionName: String): () -> Unit {
        return when (actionName) {
            "virtuals" -> {
                // add to or remove from the betslip
                {
                    // A payload with compositeId and Price but no status is treated as a
                    // toggle when the lambda runs.
                    if (actionObject.has("compositeId") && actionObject.has("Price")) {
                        val compositeId =
                            actionObject.get("compositeId").asString

                        // The key is read with a capital P, unlike compositeId and status.
                        val price = actionObject.get("Price").asDouble

                        // Only a status equal to removeFromBetslip's caseValue removes. Any other
                        // status value falls through to the toggle branch, just as a missing
                        // status does.
                        if (actionObject.has("status") && actionObject.get("status").asInt == VirtualsBetsStatus.removeFromBetslip.caseValue) {
                            // Looks the entry up by compositeId. If none is found, nothing is
                            // removed, and a null marketId is passed as -1.
                            BetSlipManager.getBetSlipItem()(compositeId)?.let {
                                BetSlipManager.removeBet(
                                    compositeId,
                                    it.marketId ?: -1
                                )
                            }
                        } else {
                            BetSlipManager.toggleBet(compositeId, price = price)
                        }
                    }
                }

            }
            "Casino_Virtuals" -> {
                {
                    // Without a url key the action does nothing.
                    if (actionObject.has("url")) {
                        val url = actionObject.get("url").asString
                        ActivityRouter.gotToBrowserCasino(webView.context, url)
                    }
                }
            }

            else -> { {} }
        }
    }

}
