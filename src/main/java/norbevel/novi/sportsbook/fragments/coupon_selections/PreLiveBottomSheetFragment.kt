/*
 * A bottom sheet that lists chips from the shared view model's toolbar data in rows that wrap.
 * Tapping a chip passes its position to the view model and then dismisses the sheet. Once the
 * dialog is shown, the sheet is forced open, made non-draggable and given a callback. That
 * callback pulls any drag back to expanded and dismisses the sheet when it is hidden. The callback
 * is removed in onDestroy.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBottomSheetBinder
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.viewmodel.ext.android.sharedViewModel

class PreLiveBottomSheetFragment : BaseBottomSheet() {
    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder =
        this.getAdapterBinder(PreLiveBottomSheetBinder(chipClicked()))

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the chip selection reaches
     * screens that share the same instance.
     */
    private val viewModel by sharedViewModel<PreLiveCouponEventsViewModel>()

    /**
     * Stays null until the dialog is shown, so any use before then does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The design_bottom_sheet view exists only once the dialog is shown, so the behavior is
        // looked up here rather than right away.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog?
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { v ->
                bottomSheetBehavior = BottomSheetBehavior.from(v).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                    addBottomSheetCallback(bottomSheetBehaviorCallback)
                }
            }
        }

        binding?.root?.findViewById<View>(R.id.dismissInternalView)?.setSafeOnClickListener { safeDismiss() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bottomSheetList?.
        apply {
            // ROW with WRAP places chips left to right and starts a new row when one is full.
            layoutManager = FlexboxLayoutManager(
                this@PreLiveBottomSheetFragment.context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
        }

        binding?.bottomSheetList?.setMargins(16F, 0F, 0F, 0F)
        submitList(viewModel.fetchToolBarData())
    }

    override fun onDestroy() {
        // If the dialog was never shown, the behavior is null and this does nothing.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        super.onDestroy()
    }

    /**
     * Returns the click handler given to the binder. The view model's function turns the chip
     * position into a Unit result, which is then fed to closeFragment so the sheet closes after
     * the selection is recorded.
     */
    private fun chipClicked() = { eventsPosition: Int ->
        viewModel.findPositionSelectedFromChip()(eventsPosition)
            .let {
                closeFragment()(it)
            }
    }

    /**
     * Ignores its Unit argument and only dismisses the sheet.
     */
    private fun closeFragment(): (Unit) -> Unit = {
        safeDismiss()
    }

    // Keeps the sheet expanded while dragging and dismisses the fragment once it is hidden
    private var bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // With dragging turned off this is a fallback: any drag that still starts is
                // snapped back to expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    safeDismiss()
            }

            // Left empty because the abstract callback requires it.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

}
