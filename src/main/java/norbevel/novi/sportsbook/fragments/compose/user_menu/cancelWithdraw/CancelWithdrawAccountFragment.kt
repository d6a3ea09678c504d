/*
 * Hosts the full-screen cancel-withdraw account page as a ComposeView, with content drawn by an
 * injected view factory from the view model's view state. Data is fetched and observers are active
 * only between resume and pause. A goToSettings event routes to the account details menu, and each
 * pause clears the factory's model.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class CancelWithdrawAccountFragment : Fragment() {

    private val viewModel: CancelWithdrawAccountViewModel by viewModel()
    private val viewFactory: CancelWithdrawAccountViewFactory by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.goToSettings.observe(viewLifecycleOwner) {
            // If the fragment is no longer attached to an activity, the navigation is skipped.
            activity?.let {
                ActivityRouter.gotoAccount(it, UserMenuViewModel.MenuFragmentTypes.AccountDetails)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserversWithLifeCycle(this)
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(this)
        // This runs after observers are unregistered, and the next onResume fetches data again to
        // rebuild the model.
        viewModel.clearViewFactoryModel()
    }
}
