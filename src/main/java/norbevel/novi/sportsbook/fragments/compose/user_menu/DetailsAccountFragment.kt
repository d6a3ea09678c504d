/*
 * Shows the account details screen in Compose and renders the view model's current state through
 * the injected view factory. While the view is built, the fragment gives the view model a logout
 * callback and two localized strings it needs. Observers are attached with a data fetch on resume
 * and removed on pause.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.DetailsAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DetailsAccountFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = DetailsAccountFragment()
    }

    private val viewModel: DetailsAccountViewModel by viewModel()
    private val viewFactory: DetailsAccountViewFactory by inject()
    private val userViewModel: UserViewModel by viewModel()

    /**
     * The view model calls this callback. It asks the user view model to log out, and when logout
     * reports back, it pops the top entry of the parent fragment manager's back stack.
     */
    private val performLogOut: (action: Unit) -> Unit = {
        userViewModel.logout { parentFragmentManager.popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext())

        composeView.setContent {
            viewFactory.handleState(
                viewModel.viewState.value
            )
        }

        // This runs in onCreateView, so the callback and strings are handed over again each time
        // the view is recreated.
        viewModel.setLogOut(performLogOut)

        //getting other and casino unlimited strings from resources and pass to the viewModel
        val other = composeView.context.getString(R.string.other_item)
        val unlimited = composeView.context.getString(R.string.account_casino_unlimited)
        // The strings are read from the view's context because the view model has no resources of
        // its own.
        viewModel.initNeedItStrings(other, unlimited)

        return composeView
    }

    override fun onResume() {
        super.onResume()

        viewModel.startObserversWithLifeCycle(this)
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(this)
    }
}
