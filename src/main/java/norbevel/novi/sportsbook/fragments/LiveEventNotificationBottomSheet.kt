/*
 * Shows a fully expanded, non-draggable bottom sheet whose list comes from a
 * LiveNotificationViewModel shared through Koin. onCreateView installs a show listener that
 * expands the sheet and registers a callback that snaps drags back to expanded and dismisses when
 * hidden. onViewCreated then observes the view model and submits each loaded list to the adapter
 * built from three binders. The button binder receives closeDialog so it can close the sheet.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.binders.liveEventNotification.LiveNotificationBottomSheetBinder
import norbevel.novi.sportsbook.ui.binders.liveEventNotification.LiveNotificationBottomSheetButtonBinder
import norbevel.novi.sportsbook.ui.binders.liveEventNotification.LiveNotificationBottomSheetTitleBinder
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

class LiveEventNotificationBottomSheet : BaseBottomSheet() {

    /**
     * This is set only inside the show listener, so it is null until the dialog is first shown.
     * Every use is null-safe for that reason.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Lazy, so the Koin lookup first runs in onViewCreated, when the fragment is attached. The
     * current context is passed as a creation parameter.
     */
    private val viewModel by lazy {
        getSharedViewModel<LiveNotificationViewModel> {
            parametersOf(context)
        }
    }

    /**
     * Passed to the button binder; invoking it dismisses the sheet through safeDismiss.
     */
    private val closeDialog: (Unit) -> Unit = {
        safeDismiss()
    }

    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder {
        return this@LiveEventNotificationBottomSheet.getAdapterBinder(
            LiveNotificationBottomSheetBinder(),
            LiveNotificationBottomSheetButtonBinder(closeDialog),
            LiveNotificationBottomSheetTitleBinder(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.observe(viewLifecycleOwner, Observer { render(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // add an onShowListener to the Dialog since it will be available here.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material dialog's container for the sheet content. If it
            // is absent, no behavior or callback is configured.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from<View>(it)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging is disabled here, and the callback also reverts any dragging state, so
                // the sheet stays expanded.
                bottomSheetBehavior?.isDraggable = false
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        // Any view with id dismissInternalView closes the sheet when clicked. The null-safe chain
        // skips this when binding or the view is absent.
        binding?.root?.findViewById<View?>(R.id.dismissInternalView)
            ?.setSafeOnClickListener { safeDismiss() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Property initialisers run at construction, so this callback exists before any show listener
     * can register it.
     */
    private val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Reaching the hidden state, for example through code that hides the sheet,
                // dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    safeDismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Only Loaded changes the UI: its result is cast to a list and submitted, and a non-list
     * result becomes null. Loading, Error, Message and null are ignored.
     */
    private fun render(viewState: ViewState?) {
        when (viewState) {
            is ViewState.Loading -> Unit
            is ViewState.Loaded -> submitList(viewState.result as? List<Any>)
            is ViewState.Error, is ViewState.Message, null -> Unit
        }
    }


}
