/*
 * Runs the pre-live betting page: a sports list driven by PreLivePageViewModel, a horizontal
 * banner strip, filter tabs, a virtual sports view and a coupon FAB. The view model's ViewState
 * flows through render into one AdapterBinder, and banners flow from HomeViewModel into a second
 * one. Tab, carousel, banner and push selections all go through tabSelected. tabSelected stores
 * the filter in the view model and then either swaps in the virtual view or asks
 * EditCouponViewModel for a coupon structure. Observers and live feeds start in onResume and stop
 * in onPause, and the back press first clears the selected filter before letting the activity
 * handle it.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentPreLivePageBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel
import norbevel.novi.sportsbook.ui.adapters.binders.HorseRacesDaysRowBinder
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.LeagueCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.SearchCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.SearchCouponSuggestionBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.TitleCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.HotRightNowBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.CarouselViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.HorseRacingCellBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.HorseSportHeaderBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.LeagueModelHorsesViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PopularFilterViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveHorseGameViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveTabModelBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SportViewBinder
import norbevel.novi.sportsbook.ui.binders.banners.BannerItemPlainBinder
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.utils.delegates.BannerConformer
import norbevel.novi.sportsbook.utils.delegates.BannerConformerImp
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.interfaces.CouponFabInterface
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED", "EXPERIMENTAL_API_USAGE")
class PreLivePageFragment : BaseFragment<PreLivePageViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_pre_live_page

    /**
     * All four view models come from Koin's sharedViewModel, so they are scoped to the host
     * activity. As a result, selectedFilter and coupon selections outlive this fragment's view and
     * are seen by other fragments of the same activity.
     */
    override val viewModel by sharedViewModel<PreLivePageViewModel>()
    private val couponViewModel by sharedViewModel<EditCouponViewModel>()
    private val viewModelHome by sharedViewModel<HomeViewModel>()
    private val pushViewModel by sharedViewModel<PushViewModel>()
    private val analytics by inject<NoviAnalytics>()

    /**
     * Given to the banner conformer so a banner tap can open virtuals through the same tabSelected
     * path a tab tap uses.
     */
    private val actionVirtualPreLive = { _: Unit ->
        tabSelected(viewModel.createVirtualFilter())
    }

    private val actionBannerScreen = { bannerType: BannersScreen ->
        viewModelHome.postBannersScreen(bannerType)
    }

    /**
     * Lazy, so it is built on first use in initLayout, when the fragment is attached. The activity
     * is held only weakly by the conformer.
     */
    private val bannerConformer: BannerConformer by lazy {
        BannerConformerImp(
            WeakReference(activity),
            userViewModel,
            actionVirtualPreLive,
            analytics,
            actionBannerScreen
        )
    }

    /**
     * Only a GAME click navigates, using the first element as the bet context id; every other
     * click type is ignored and the third element is unused here.
     */
    private val liveGameAction = { data: Triple<Int?, LiveGameActionClick, String?> ->
        when (data.second) {
            LiveGameActionClick.GAME -> goToLiveEvent(data.first)
            else -> {
                // no action
            }
        }
    }
    private val hotRightNowFilterAction = { tag: String ->
        viewModel.hotRightNowFilterAction(tag)
    }

    /**
     * The tapped league is stored in the coupon view model before navigating, so the betting
     * screen can read it on arrival.
     */
    private val openActionLeagues: (CouponLeagueModel) -> Unit = { data ->
        couponViewModel.updateCouponLeagueModels(data)
        activity?.navigateToAction(
            PreLivePageFragmentDirections.actionPreLivePageToNewPreLiveBettingFragment()
        )
    }

    private val goToHorseScreen: (HorseGameModel) -> Unit = { data ->
        activity?.let { ActivityRouter.gotoEventScreen(it, data) }
    }

    /**
     * Returns silently when the fragment is detached or the id is null.
     */
    private fun goToLiveEvent(betContextId: Int?) {
        val activity = activity ?: return
        betContextId?.let {
            ActivityRouter.gotoLiveEventScreen(activity, it)
        }
    }

    /**
     * Every access goes through safe calls, so callbacks that arrive without a view become no-ops.
     */
    private var binding: FragmentPreLivePageBinding? = null
    /**
     * Both adapters are created once per fragment instance and kept across view recreation;
     * initLayout only reattaches them to a new RecyclerView that has no adapter.
     */
    private var adapterBinder: AdapterBinder? = null
    private var adapterBinderBanners: AdapterBinder? = null
    /**
     * Cached from the binding in initLayout and nulled in onDestroyView, so scroll and coupon
     * callbacks stop touching the FAB once the view is gone.
     */
    private var couponFab: CouponFabInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPreLivePageBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        binding?.filterTabs?.setActions(
            { filterTag -> tabSelected(filterTag) },
            {
                // The second tab callback only scrolls the list back to its first item.
                binding?.recyclerView?.smoothScrollToPosition(0)
            }
        )

        if (adapterBinder == null) {
            // Binders are created once, so their callbacks capture this fragment instance. The
            // carousel's first callback stores the visible headline index in the view model,
            // ignoring null indexes.
            adapterBinder = this.getAdapterBinder(
                LoadingBinder(),
                CarouselViewBinder({ itemIndex -> itemIndex?.let { viewModel.currentHeadlinePosition = it } }) { filterItemModel: FilterItemModelPopular ->
                    tabSelected(filterItemModel)
                },
                SportViewBinder { model: PreLiveSportModel ->
                    viewModel.sportAction(model)
                },
                PopularFilterViewBinder {
                    tabSelected(it)
                },
                PreLiveTabModelBinder(openTopCoupon()),
                PreLiveLeagueViewBinder(),
                PreLiveMatchViewBinder(goToPreLiveEventScreen()),
                LeagueModelHorsesViewBinder(),
                PreLiveHorseGameViewBinder(goToHorseScreen),
                PreLiveBetViewBinder(),
                PreliveEventFooterBinder(),
                HorseSportHeaderBinder(),
                HorseRacingCellBinder(RecyclerView.RecycledViewPool(), goToHorseScreen),
                HorseRacesDaysRowBinder {
                    // A day row tap asks the view model to load horse races for that day; results
                    // come back through render.
                    viewModel.getHorseRacesForSelectedDay(it)
                },
                TitleCouponBinder(),
                LeagueCouponBinder(couponViewModel.getCouponAddRemoveMultiple(), openActionLeagues),
                SearchCouponBinder(
                    couponViewModel.getChangeSearchFocus(),
                    couponViewModel.getUpdateFilteredText()
                ),
                SearchCouponSuggestionBinder(),
                HotRightNowBinder(liveGameAction, hotRightNowFilterAction)
            )
        }
        if (binding?.recyclerView?.adapter == null)
            binding?.recyclerView?.adapter = adapterBinder
        if (adapterBinderBanners == null) {
            adapterBinderBanners = this.getAdapterBinder(
                BannerItemPlainBinder(bannerConformer.showBannerAction())
            )
        }
        if (binding?.recyclerBanners?.adapter == null)
            binding?.recyclerBanners?.adapter = adapterBinderBanners
        if (binding?.recyclerBanners?.layoutManager == null)
            binding?.recyclerBanners?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Horse racing has its own fetch with a forced refresh flag, while every other filter, or
        // none, reloads through refreshData.
        binding?.preliveSwipeRefresh?.setOnRefreshListener {
            if (viewModel.selectedFilter?.tag == Filter.HORSES.tag)
                viewModel.fetchHorseRacing(true)
            else viewModel.refreshData()
        }
        binding?.couponFab?.setClearCallBack(WeakReference(couponViewModel.getClearSelections()))
        // The FAB tap pushes the coupon's current selections (includeSelected = true) into the
        // league models before opening the betting screen.
        binding?.couponFab?.binding?.cardView?.setSafeOnClickListener {
            couponViewModel.updateCouponLeagueModels(includeSelected = true)
            activity?.navigateToAction(
                PreLivePageFragmentDirections.actionPreLivePageToNewPreLiveBettingFragment()
            )
        }
        couponFab = binding?.couponFab
        // The back callback is bound to viewLifecycleOwner, so each new view registers its own and
        // the dispatcher drops it when the view is destroyed.
        initBackCallBack()
        initScrollHandle()
    }

    private fun initScrollHandle() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // FAB resizing only happens while a filter is selected. dy is in pixels: dy = 15
                // shrinks it, dy = 5 does nothing, and any upward scroll (for example dy = -3)
                // expands it.
                if (viewModel.selectedFilter?.tag != null) {
                    if (dy > 0 && dy > SCROLL_AMOUNT_OVERRIDE)
                        couponFab?.onShrink()
                    else if (dy < 0 && dy < SCROLL_AMOUNT_OVERRIDE)
                        couponFab?.onExpand()
                }
            }
        })
    }

    /**
     * Timers, the live feed, controllers and banner observation stop here; onResume registers
     * observers again and refetches, so the two must stay paired.
     */
    override fun onPause() {
        super.onPause()
        binding?.recyclerView?.stopTimers()
        viewModel.removeSignalRObservable()
        viewModel.destroyControllers()
        viewModelHome.stopBannerObservation(viewLifecycleOwner)
    }

    /**
     * A result that is not a List casts to null, and submitting null empties the list.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> adapterBinder?.submitList(viewState.result as? List<Any>)
            is ViewState.Loaded -> {
                val listShow = viewState.result as? List<Any>
                // Loaded and error results both stop the refresh spinner; errors leave the current
                // list on screen.
                binding?.preliveSwipeRefresh?.isRefreshing = false
                adapterBinder?.submitList(listShow)
                // If the context is null, the return leaves render entirely after the list was
                // already submitted, so only the white background is skipped.
                binding?.recyclerBanners?.apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            this@PreLivePageFragment.context ?: return,
                            R.color.colorWhite
                        )
                    )
                }
            }
            is ViewState.Error -> {
                binding?.preliveSwipeRefresh?.isRefreshing = false
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelHome.observeBanners(viewLifecycleOwner) { itemList ->
            adapterBinderBanners?.submitList(itemList)
        }
        viewModelHome.fetchBanners(BannersScreen.PRELIVE)
        // Tabs are bound and the app bar expanded even for a null list, but pending push
        // navigation runs only once a real list arrives.
        viewModel.observeFilters(viewLifecycleOwner) { tabsList ->
            binding?.filterTabs?.bindData(tabsList)
            binding?.idAppbar?.setExpanded(true)
            if (tabsList == null)
                return@observeFilters
            handlePushPendingNavigation()(tabsList)
        }
        // Banners are hidden whenever a non-virtual filter is still selected from before the
        // pause.
        if (viewModel.selectedFilter?.tag != null)
            if (viewModel.selectedFilter?.tag != FilterModel.FilterEnum.VIRTUAL.tag)
                bannerVisibility(View.GONE)

        // A popular filter, or the one special-cased tag, is closed on resume. closeEditCoupon
        // also clears selectedFilter, so the check below then takes the non-virtual branch.
        if (viewModel.selectedFilter !is FilterItemModelPopular) {
            if (viewModel.selectedFilter?.tag == "SUPER_LEAGUE_1") {
                closeEditCoupon()
            }
        } else {
            closeEditCoupon()
        }

        if (viewModel.selectedFilter?.tag == FilterModel.FilterEnum.VIRTUAL.tag) {
            // The virtual tab is rebuilt and routed through tabSelected, which shows the virtual
            // view again and fires the virtuals analytics event. The tab's code is the hash of its
            // tag.
            tabSelected(
                FilterModel(
                    FilterModel.FilterEnum.VIRTUAL.tag,
                    null,
                    R.string.menu_virtuals,
                    FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
                    SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.VIRTUAL.tag),
                    0
                )
            )
        } else {
            // Outside virtuals, the selected-item count drives the FAB text, and any popular-items
            // emission updates populars and opens the betting screen.
            couponViewModel.observeSelectedItems(viewLifecycleOwner) {
                couponFab?.onTextChanged(it)
            }
            couponViewModel.observePopularItems(viewLifecycleOwner) {
                couponViewModel.updatePopulars(it)
                activity?.navigateToAction(
                    PreLivePageFragmentDirections.actionPreLivePageToNewPreLiveBettingFragment()
                )
            }
            viewModel.observeCouponChanges(viewLifecycleOwner, couponViewModel)
            // Reloads the list for the current filter; the result reaches the screen through
            // render.
            viewModel.refreshData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The virtual view is disposed and the list detached with the view, while the adapters
        // themselves stay on the fragment for reuse.
        binding?.noviVirtualSportsView?.dispose()
        couponFab = null
        binding?.recyclerView?.detach()
    }

    /**
     * Called from outside to reset the page. closeEditCoupon already clears the filter. If the
     * first visible row is 0, the filter is cleared again; otherwise, say at row 3, the list is
     * emptied and refreshed. A layout manager that is not a LinearLayoutManager gives null and
     * takes the refresh path.
     */
    fun didTaped() {
        closeEditCoupon()
        val currentVisibleItem = 0
        val firstVisibleItemVisible =
            (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        if (firstVisibleItemVisible == currentVisibleItem) {
            adapterBinder?.submitList(null)
            viewModel.selectFilter(null)
        } else {
            adapterBinder?.submitList(null)
            viewModel.refreshData()
        }
    }

    /**
     * Forwards only while the virtual filter is selected; otherwise nothing happens.
     */
    fun clearVirtualSelection(compositeId: String) {
        when (viewModel.selectedFilter?.tag) {
            FilterModel.FilterEnum.VIRTUAL.tag -> {
                binding?.noviVirtualSportsView?.clearVirtualSelection(compositeId)
            }
        }
    }

    private fun initBackCallBack() {
        val callBack = object : OnBackPressedCallback(true) {
            // With a filter selected, back resets the virtual view if needed, closes the coupon
            // and empties the list. With no filter, the callback disables itself before
            // re-dispatching, or onBackPressed would reach this same callback again.
            override fun handleOnBackPressed() {
                if (viewModel.selectedFilter?.tag != null) {
                    if (viewModel.selectedFilter?.tag == FilterModel.FilterEnum.VIRTUAL.tag)
                        defaultPreLiveVisibility()

                    closeEditCoupon()
                    adapterBinder?.submitList(null)
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)
    }

    /**
     * The view model returns a pair of bet context id and live flag. true opens the live event;
     * false or null opens the pre-live event. A null id ends the lambda without navigating, and
     * navigation exceptions are printed and swallowed.
     */
    private fun goToPreLiveEventScreen() = { data: Any? ->
        if (activity != null) {
            viewModel.getEventBetContextId(data)?.let {
                val actionToMove = if (it.second == true)
                    PreLivePageFragmentDirections.actionPreLivePageToLiveEvent(it.first ?: return@let)
                else PreLivePageFragmentDirections.actionPreLivePageToPreLiveEvent(it.first ?: return@let)
                try {
                    activity?.navigateToAction(actionToMove)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null filter is ignored; this is what happens when a push names a sport that matches no
     * tab.
     */
    private fun tabSelected(data: FilterModel?) {
        if (data == null) {
            return
        }
        viewModel.selectFilter(data)
        // The coupon is cleared on every tab change, so selections never carry over to another
        // filter.
        couponViewModel.clearCoupon()
        // Virtuals replace the list and swipe refresh with the virtual view; every other filter
        // restores the list and loads its coupon structure.
        if (data.tag == FilterModel.FilterEnum.VIRTUAL.tag) {
            binding?.noviVirtualSportsView?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
            binding?.preliveSwipeRefresh?.visibility = View.GONE
            binding?.preliveSwipeRefresh?.isEnabled = false
            analytics.fireEvent(EVENTS.VIRTUALS_PRE_LIVE)
        } else {
            defaultPreLiveVisibility()
            openEditCoupon()
        }
    }

    private fun defaultPreLiveVisibility() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.preliveSwipeRefresh?.visibility = View.VISIBLE
        binding?.preliveSwipeRefresh?.isEnabled = true
        binding?.noviVirtualSportsView?.visibility = View.GONE
    }

    private fun openEditCoupon() {
        // Nothing is requested with no filter or for horse racing. The flag tells the coupon view
        // model whether the filter came from the popular carousel.
        if (viewModel.selectedFilter != null && !viewModel.isHorseRacing()) {
            bannerVisibility(View.GONE)
            binding?.preliveSwipeRefresh?.isEnabled = false
            couponViewModel.getCouponStructure(
                viewModel.selectedFilter ?: return,
                viewModel.selectedFilter is FilterItemModelPopular,
                viewModel.getNavigationMenuItemModels()
            )
        }
    }

    private fun closeEditCoupon() {
        // bannerVisibility always disables swipe refresh, so refresh is enabled again afterwards;
        // reversing these two lines would leave pull-to-refresh off.
        bannerVisibility(View.VISIBLE)
        couponFab?.onVisibilityChanged(View.GONE)
        binding?.preliveSwipeRefresh?.isEnabled = true
        couponViewModel.clearCoupon()
        viewModel.selectFilter(null)
    }

    /**
     * For any visibility value this also disables swipe refresh and leaves search mode.
     */
    private fun bannerVisibility(bannerVisibility: Int) {
        binding?.recyclerBanners?.visibility = bannerVisibility
        binding?.preliveSwipeRefresh?.isEnabled = false
        couponViewModel.resetSearchMode()
    }

    /**
     * A null top-games item is ignored; otherwise its filter is opened like a tab.
     */
    private fun openTopCoupon(): (TopGamesModel?) -> Unit = { data ->
        if (data != null) tabSelected(data.filterModel)
    }

    /**
     * The pending sport and leagues are read and cleared first, so they are consumed once even if
     * the filters list emits again. The sport id is parsed as an Int and matched against tab
     * codes.
     */
    private fun handlePushPendingNavigation(): (List<FilterModel>) -> Unit = { tabs ->
        val sportId = pushViewModel.pendingSport
        val leaguesId = pushViewModel.pendingLeagues.toSet()
        pushViewModel.clearPrelivePendings()
        if (sportId.isNullOrEmpty()) {
            // ignore
        } else {
            val code = sportId.toInt()
            val navigationMenuItem = tabs.firstOrNull { it.code == code }
            tabSelected(navigationMenuItem)
            // now we will fetch the prelive coupon and programmatically pick the leagues
            var handled = false
            // Leagues are picked only when the push named some. The observer is bound to the
            // fragment, not to the view lifecycle.
            if (leaguesId.isNotEmpty())
                couponViewModel.observeInitialCouponData(this@PreLivePageFragment, Observer {
                    // Only the first coupon data after the push picks the pending leagues.
                    if (handled || it == null)
                        return@Observer
                    // The handled flag makes later coupon emissions no-ops, so the leagues are
                    // toggled only once.
                    handled = true
                    CoroutineScope(Dispatchers.IO).async {
                        // Keeps only league models whose group id was pushed. For example, pushed
                        // ids {5, 9} against coupon leagues 5 and 7 select only league 5.
                        val items = it?.asSequence()
                            ?.filter { it -> it is CouponLeagueModel }
                            ?.filter { it -> (it as CouponLeagueModel).marketViewGroupId in leaguesId }
                            ?.toSet()
                        if (items.isNullOrEmpty())
                            return@async
                        items.forEach {
                            val league = it as CouponLeagueModel
                            // Each league is toggled through the same add/remove callback a user
                            // tap on the league uses.
                            couponViewModel.getCouponAddRemoveMultiple()(league)
                        }
                        // Updating the league models and navigating are done on the main
                        // dispatcher after the selection loop finishes.
                        CoroutineScope(Dispatchers.Main).async {
                            couponViewModel.updateCouponLeagueModels(includeSelected = true)
                            activity?.navigateToAction(
                                PreLivePageFragmentDirections.actionPreLivePageToNewPreLiveBettingFragment()
                            )
                        }
                    }
                })
        }
    }

    companion object {
        /**
         * Minimum downward scroll in pixels per event before the coupon FAB shrinks.
         */
        const val SCROLL_AMOUNT_OVERRIDE = 10
    }
}
