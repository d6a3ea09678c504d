/*
 * Shows a league championship's questions in a recycler list and lets the user make picks on them.
 * Taps on list items are routed to this fragment's own view model. Each time the fragment resumes,
 * it subscribes to the activity-shared view model's primary info. Each emission of that info
 * passes the extra match and scorer info on, requests the questions, and fills the header texts
 * and prizes. A Loaded view state replaces the list contents, and both observations are stopped
 * again on pause.
 */
package norbevel.novi.sportsbook.fragments.novileague_champ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueChampQuestionsBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PrimaryInfoModel
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueGameBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueNobodyScorerBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeaguePlayerScorerBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueSuperGameBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueTeamNamesBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ.NoviLeagueChampQuestionsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class NoviLeagueChampQuestionsFragment : BaseFragment<NoviLeagueChampQuestionsViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(isOpen: Boolean): NoviLeagueChampQuestionsFragment {
            val fragment = NoviLeagueChampQuestionsFragment()
            val args = Bundle()
            args.putBoolean(MODEL_ARG, isOpen)
            fragment.arguments = args

            return fragment
        }

        private const val MODEL_ARG = "NovileagueContainerViewModel.MODEL_ARG"
    }

    /**
     * The view model is created on first access and scoped to this fragment rather than to the
     * activity.
     */
    private val viewModelLazy = lazy {
        getViewModel(NoviLeagueChampQuestionsViewModel::class)
    }
    override val viewModel by viewModelLazy

    // Shared with the hosting activity
    private val mainViewModelLazy = lazy {
        // The lambda casts the hosting activity, so this view model must not be read before the
        // fragment is attached.
        getSharedViewModel<NoviLeagueMainViewModel>(from = { activity as ViewModelStoreOwner })
    }
    private val mainViewModel by mainViewModelLazy

    /**
     * This is null until onCreateView runs, so every access uses a safe call.
     */
    private var binding: FragmentNoviLeagueChampQuestionsBinding? = null

    private var adapterBinderQuestions: AdapterBinder? = null

    /**
     * This holds GONE until initLayout reads the isOpen argument.
     */
    private var infoVisibility = View.GONE

    override fun getLayoutRes(): Int {
        return R.layout.fragment_novi_league_champ_questions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // manager.
        binding = FragmentNoviLeagueChampQuestionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {

        // selectScorer() and selectNobodyScorer() are called once here and their return values are
        // handed to the binders. The other binders get lambdas that call the view model on every
        // tap.
        adapterBinderQuestions = getAdapterBinder(
            NoviLeagueGameBinder {
                viewModel.placePredictionSimpleGame(it)
            },
            NoviLeagueSuperGameBinder(
                { model -> viewModel.selectFirstScore(model) },
                { model -> viewModel.selectSecondScore(model) },
                { viewModel.handleButtonTap() }
            ),
            NoviLeagueTeamNamesBinder(),
            NoviLeaguePlayerScorerBinder(viewModel.selectScorer()),
            NoviLeagueNobodyScorerBinder(viewModel.selectNobodyScorer())
        )

        // An adapter already on the recycler is kept rather than replaced.
        if (binding?.novileagueMatchesRecycler?.adapter == null) {
            binding?.novileagueMatchesRecycler?.adapter = adapterBinderQuestions
        }

        // A missing argument counts as false. For example, newInstance(true) gives VISIBLE, while
        // newInstance(false) or no bundle gives GONE.
        infoVisibility = if (arguments?.getBoolean(MODEL_ARG) == true) View.VISIBLE else View.GONE
        binding?.initLayout?.prizesView?.visibility = infoVisibility
        binding?.initLayout?.prizesContainer?.visibility = infoVisibility
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> {
                // The result is cast to a list and handed to the adapter binder. Error, Loading
                // and Message states leave the screen unchanged.
                adapterBinderQuestions?.submitList(viewState.result as List<*>)
            }
            is ViewState.Error -> {
            }
            is ViewState.Loading -> {
            }
            is ViewState.Message -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This undoes the observation registered in onResume, keeping the two in step across pause
        // and resume cycles.
        viewModel.stopObservation(viewLifecycleOwner)
        mainViewModel.stopObservation(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.observePrimaryInfo(viewLifecycleOwner, Observer<PrimaryInfoModel> {
            // Extra info is set before getQuestions, so the request is made once the view model
            // holds this emission's match and scorer info.
            viewModel.setExtraInfo(it.extraMatchInfo, it.extraScorerInfo)
            viewModel.getQuestions()
            updateViews(it.title, it.description)
            binding?.initLayout?.prizesView?.bind(it.awards)
        })

        // This is requested after the observer is registered.
        mainViewModel.getSecondaryInfo()
    }

    /**
     * Title and description are parsed as HTML in legacy mode; nothing happens if the binding is
     * null.
     */
    private fun updateViews(title: String, description: String) = binding?.run {
        initLayout.prizesTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        initLayout.prizesInfo.text =
            HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
