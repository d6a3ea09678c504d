/*
 * Hosts a Compose casino history screen in a fragment and draws whatever view state the view model
 * holds through the injected view factory. Observers are attached on resume and detached on pause,
 * so they stay active only while the fragment is in the foreground. Each resume also requests the
 * casino history and fetches data again.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.CasinoHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class CasinoHistoryAccountFragment : Fragment() {

    private val viewModel: CasinoHistoryAccountViewModel by viewModel()
    private val viewFactory: CasinoHistoryAccountViewFactory by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext())

        composeView.setContent {
            // The state is read inside the composition, so a change to viewState recomposes.
            viewFactory.handleState(
                viewModel.viewState.value
            )
        }

        return composeView
    }

    override fun onResume() {
        super.onResume()

        viewModel.startObserversWithLifeCycle(this)
        // getCasinoHistory() returns a function, which is called here at once with Unit.
        viewModel.getCasinoHistory().invoke(Unit)
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserversWithLifeCycle(this)
    }
}
