/*
 * Shows a Compose screen inside a Fragment, with the view model and view factory resolved lazily
 * from Koin on first access. onCreateView returns a ComposeView whose content hands the view
 * model's current viewState value to the factory to render. Observation is started and data
 * fetched on every resume, then observation stops on pause.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel

class TransactionHistoryAccountFragment : Fragment() {
    private val viewModel: TransactionHistoryAccountViewModel by lazy { getViewModel<TransactionHistoryAccountViewModel>()}
    private val viewFactory: TransactionHistoryAccountViewFactory by lazy { getKoin().get<TransactionHistoryAccountViewFactory>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent{
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached before fetchData runs, and both repeat on every resume, so the
        // fetch happens again each time the fragment returns to the foreground.
        viewModel.startObserversWithLifeCycle(this)
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
    }


    @Composable
    fun DefaultPreview() {
        // The preview builds the factory directly instead of through Koin and renders a Loaded
        // state holding a default-constructed model.
        val pipline = TransactionHistoryAccountPipelines()
        val viewFactory = TransactionHistoryAccountViewFactory(pipline)

        val previewModel = TransactionHistoryAccountViewFactoryModel()

        viewFactory.handleState(ViewState.Loaded(previewModel))
    }

}
