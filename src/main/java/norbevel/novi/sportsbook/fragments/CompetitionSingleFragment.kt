/*
 * Shows one competition as a list in a RecyclerView. Each time the screen resumes, it asks
 * CompetitionSingleViewModel to load data using the navigation arguments, and render pushes
 * Loading and Loaded results into a single adapter that handles several row types. The shared
 * HomeViewModel is told whether the view is special, and that flag also sets the root background
 * to transparent or white. The binding from onCreateView must exist before initLayout runs;
 * otherwise the null-safe calls leave the RecyclerView without an adapter. onPause stops the view
 * model's observation, and the next onResume starts a fresh fetch.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentCompetitionsSingleBinding
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.CompetitionSingleTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialBetViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.CompetitionSingleViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class CompetitionSingleFragment :
    BaseFragment<CompetitionSingleViewModel>() {

    /**
     * Assigned in onCreateView; while it is null, every binding?. call below quietly does nothing.
     */
    private var binding: FragmentCompetitionsSingleBinding? = null

    override val viewModel: CompetitionSingleViewModel by viewModel()

    private val homeViewModel: HomeViewModel by sharedViewModel()

    private val args: CompetitionSingleFragmentArgs by navArgs()

    private var adapterBinder: AdapterBinder? = null

    private var eventId = -1

    /**
     * This is the competition id passed to fetchDataCompetitionModel, taken from the eventId
     * navigation argument.
     */
    fun getEventId(): Int {
        return args?.eventId ?: -1
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_competitions_single
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCompetitionsSingleBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }
    

    override fun render(viewState: ViewState) {
        if (viewState is ViewState.Loading) {
            // The Loading and Loaded states both submit their result as a list, and a result that
            // is not a List becomes null through the safe cast.
            this.adapterBinder?.submitList(viewState.result as? List<*>)
        } else if (viewState is ViewState.Loaded) {
            this.adapterBinder?.submitList(viewState.result as? List<*>)
        } else if (viewState is ViewState.Error) {
            // Errors are not shown on this screen.
        }
    }

    override fun initLayout(view: View) {
            // An existing adapter is kept across view recreations instead of being rebuilt. The
            // league binder receives viewModel.expandCollapseLeague.
            adapterBinder = adapterBinder ?: this.getAdapterBinder(
                LoadingBinder(),
                PreLiveLeagueViewBinder(viewModel.expandCollapseLeague),
                PreLiveBetViewBinder(),
                SpecialBetViewBinder(),
                PreliveEventOddsBinder(),
                CompetitionSingleTitleBinder(),
                PreliveEventFooterBinder()
            )
        // The adapter is attached only when the RecyclerView has none yet, so an attached adapter
        // is not replaced.
        if (this.binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = adapterBinder
        }
    }

    override fun onResume() {
        super.onResume()

        // The fetch runs on every resume, so coming back to this screen reloads the competition
        // with the same arguments.
        val isSpecial = args?.isSpecial ?: false
        viewModel.fetchDataCompetitionModel(competitionId = getEventId(), captionTitle = args?.captionTitle, isSpecial = isSpecial)
        homeViewModel.postSpecialView(isSpecial)
        binding?.rootLayout?.let { layout ->
            context?:return
            layout.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    if (isSpecial) R.color.transparent else R.color.white
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Observation is tied to the view lifecycle owner and stopped on every pause.
        viewModel.stopObservation(viewLifecycleOwner)
    }

}
