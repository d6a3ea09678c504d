/*
 * Adds a bet slip fragment to the given container when none is tagged yet, or re-shows an existing
 * one only when force is true, with null counting as false. BetSlipFragment.lock is held
 * throughout, so the tag check and add are not interleaved between calls.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import kotlinx.coroutines.delay

suspend fun showBetSlipJob(activity: FragmentActivity, force: Boolean?, frameId: Int, closeAction: ((forceClose: Boolean) -> Unit)?) {
    BetSlipFragment.lock.lock()
    try {
        var prev: Fragment? = activity.supportFragmentManager.findFragmentByTag("BetSlipFragment")

        if (prev == null) {
            val betSlip = BetSlipFragment()
            betSlip.closeAction = closeAction

            activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down)
                    .add(frameId, betSlip, "BetSlipFragment")
                    .commit()

            // Runs the add at once, so the next tag lookup finds this fragment.
            activity.supportFragmentManager.executePendingTransactions()

            // The lock stays held for 500 ms after adding, so other calls wait until then.
            delay(500L)
        } else if (force == true && prev is BetSlipFragment) {
            prev.showBetSlip()
        }
    } finally {
        BetSlipFragment.lock.unlock()
    }
}
