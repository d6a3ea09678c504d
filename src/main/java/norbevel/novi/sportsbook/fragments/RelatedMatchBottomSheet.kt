/*
 * Shows a bottom sheet whose list adapter and page kind (live, pre-live or leagues) arrive through
 * RelatedMatchViewModel. In onCreate the sheet starts observing that adapter stream. Each emission
 * installs the adapter, subscribes one of three shared page view models to feed drop-down or
 * league data back into RelatedMatchViewModel, tints the handle and list, and records the page.
 * Taps, onDismiss and onDestroy all route through stopObservation, which uses the recorded page to
 * drop the matching page subscription and then the adapter subscription.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedMatchRecyclerBinding
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.local.EventDropDownModel
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class RelatedMatchBottomSheet : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView; every use goes through ?. so calls made before inflation do
     * nothing.
     */
    private var binding: RelatedMatchRecyclerBinding? = null

    /**
     * Public so the companion's hide can change its state; it stays null until the dialog has been
     * shown.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Last page received from the adapter stream; stopObservation switches on it, so while null
     * only the adapter subscription is removed.
     */
    internal var relatedPage: RelatedMatchPage? = null

    private val livePageViewModel: LiveEventPageViewModel by sharedViewModel()
    private val preLivePageViewModel: PreliveEventPageViewModel by sharedViewModel()
    private val preLiveCouponEventsViewModel: PreLiveCouponEventsViewModel by sharedViewModel()
    internal val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()

    /**
     * Lazy so the same observer instance is both registered and later passed to the stop call; a
     * new instance would not match the registered one.
     */
    private val liveEventDropDownObserver by lazy {
        Observer<EventDropDownModel> {
            // A null drop-down model is ignored rather than submitted.
            it ?: return@Observer
            relatedMatchViewModel.submitLiveEvents(it)
        }
    }

    private val preLiveEventDropDownObserver by lazy {
        Observer<List<PreliveEventDropdownEventModel>> {
            // The list is forwarded without a null check, unlike the other two observers.
            relatedMatchViewModel.submitPreLiveEvents(it)
        }
    }

    private val preLiveRelatedLeagueObserver by lazy {
        Observer<List<CouponMenuItemModel>?> {
            it ?: return@Observer
            relatedMatchViewModel.submitRelatedLeagues(it)
        }
    }

    private val adapterObserver by lazy {
        Observer<Pair<AdapterBinder, RelatedMatchPage>> {
            // Order matters: the page is stored only after its observation has started, so a later
            // stopObservation removes the observer that was actually registered.
            val (adapterBinder, relatedMatchPage) = it
            relatedMatchViewModel.setAdapter(adapterBinder)
            setUpBottomSheet(relatedMatchPage)
            initRecycler(adapterBinder)
            relatedPage = relatedMatchPage
        }
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging while the list is not at its top keeps the sheet expanded
            val isScrolling = binding?.relatedMatchRecycler?.computeVerticalScrollOffset() == 0
            // Example: the list scrolled 120 px down gives a non-zero offset, so a drag snaps the
            // sheet back to expanded; at offset 0 the drag proceeds.
            if (!isScrolling && newState == BottomSheetBehavior.STATE_DRAGGING) bottomSheetBehavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
            // Both hidden and collapsed end the sheet, and the companion's hide relies on the
            // collapsed case to dismiss.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) safeDismiss()
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) safeDismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter subscription starts here, before any view exists, so everything else waits
        // for its first emission.
        setUpAdapter()
    }

    private fun setUpAdapter() {
        relatedMatchViewModel.observeAdapter(this, adapterObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RelatedMatchRecyclerBinding.inflate(layoutInflater, container, false)
        // The behavior is looked up from the dialog's sheet container when the dialog is shown,
        // then forced open and given the state callback.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissOnClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback so the behavior no longer holds it after the fragment is gone.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        // stopObservation can run several times for one sheet: a tap, onDismiss and onDestroy each
        // call it.
        stopObservation(relatedPage)
    }

    private fun dismissOnClick() {
        // Both the root view and the handle dismiss on tap and drop the subscriptions at once,
        // without waiting for onDismiss.
        view?.setSafeOnClickListener {
            safeDismiss()
            stopObservation(relatedPage)
        }
        binding?.bottomSheetHandle?.setSafeOnClickListener {
            safeDismiss()
            stopObservation(relatedPage)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopObservation(relatedPage)
    }

    private fun stopObservation(page: RelatedMatchPage?) {
        when (page) {
            RelatedMatchPage.LIVE_PAGE -> stopLiveObservation()
            RelatedMatchPage.PRE_LIVE_PAGE -> stopPreLiveObservation()
            RelatedMatchPage.LEAGUES -> stopLeaguesObservation()
            else -> Unit
        }
        // Runs for every page value, including null, so the adapter subscription is always
        // removed.
        relatedMatchViewModel.stopObservation(this)
    }

    private fun stopLiveObservation() =
        livePageViewModel.stopDropDownObservation(liveEventDropDownObserver)

    private fun stopPreLiveObservation() =
        preLivePageViewModel.stopDropDownObservation(preLiveEventDropDownObserver)

    private fun stopLeaguesObservation() =
        preLiveCouponEventsViewModel.stopRelatedLeaguesObservation(preLiveRelatedLeagueObserver)

    /**
     * Subscriptions use viewLifecycleOwner, so they also end when the view is destroyed; only the
     * live page gets the dark blue background.
     */
    internal fun setUpBottomSheet(page: RelatedMatchPage?) {
        when (page) {
            RelatedMatchPage.LIVE_PAGE -> {
                livePageViewModel.observeDropDown(viewLifecycleOwner, liveEventDropDownObserver)
                binding?.bottomSheetHandle?.setBackgroundColor(resources.getColor(R.color.colorBlueDeepDark))
                binding?.relatedMatchRecycler?.setBackgroundColor(resources.getColor(R.color.colorBlueDeepDark))
            }
            RelatedMatchPage.PRE_LIVE_PAGE -> {
                preLivePageViewModel.observeDropDown(
                    viewLifecycleOwner,
                    preLiveEventDropDownObserver
                )
                binding?.bottomSheetHandle?.setBackgroundColor(resources.getColor(R.color.white_light))
                binding?.relatedMatchRecycler?.setBackgroundColor(resources.getColor(R.color.white_light))
            }
            RelatedMatchPage.LEAGUES -> {
                preLiveCouponEventsViewModel.observeRelatedLeagues(
                    viewLifecycleOwner,
                    preLiveRelatedLeagueObserver
                )
                binding?.bottomSheetHandle?.setBackgroundColor(resources.getColor(R.color.white_light))
                binding?.relatedMatchRecycler?.setBackgroundColor(resources.getColor(R.color.white_light))
            }
            else -> Unit
        }
    }

    internal fun initRecycler(adapterBinder: AdapterBinder?) {
        with(binding?.relatedMatchRecycler) {
            // A vertical, non-reversed list that takes its context from the fragment.
            this?.layoutManager = LinearLayoutManager(this@RelatedMatchBottomSheet.context, RecyclerView.VERTICAL, false)
            this?.adapter = adapterBinder
            // Turning off nested scrolling leaves the drag-versus-scroll decision to the offset
            // check in the state callback.
            this?.isNestedScrollingEnabled = false
        }
    }

    companion object {
        /**
         * Shared by show and hide, so hide finds the instance that show added.
         */
        const val TAG = "RelatedMatchBottomSheet.TAG"

        /**
         * Each call adds a new instance under the same tag.
         */
        fun show(fragmentManager: FragmentManager) =
            RelatedMatchBottomSheet().show(fragmentManager, TAG)

        fun hide(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            // If no fragment has the tag, or it has another type, nothing happens; otherwise
            // collapsing sets off the callback's dismissal.
            val bottomSheet = fragment as? RelatedMatchBottomSheet
            bottomSheet?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Replaces the default bottom sheet dialog theme with the app's custom one.
     */
    override fun getTheme(): Int = R.style.CustomTransparentBottomSheetDialogThemeBinders
}
