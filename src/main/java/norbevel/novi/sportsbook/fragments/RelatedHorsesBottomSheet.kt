/*
 * Shows a bottom sheet listing horse events taken from a view model shared with the host, and
 * closes itself once a row is chosen or the sheet is pulled down. The adapter binder is made once
 * in onCreate and attached to the list each time the view is built. When the dialog is shown, the
 * bottom sheet behavior is captured, fully expanded and given a callback. That callback is removed
 * again in onDestroy. The list is filled from observeDropDown, and tapping a row passes its id to
 * getEvent before dismissing.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedHorsesBottomBinding
import norbevel.novi.sportsbook.ui.adapters.binders.horses.RelatedHorsesBinder
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class RelatedHorsesBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: HorseEventViewModel by sharedViewModel()
    private var adapterBinder: AdapterBinder? = null
    private var binding: RelatedHorsesBottomBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Row click handler handed to RelatedHorsesBinder: the tapped id goes to the shared view
     * model, then the sheet closes.
     */
    private val updateSelectedEvent: (id: Int) -> Unit = { id ->
        viewModel.getEvent(id)
        safeDismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder lives on the fragment, not on the view binding, so it is made once per
        // instance and reused if the view is rebuilt.
        if (adapterBinder == null)
            adapterBinder = this.getAdapterBinder(RelatedHorsesBinder(updateSelectedEvent))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RelatedHorsesBottomBinding.inflate(layoutInflater, container, false)
        // The design_bottom_sheet view inside BottomSheetDialog can only be found once the dialog
        // is shown, so the behavior is looked up here rather than directly in onCreateView.
        dialog?.setOnShowListener { dialogInterface: DialogInterface? ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }

            // Starts fully expanded, because the callback below dismisses the sheet as soon as it
            // reaches the collapsed state.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissOnClick()
        binding?.relatedHorsesRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.relatedHorsesRecyclerView?.adapter = adapterBinder
        binding?.relatedHorsesRecyclerView?.isNestedScrollingEnabled = false

        // Each new list from observeDropDown replaces the adapter contents; the observer ends with
        // the view lifecycle.
        viewModel.observeDropDown(viewLifecycleOwner) {
            adapterBinder?.submitList(it as List<Any>)
        }
    }

    private fun dismissOnClick() {
        // Tapping the sheet's root view, not only the dismiss button, closes it.
        view?.setSafeOnClickListener { safeDismiss() }
        binding?.dismiss?.setSafeOnClickListener { safeDismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.stopObservationRelatedGames(viewLifecycleOwner)
    }

    private val bottomSheetBehaviorCallback: BottomSheetCallback =
        object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // if the list is not at the top scroll offset is not zero
                // if the list is scrolled you must drag from the title
                val locked = binding?.relatedHorsesRecyclerView?.computeVerticalScrollOffset() == 0
                // if its not locked and state is dragging, expand
                if (!locked && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

                // Hidden and collapsed both end the fragment, so the sheet never stays at a
                // partial height.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    safeDismiss()
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    safeDismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback so the behavior no longer calls into this fragment after it is
        // destroyed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
    }

    override fun getTheme(): Int {
        return R.style.CustomTransparentBottomSheetDialogThemeBinders
    }

    companion object {
        const val TAG = "RelatedHorsesBottomSheet.TAG"
        private const val MODEL_ARG = "RelatedHorsesBottomSheet.MODEL_ARG"

        @JvmStatic
        fun newInstance(): RelatedHorsesBottomSheet {
            return RelatedHorsesBottomSheet()
        }
    }
}
