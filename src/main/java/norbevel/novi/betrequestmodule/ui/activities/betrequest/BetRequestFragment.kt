/*
 * Hosts the bet request sheet as a dialog fragment whose only view is a ComposeView drawn by
 * BetRequestViewFactory. The view model is created lazily with fresh pipelines and a Zendesk
 * sender. The view factory takes viewModel.pipelines, so the views and the view model share one
 * set. Observation starts in onViewCreated and is torn down in onDestroyView, both against the
 * view lifecycle owner.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.ZenDeskSupportForBetRequestViewModel

/**
 * The bet request sheet: the user describes a bet, optionally for a match, and it is sent to
 * support as a ticket. A match given to show is preselected.
 */
class BetRequestFragment : DialogFragment() {

    companion object {
        const val TAG = "BetRequestFragment"

        /**
         * The match is set on the new instance before show; with null the form opens without a
         * preselected match.
         */
        fun show(activity: FragmentActivity, betRequestMatchModel: BetRequestMatchModel? = null) {
            BetRequestFragment().apply { matchModel = betRequestMatchModel }
                .show(activity.supportFragmentManager, TAG)
        }
    }

    private var matchModel: BetRequestMatchModel? = null

    /**
     * ViewModelProvider keeps one instance in this fragment's store, so the initializer runs only
     * when none exists yet.
     */
    private val viewModel: BetRequestViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                BetRequestViewModel(
                    requireActivity().application,
                    BetRequestPipelines(),
                    ZenDeskSupportForBetRequestViewModel()
                )
            }
        })[BetRequestViewModel::class.java]
    }

    private val viewFactory by lazy { BetRequestViewFactory(viewModel.pipelines) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { viewFactory.handleState(viewModel.viewState.value) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.fetchData()
        // The match is posted after observation has started; postValue delivers it later on the
        // main thread.
        matchModel?.let { viewModel.pipelines.selectedMatch.postValue(it) }
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while viewLifecycleOwner is still available.
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.stopObservation(viewLifecycleOwner)
        super.onDestroyView()
    }
}
