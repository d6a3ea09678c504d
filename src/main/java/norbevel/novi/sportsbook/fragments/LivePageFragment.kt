/*
 * Shows the live betting page: a vertical list of headlines, hot-right-now games, sport and league
 * headers, live and favourite games, plus a horizontal banner strip and filter tabs. Click lambdas
 * kept as fields are handed to the list binders in initLayout, and each one either calls the
 * shared LivePageViewModel or opens another screen through ActivityRouter. Data reaches the list
 * through render, which hands list results to onResult for submission to the adapter. onResume
 * starts banner, filter and favourite-limit observation and fetches data, while onPause removes
 * the SignalR observable, destroys the controllers and stops banner observation, so the two must
 * stay paired.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentLivePageBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowViewModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.FavouriteHeaderBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.HeadlinesBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.HotRightNowBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameDefaultBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameDefaultFavBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameExtraFavScoreBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameExtraScoreBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameTennisBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameTennisFavBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveLeagueBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveSportBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.binders.banners.BannerItemPlainBinder
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.utils.delegates.BannerConformer
import norbevel.novi.sportsbook.utils.delegates.BannerConformerImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.SportBookStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LivePageFragment : BaseFragment<LivePageViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_live_page

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so its state, such as
     * gotoTopList, is shared with other fragments of that activity.
     */
    override val viewModel: LivePageViewModel by sharedViewModel()

    private val viewModelHome: HomeViewModel by sharedViewModel()

    private val analytics: NoviAnalytics by inject()

    /**
     * Opens the virtuals URL held in SportBookStorage in a web view, and does nothing while the
     * fragment has no activity.
     */
    private val actionVirtualLive: (onSingleClickUnit) = {
        activity?.let {
            ActivityRouter.gotoWebViewScreen(
                it,
                SportBookStorage.shared.virtuals?.url,
                true
            )
        }
    }

    private val actionBannerScreen: (onCustomBannerItemClick<BannersScreen>) = {
        viewModelHome.postBannersScreen(it)
    }

    /**
     * Lazy, so it is built on first use in initLayout, when the activity exists; the WeakReference
     * lets the conformer reach the activity without keeping it alive.
     */
    private val bannerConformer: BannerConformer by lazy {
        BannerConformerImp(
            WeakReference(activity),
            userViewModel,
            actionVirtualLive,
            this.analytics,
            actionBannerScreen
        )
    }

    /**
     * HotRightNowBinder requires a filter callback, and taps on it have no effect on this page.
     */
    private val hotRightNowFilterAction: (onFilterTapped) = { }

    private val liveHeadlinesAction: (Int) -> Unit = {
        goToLiveEvent(it)
    }

    private val preLiveHeadLinesAction: (Int) -> Unit = {
        goToPreLiveEvent(it)
    }

    private val hotRightNowAction: (LiveHotRightNowViewModel) -> Unit = {
        goToLiveEvent(it.betContextId)
    }

    /**
     * The triple carries the bet context id first, the kind of click second and a third value
     * passed on to the favourite calls; any click kind not listed falls through to the no-op
     * branch.
     */
    private val liveGameAction: (liveEventTrioActions) = {
        when (it.second) {
            LiveGameActionClick.EXPAND_COLLAPSE -> {
                viewModel.onFavouriteExpandCollapseSingle(it.first, it.third)
            }
            LiveGameActionClick.FAVOURITE -> {
                viewModel.onFavouriteChange(it.first, it.third)
            }
            LiveGameActionClick.GAME -> {
                goToLiveEvent(it.first)
            }
            LiveGameActionClick.TOOLTIP -> {
                viewModel.getTooltip(it.first)
            }
            LiveGameActionClick.TOOLTIP_DISMISS -> {
                viewModel.clearTooltip()
            }
            else -> {
                // noop
            }
        }
    }

    /**
     * Navigates only when the fragment is attached and the id is non-null; otherwise the tap is
     * dropped silently.
     */
    private fun goToLiveEvent(betContextId: Int?) {
        activity?.let { fragmentActivity ->
            (betContextId)?.let {
                ActivityRouter.gotoLiveEventScreen(
                    fragmentActivity,
                    betContextId
                )
            }
        }
    }

    private fun goToPreLiveEvent(betContextId: Int?) {
        activity?.let { fragmentActivity ->
            (betContextId)?.let {
                ActivityRouter.gotoPreliveEventScreen(
                    fragmentActivity,
                    betContextId
                )
            }
        }
    }

    /**
     * The list adapter is rebuilt on every initLayout, whereas the banner adapter below is created
     * once per fragment instance.
     */
    private var liveAdapterBinder: AdapterBinder? = null
    private var bannerAdapterBinder: AdapterBinder? = null
    /**
     * Set in onCreateView; every use goes through safe calls, so calls made while no view exists
     * do nothing.
     */
    private var binding: FragmentLivePageBinding? = null

    /**
     * Holds the first filter from the latest non-empty filter list and keeps its old value when an
     * empty or null list arrives.
     */
    private var filterAll: FilterModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLivePageBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        liveAdapterBinder = this.getAdapterBinder(
            LoadingBinder(),
            HeadlinesBinder(
                liveHeadlinesAction,
                preLiveHeadLinesAction,
                viewModel.positionHeaderHeadline
            ),
                HotRightNowBinder(
                liveGameAction,
                hotRightNowFilterAction
            ),
            LiveSportBinder(viewModel.liveSportHeaderAction, viewModel.sportHeaderPair),
            LiveLeagueBinder(viewModel.liveLeagueHeaderAction),
            LiveGameDefaultBinder(liveGameAction),
            LiveGameExtraScoreBinder(liveGameAction),
            LiveGameTennisBinder(liveGameAction),
            FavouriteHeaderBinder(),
            LiveGameDefaultFavBinder(liveGameAction,this),
            LiveGameTennisFavBinder(liveGameAction,this),
            LiveGameExtraFavScoreBinder(liveGameAction,this),
            PreliveEventFooterBinder()
        )

        // Only the adapter is set here, so the recycler's layout manager must come from the layout
        // itself; didTapped relies on it being a LinearLayoutManager.
        binding?.recyclerView?.adapter = liveAdapterBinder

        // The first callback forwards the chosen tab to tabSelected; the second scrolls the main
        // list back to its first item.
        binding?.filterTabs?.setActions({ tabSelected(it) }, {
            binding?.recyclerView?.smoothScrollToPosition(0)
        })

        // A pull-to-refresh reloads through the view model, and the spinner is cleared later by
        // onResult or by an Error state in render.
        binding?.liveSwipeRefresh?.setOnRefreshListener {
            viewModel.fetchData()
        }

        // Because this adapter outlives view recreation, it keeps its last banner list when the
        // view is rebuilt.
        if (bannerAdapterBinder == null) {
            bannerAdapterBinder = getAdapterBinder(BannerItemPlainBinder(bannerConformer.showBannerAction()))
        }

        binding?.recyclerBanners?.let {
            // Attaches the adapter and a horizontal layout manager only if none is set yet, so a
            // second initLayout on the same view does not replace them.
            if (it.adapter == null)
                it.adapter = bannerAdapterBinder
            if (it.layoutManager == null)
                binding?.recyclerBanners?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        binding?.recyclerView?.disableChangeAnimation()
    }

    /**
     * Loading and Loaded both show their result when it is a list, so cached data can appear while
     * a refresh runs. Errors stop the refresh spinner and leave the current list as it is.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Error -> {
                binding?.liveSwipeRefresh?.isRefreshing = false
            }
            is ViewState.Loaded -> {
                (viewState.result as? List<Any>)?.let {
                    onResult(it)
                }
            }
            is ViewState.Loading -> {
                (viewState.result as? List<Any>)?.let {
                    onResult(it)
                }
            }
            is ViewState.Message -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Banners are tied to the view lifecycle and requested for the LIVE screen on every
        // resume.
        viewModelHome.observeBanners(viewLifecycleOwner, Observer { bannerAdapterBinder?.submitList(it) })
        viewModelHome.fetchBanners(BannersScreen.LIVE)

        viewModel.observeFilters(this, Observer { filters ->
            filters?.let {
                // Only a non-empty list updates filterAll, but the tabs are rebound even for an
                // empty or null list.
                if (filters.isNotEmpty()) {
                    filterAll = it.first()
                }
            }
            binding?.filterTabs?.bindData(filters)
        })

        // When the view model reports that the favourite limit has been reached, a bottom message
        // tells the user.
        viewModel.observeFavouriteGamesMaxReached(this, Observer { if (it) showMaxFavouriteBetsReached() })

        // Data is fetched on each resume because onPause tears down the live updates and
        // controllers.
        viewModel.fetchData()

    }

    override fun onPause() {
        super.onPause()
        // Live updates are unhooked before the controllers are destroyed, and banner observation
        // stops for the same view lifecycle owner used in onResume.
        viewModel.removeSignalRObservable()
        viewModel.destroyControllers()
        viewModelHome.stopBannerObservation(viewLifecycleOwner)
    }

    private fun onResult(data: List<Any>) {
        // Any result ends the pull-to-refresh spinner, including Loading results that carry cached
        // data.
        binding?.liveSwipeRefresh?.isRefreshing = false

        // A one-shot flag: the list is first cleared with null, so the new data is shown fresh
        // instead of being merged into the list already on screen, and the flag is reset so later
        // updates merge normally.
        if (viewModel.gotoTopList) {
            viewModel.gotoTopList = false
            liveAdapterBinder?.submitList(null)
        }

        liveAdapterBinder?.submitList(data)
    }

    // Unless the list already shows its first item, clears it and reposts the data so it starts from the top.
    fun didTapped() {
        // findFirstVisibleItemPosition gives -1 for an empty list, and the cast yields null
        // without a LinearLayoutManager; both differ from 0, so the list is cleared and reposted
        // in those cases too.
        val firstPos =
            (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        if (firstPos != 0) {
            liveAdapterBinder?.submitList(null)
            viewModel.postData()
        }
    }


    /**
     * Every tab goes to the view model, but an analytics event is sent only for the live
     * favourites tab, matched by its tag.
     */
    private fun tabSelected(data: FilterModel) {
        viewModel.selectFilter(data)
        if (data.tag == Filter.LIVE_FAVOURITES.tag) {
            analytics.fireEvent(EVENTS.FAVOURITES_LIVE)
        }
    }

    private fun showMaxFavouriteBetsReached() {
        // The message is shown on the activity's fragment manager under the class name as tag, and
        // its single OK button dismisses it through safeDismiss.
        activity?.let { mActivity ->
            val manager = mActivity.supportFragmentManager
            BottomMessageFragment(
                BottomMessageModel(
                    true,
                    getString(R.string.favourite_max_limmit_reached),
                    null,
                    buttonSingle = Pair(getString(R.string.general_ok), { v -> v.safeDismiss() })
                )
            ).show(manager, BottomMessageFragment::class.java.name)
        }
    }

}
