/*
 * Builds bet builder callbacks around a bet slip view model: showAlert returns a lambda that shows
 * a bottom sheet with yes and no buttons. No only dismisses the sheet. Yes dismisses it, then asks
 * the view model to toggle the bet builder with the session's context id and, in the callback it
 * passes, deactivate it for the event. The activity is held weakly, so resources and the fragment
 * manager are looked up on each use, and the sheet is not shown once the activity is gone.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import java.lang.ref.WeakReference
import novi.norbevel.library.account.NoviAccountStorage

class BetBuilderImpl(
    private val activity: WeakReference<FragmentActivity>,
    private val betSlipViewModel: BetSlipViewModel
) : BetBuilderConformer {

    override fun showAlert(eventId: Int): (Unit) -> Unit {
        return {
            val message = activity?.get()?.resources?.getString(R.string.title_message_bet_builder_lose_bets)
            val positiveAction =
                activity.get()?.resources?.getString(R.string.yes) to bottomSheetActionProceed(eventId)
            val negativeAction =
                activity.get()?.resources?.getString(R.string.no) to bottomSheetActionCancel
            val neutralAction: ((Unit) -> Unit) = {}

            BottomMessageFragment(
                BottomMessageModel(
                    true,
                    null,
                    message,
                    firstBtnPair = positiveAction,
                    secondBtnPair = negativeAction,
                    collapsedAction = neutralAction
                )
            )
                .onDismissCallback { }
                .let { fragment ->
                    activity?.get()?.supportFragmentManager?.let { fragmentManager ->
                        fragment.show(fragmentManager, BottomMessageFragment::class.java.name)
                    }
                }
        }
    }

    private fun bottomSheetActionProceed(eventId: Int): ((BottomMessageFragment) -> Unit) {
        return { bottomMessageFragment ->
            bottomMessageFragment.safeDismiss()

            // Null when there is no user session; it is still passed on.
            val context = NoviAccountStorage.shared.userSession?.betBuilderBetContextId
            betSlipViewModel.singleToggleBetBuilder(context) {
                betSlipViewModel.toggleBetBuilder(isActive = false, eventID = eventId)
            }
        }
    }

    private val bottomSheetActionCancel: ((BottomMessageFragment) -> Unit) = { it.safeDismiss() }

    override fun onBetBuilderToggle(eventId: Int): ((Boolean) -> Unit) {
        // The flag is inverted: a callback with true calls toggleBetBuilder with isActive false
        // for the event.
        return { isEnabled ->
            betSlipViewModel.toggleBetBuilder(!isEnabled, eventId)
        }
    }

}
