/*
 * Shows the events of a pre-live coupon: a recycler of the coupon's selected items, and beneath it
 * a ViewPager of market pages with tabs that follow it. In onResume it starts observing the
 * selected league item and asks the view model to fetch data for the coupon's items and market id.
 * Each emitted item's sub-items go through a chain that builds the pager adapter, shows or hides
 * the bottom-sheet icon and rebuilds the tab mediator. Loaded view states refill the recycler.
 * onPause stops the observer and the SignalR observable, and onDestroy clears the view model.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.RelatedLeaguesCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveCouponBinderSpecial
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveCouponViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.tabs.TabLayoutMediator

import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

class PreLiveCouponEventsFragment : BaseFragment<PreLiveCouponEventsViewModel>() {

    override val viewModel: PreLiveCouponEventsViewModel by sharedViewModel()
    private val viewModelCoupon: EditCouponViewModel by sharedViewModel()
    private val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by sharedViewModel()

    private var relatedLeaguesAdapter: AdapterBinder? = null

    private var adapterBinder: AdapterBinder? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    var binding: PreLiveCouponEventsFragmentBinding? = null

    /**
     * Removes the item at the given index, using the coupon's remove-multiple setting. When the
     * view model reports the list is now empty, the screen closes through a back press.
     */
    private val deleteItemFromTheListClicked: (Int) -> Unit = {
        val returnedValue =
            viewModel.removeDataAndReturnsIfItIsEmpty(it, viewModelCoupon.getCouponRemoveMultiple())
        if (returnedValue) requireActivity().onBackPressed()
    }

    /**
     * The related-leagues adapter is built and posted to relatedMatchViewModel before the sheet is
     * shown, so the sheet has an adapter when it opens.
     */
    private val loadRelated: (Unit) -> Unit = {
        initDropdownRecyclerView()
        RelatedMatchBottomSheet.show(parentFragmentManager)
    }

    /**
     * Picking a league in the related sheet replaces the coupon's league models. It then fetches
     * again with the updated items and closes the sheet.
     */
    private val itemClicked = { item: CouponMenuItemModel ->
        viewModelCoupon.updateCouponLeagueModels(viewModel.convertLeagueModel(item))
        storeDataToBeUsed()
        RelatedMatchBottomSheet.hide(parentFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The league selection is reset only on a fresh start. After recreation, the shared view
        // model keeps the current selection.
        if (savedInstanceState == null) viewModel.resetSelectionLeague()
    }


    override fun initLayout(view: View) {
        // The binder is built only once for each fragment instance. When initLayout runs again for
        // a new view, the existing binder and its lambdas are reused.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                PreLiveCouponViewBinder(
                    viewModel.recreateRecyclerListAndSetSelectedItemToStateToBeDeletedOrNot(),
                    deleteItemFromTheListClicked,
                    clearAndCreateNewAdapter(),
                    loadRelated
                ),
                PreLiveCouponBinderSpecial(
                    deleteItemFromTheListClicked,
                    clearAndCreateNewAdapter()
                )
            )
        }


        // The adapter is attached only if the recycler has none yet, so it is not replaced each
        // time the layout is set up.
        if (binding?.recycler?.adapter == null) binding?.recycler?.apply {
            adapterBinder?.let {
                setAdapter(it)
            }
        }

        binding?.expandCollapseIcon?.setOnClickListener { viewModel.setToggleAll() }

    }

    override fun render(viewState: ViewState) {
        when (viewState) {

            is ViewState.Loaded -> {
                // Only Loaded states change the recycler. All other states leave the shown list as
                // it is.
                adapterBinder?.submitList(viewState.result as List<Any>)

            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing happens in onDestroy rather than onDestroyView, so view-model state survives
        // when only the view is recreated.
        viewModel.clearAll()
    }

    override fun getLayoutRes(): Int = R.layout.pre_live_coupon_events_fragment


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            PreLiveCouponEventsFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    private fun initExtraMatchView() {

        // If the fragment has no context, this returns before changing anything. Each later colour
        // lookup also returns early at that point.
        val color = context?.let { ContextCompat.getColor(it, R.color.colorWhite) } ?: return
        binding?.rootLayout?.setBackgroundColor(
            context?.let { ContextCompat.getColor(it, R.color.transparent) }
                ?: return
        )
        binding?.tabLayout?.setSelectedTabIndicatorColor(color)
        binding?.tabLayout?.setTabTextColors(
            context?.let { ContextCompat.getColor(it, R.color.white_70_percent_opacity) }
                ?: return,
            color
        )
        binding?.seperatorLine?.setBackgroundColor(
            context?.let { ContextCompat.getColor(it, R.color.whiteWith10Alpha) }
                ?: return
        )
    }


    override fun onResume() {
        super.onResume()

        // The observer is started before storeDataToBeUsed, so the data that the fetch produces
        // reaches the pager chain.
        startObserver()

        storeDataToBeUsed()

        viewModel.observeExpandCollapseButtonState(viewLifecycleOwner, {

            binding?.expandCollapseIcon?.setImageResource(
                viewModel.setExpandCollapseImageState()
            )

            binding?.expandCollapseIcon?.alpha = viewModel.setOpacityExpandCollapseButton()
            binding?.dotsImage?.setBackgroundResource(
                viewModel.setDotsBackgroundImage()
            )

            // The button's icon, alpha and dots background all come from the view model. Only its
            // enabled flag comes straight from the emitted value.
            binding?.expandCollapseIcon?.isEnabled = it
        })

        viewModel.observeChipSelection(viewLifecycleOwner, {
            // A null position is ignored. Passing false jumps straight to the page without
            // animating.
            binding?.pager?.setCurrentItem(it ?: return@observeChipSelection, false)
        })

        viewModel.observeIsSpecialView(viewLifecycleOwner, {

            homeViewModel.postSpecialView(it)

            // The special state is always forwarded to homeViewModel, but the light-on-dark
            // colours are applied only when it is true.
            if (it == true) initExtraMatchView()


        })
    }

    override fun onPause() {
        super.onPause()
        stopObservers()
        viewModel.removeSignalRObservable()
    }


    private fun storeDataToBeUsed() {
        viewModel.optionToFetchData(
            viewModelCoupon.getCouponItemsForDisplay(),
            rootMarketId = viewModelCoupon.marketId
        )
    }

    private fun startObserver() {

        viewModel.observeSelectedCouponLeagueItem(
            viewLifecycleOwner,
            Observer {
                // Each step returns the list it received for the next step. When the item or its
                // subItems is null, none of the steps run.
                it?.subItems?.let(createNewAdapter())?.let(handleBottomSheetVisibility())
                    ?.let(
                        createTabLayoutMediatorAndDetachAttach()
                    )
            }
        )
    }

    private fun stopObservers() {
        viewModel.stopObserveSelectedCouponLeagueItem(viewLifecycleOwner)
    }

    /**
     * Returns a callback that takes a list index and has the view model rebuild the list with that
     * item as the selection.
     */
    private fun clearAndCreateNewAdapter() = { listIndex: Int ->
        viewModel.recreateRecyclerListAndSelectedItem(listIndex)
    }

    private fun createTabLayoutMediatorAndDetachAttach():
            (List<CouponMarketViews>?) -> Unit =
        { marketViewList ->
            if (tabLayoutMediator != null) tabLayoutMediator?.detach()
            binding?.tabLayout?.let {
                binding?.pager?.let { it1 ->
                    tabLayoutMediator = TabLayoutMediator(
                        it,
                        it1,
                        false,
                        true,
                        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                            tab.text = marketViewList?.get(position)?.caption.toString()
                        })
                    tabLayoutMediator?.attach()
                }
            }
        }

    private fun handleBottomSheetVisibility(): (List<CouponMarketViews>?) -> List<CouponMarketViews>? {
        return {
            // Fewer than four markets hide the icon: three markets give GONE, four give VISIBLE. A
            // null list counts as -1, so it is hidden as well.
            when {
                (it?.size ?: -1) < 4 -> binding?.bottomSheetIcon?.visibility =
                    View.GONE

                else -> binding?.bottomSheetIcon?.run {
                    visibility = View.VISIBLE
                    setSafeOnClickListener {
                        // The pager's current page is handed to the view model before the sheet
                        // opens, so the sheet is prepared for the market being viewed.
                        viewModel.prepareDataForBottomSheet(
                            binding?.pager?.currentItem
                        )
                        PreLiveBottomSheetFragment().show(
                            parentFragmentManager,
                            null
                        )
                    }
                }
            }
            it
        }
    }

    private fun createNewAdapter(): (List<CouponMarketViews>?) -> List<CouponMarketViews>? =
        createNewAdapter@{ it: List<CouponMarketViews>? ->
            binding?.let { fragmentCouponEventsBinding ->
                val list = it ?: return@createNewAdapter emptyList()
                // A new pager adapter is set every time the selected league item emits, so the
                // pages always match the latest sub-item list.
                fragmentCouponEventsBinding.pager.adapter =
                    PreLiveCouponEventViewPagerAdapter(this, list)
            }
            it
        }

    private fun initDropdownRecyclerView() {

        // The adapter is built lazily only once. It is posted with the LEAGUES page every time the
        // related sheet is requested.
        if (relatedLeaguesAdapter == null) relatedLeaguesAdapter =
            getAdapterBinder(RelatedLeaguesCouponBinder(itemClicked))
        relatedLeaguesAdapter?.let { relatedMatchViewModel.postAdapter(Pair(it, RelatedMatchPage.LEAGUES)) }
    }


}
