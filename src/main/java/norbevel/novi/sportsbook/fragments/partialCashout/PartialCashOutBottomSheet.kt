/*
 * Shows a bottom sheet for setting partial cashout, auto-cashout and stop-loss rules on a bet. The
 * starting model comes from saved state or the fragment arguments and is passed to the conformer
 * interface's default updateData. The view model's Loaded state then supplies the item list for a
 * recycler, whose binders receive the conformer's listeners as callbacks. A shared listeners view
 * model carries dismiss requests, the drag flag, auto-cashout errors and rule cancellation into
 * this sheet. The companion finds a shown sheet by TAG and updates it, or creates and shows a new
 * one.
 */
package norbevel.novi.sportsbook.fragments.partialCashout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.BottomSheetPartialCashOutBinding
import norbevel.novi.sportsbook.fragments.PartialCashOutConformer
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.ApplyPartialCashOutBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.AutoCashOutBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.PartialCashOutBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.PartialCashOutHeadlineBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.StopLossCashOutBinder
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Each conformer member below is overridden only to call the PartialCashOutConformer default
 * explicitly, so listener and data behavior lives in the interface.
 */
class PartialCashOutBottomSheet : BottomSheetDialogFragment(), PartialCashOutConformer {

    /**
     * Set in onCreateView; every use goes through safe calls.
     */
    private var binding: BottomSheetPartialCashOutBinding? = null
    private var adapterBinder: AdapterBinder? = null
    /**
     * Assigned only in the dialog's show listener, so an observer that fires before the dialog is
     * shown finds it null and its safe calls do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * The model used to build the sheet. Restored from saved state or the arguments in onCreate,
     * replaced by initData while the sheet is not visible, and written back in
     * onSaveInstanceState.
     */
    private var partialModel: PartialCashoutModel? = null
    /**
     * Copied from the model's openBetItemId in onCreateView.
     */
    private var openBetId: Int? = null

    /**
     * Koin getViewModel scopes this view model to the fragment itself.
     */
    override val viewModel by lazy {
        getViewModel<PartialCashOutViewModel>()
    }

    /**
     * getSharedViewModel scopes this view model to the host activity, so other screens can reach
     * this sheet through the same instance.
     */
    override val listenersViewModel by lazy {
        getSharedViewModel<PartialCashoutListenersViewModel>()
    }

    /**
     * Closes this sheet and also asks the user-bets screen to close.
     */
    private val dismissCashOutFragmentRequestObserver = Observer<Unit> {
        safeDismiss()
        listenersViewModel.dismissRequestUserBetsFragmentCallback.invoke()
    }

    /**
     * Removes both callbacks and adds the one that matches the emission, so only one callback is
     * registered on the behavior at a time; onDestroyView removes both.
     */
    private val dragBottomSheetObserver = Observer<Boolean> {
        val callback = if(it) dragBottomSheetBehaviorCallback else bottomSheetBehaviorCallback
        bottomSheetBehavior?.removeBottomSheetCallback(dragBottomSheetBehaviorCallback)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        bottomSheetBehavior?.addBottomSheetCallback(callback)
    }

    /**
     * Used while the drag flag is true. It leaves STATE_DRAGGING unhandled, so the user can drag
     * the sheet. Hidden closes only this sheet, while collapsed also closes the user-bets screen.
     */
    private val dragBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when(newState){
                BottomSheetBehavior.STATE_SETTLING -> {}
                BottomSheetBehavior.STATE_HIDDEN -> safeDismiss()
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    safeDismiss()
                    listenersViewModel.dismissRequestUserBetsFragmentCallback.invoke()
                }
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * The default callback, added when the dialog is shown. States not listed in the when, such as
     * expanded, are ignored.
     */
    private val bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when(newState){
                // Dragging is not allowed here, so snap the sheet back to expanded
                BottomSheetBehavior.STATE_DRAGGING -> { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
                BottomSheetBehavior.STATE_SETTLING -> {}
                BottomSheetBehavior.STATE_HIDDEN -> safeDismiss()
                // Collapsed counts as closing here, which is why ApplyPartialCashOutBinder's
                // closeCallback, setting STATE_COLLAPSED, dismisses both this sheet and the
                // user-bets screen.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    safeDismiss()
                    listenersViewModel.dismissRequestUserBetsFragmentCallback.invoke()
                }
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override val autoCashOutSwitchListener: (Boolean) -> Unit
        get() = super<PartialCashOutConformer>.autoCashOutSwitchListener
    override val autoCashoutAmountListener: (String) -> Unit
        get() = super<PartialCashOutConformer>.autoCashoutAmountListener
    override val partialApplyButtonActionListener: (PartialButtonState) -> Unit
        get() = super<PartialCashOutConformer>.partialApplyButtonActionListener
    override val partialApplyButtonListener: (PartialButtonState) -> Unit
        get() = super<PartialCashOutConformer>.partialApplyButtonListener
    override val partialAutoCashoutProgressListener: (Float) -> Unit
        get() = super<PartialCashOutConformer>.partialAutoCashoutProgressListener
    override val partialCashoutAmountListener: (String) -> Unit
        get() = super<PartialCashOutConformer>.partialCashoutAmountListener
    /**
     * Returns a separate keyboard listener for each PartialType. initRecyclerView asks for
     * PARTIALCASHOUT, AUTOCASHOUT and STOPLOSSCASHOUT.
     */
    override fun getPartialCashoutKeyboardListener(type: PartialType): (Boolean) -> Unit =
        super<PartialCashOutConformer>.getPartialCashoutKeyboardListener(type)
    override val partialCashoutListener: (Boolean) -> Unit
        get() = super<PartialCashOutConformer>.partialCashoutListener
    override val partialCashoutProgressListener: (Float) -> Unit
        get() = super<PartialCashOutConformer>.partialCashoutProgressListener
    override val partialStopLossCashoutProgressListener: (Float) -> Unit
        get() = super<PartialCashOutConformer>.partialStopLossCashoutProgressListener
    override val removeRuleActionListener: (PartialType) -> Unit
        get() = super<PartialCashOutConformer>.removeRuleActionListener
    override val stopLossCashoutListener: (Boolean) -> Unit
        get() = super<PartialCashOutConformer>.stopLossCashoutListener
    override val stopLossUserAmountListener: (String) -> Unit
        get() = super<PartialCashOutConformer>.stopLossUserAmountListener

    /**
     * Called for the initial model, for each error or cancel-rule emission, and by updateInstance
     * for a sheet already shown.
     */
    override fun updateData(model: PartialCashoutModel) = super<PartialCashOutConformer>.updateData(model)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        initPartialModel(savedInstanceState)
    }

    /**
     * Saved state wins, and the arguments are read only when there is no saved state or it holds
     * no model. After a rotation, for example, a model stored by initData is used instead of the
     * one passed to newInstance.
     */
    private fun initPartialModel(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            partialModel = savedInstanceState.getParcelable(MODEL_ARG)
        }
        if (partialModel == null) {
            partialModel = arguments?.getParcelable(MODEL_ARG)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetPartialCashOutBinding.inflate(inflater, container, false)
        // The listener observers are registered only when a model exists. With no model, the list
        // can still fill from viewModel.observe, but dismiss, drag, error and cancel-rule
        // emissions are not observed.
        partialModel?.let { model ->
            listenersViewModel.observeDismissRequestPartialBottomSheetLiveData(viewLifecycleOwner, dismissCashOutFragmentRequestObserver)
            listenersViewModel.observeDragBottomSheetCallback(viewLifecycleOwner, dragBottomSheetObserver)
            // Only marks an error when the model already has an errorState map. The map is copied
            // before the type is set to true, so the shown model's map is left unchanged. Each
            // update builds on the model the sheet shows last, so earlier error flags, cancelRule
            // and newer data are carried forward.
            listenersViewModel.observeAutoCashOutErrorLiveData(viewLifecycleOwner, Observer { type ->
                val shown = viewModel.cashoutModel ?: model
                shown.errorState?.let{
                    val errorState = HashMap(it).apply { put(type, true) }
                    updateData(shown.copy(errorState = errorState))
                }
            })
            listenersViewModel.observeCancelRuleLiveData(viewLifecycleOwner, Observer {
                // A false emission is ignored. A true one builds on the model shown last, or on
                // the initial model if none is shown yet.
                if (it)
                updateData((viewModel.cashoutModel ?: model).copy(cancelRule = true))
            })
            updateData(model)
            openBetId = model.openBetItemId
        }

        // The behavior is taken from the parent of the fragment's root view, the container the
        // bottom sheet dialog wraps it in. The sheet is then forced to expanded and the default
        // callback is added.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            bottomSheetBehavior = BottomSheetBehavior.from(view?.parent as View)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        // Loaded results from the fragment-scoped view model become the recycler's items.
        viewModel.observe(viewLifecycleOwner, Observer { render(it) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves partialModel, not the model shown last, so data sent only through updateData is
        // not part of the saved state.
        outState.putParcelable(MODEL_ARG, partialModel)
    }

    /**
     * The user-bets dismiss callback runs on every view teardown, not only when the user closes
     * the sheet. Both behavior callbacks are removed because either one may be registered at this
     * point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listenersViewModel.dismissRequestUserBetsFragmentCallback.invoke()
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        bottomSheetBehavior?.removeBottomSheetCallback(dragBottomSheetBehaviorCallback)
    }

    /**
     * While the sheet is hidden, the model is only stored, as a copy, for the next view creation
     * and for saved state. While it is visible, the data goes to the conformer's default handling.
     */
    override fun initData(data: PartialCashoutModel) {
        if(!isVisible)
            partialModel = data.copy()
        else
            super<PartialCashOutConformer>.initData(data)
    }

    /**
     * Only Loaded changes the screen. A result that is not a List reaches submitList as null
     * through the as? cast.
     */
    private fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {}
            is ViewState.Loaded -> {
                val items = viewState.result as? List<Nothing>
                adapterBinder?.submitList(items)
            }
            is ViewState.Error -> {}
            is ViewState.Message -> {}
        }
    }

    private fun initLayout() {
        initRecyclerView()
        // Keeps the recycler out of nested scrolling with its parent.
        binding?.partialCashoutRecycler?.isNestedScrollingEnabled = false
    }

    private fun initRecyclerView() {
        // Row types are headline, partial cashout, auto-cashout, stop-loss and apply. The headline
        // row gets the shared dragBottomSheetCallback. The apply row's closeCallback only sets the
        // behavior to collapsed, and the registered callback does the dismissing.
        adapterBinder = getAdapterBinder(
                PartialCashOutHeadlineBinder(dragableCallack = listenersViewModel.dragBottomSheetCallback),
                PartialCashOutBinder(switchCallBack = partialCashoutListener,
                    progressCallBack = partialCashoutProgressListener,
                    partialCashOutCallback = partialCashoutAmountListener,
                    keyBoardCallback = getPartialCashoutKeyboardListener(PartialType.PARTIALCASHOUT)),
                AutoCashOutBinder(
                    switchCallBack = autoCashOutSwitchListener,
                    partialCashOutCallback = autoCashoutAmountListener,
                    removeRuleActionListener = removeRuleActionListener,
                    keyBoardCallback = getPartialCashoutKeyboardListener(PartialType.AUTOCASHOUT),
                    progressCallBack = partialAutoCashoutProgressListener),
                StopLossCashOutBinder(
                    switchCallback = stopLossCashoutListener,
                    stopLossAmountCallback = stopLossUserAmountListener,
                    removeRuleActionListener = removeRuleActionListener,
                    keyBoardCallback = getPartialCashoutKeyboardListener(PartialType.STOPLOSSCASHOUT),
                    progressCallBack = partialStopLossCashoutProgressListener),
                ApplyPartialCashOutBinder(
                    clickCallBack = partialApplyButtonListener,
                    clickActionCallBack = partialApplyButtonActionListener,
                    closeCallback = {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }))
        binding?.partialCashoutRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.partialCashoutRecycler?.adapter = adapterBinder
        binding?.partialCashoutRecycler?.disableChangeAnimation()
    }

    companion object {
        /**
         * The same key holds the model in both the fragment arguments and the saved state.
         */
        private const val MODEL_ARG = "PartialCashOutSheet.MODEL_ARG"
        /**
         * Used by show in updateInstance and by both lookups in the companion.
         */
        const val TAG = "PartialCashOutSheet.TAG"

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager?) {
            val safeFragment: DialogFragment? = fragmentManager?.findFragmentByTag(TAG) as? PartialCashOutBottomSheet
            safeFragment?.safeDismiss()
        }

        @JvmStatic
        fun newInstance(partialModel: PartialCashoutModel): PartialCashOutBottomSheet {
            return PartialCashOutBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(MODEL_ARG, partialModel)
                }
            }
        }

        @JvmStatic
        fun updateInstance(fragmentManager: FragmentManager?, data: PartialCashoutModel) {
            fragmentManager ?: return
            var currentFragment: PartialCashOutBottomSheet? = fragmentManager.findFragmentByTag(TAG) as? PartialCashOutBottomSheet
            if (currentFragment != null) {
                // partialModel is private to the sheet, so this update leaves the model kept for
                // saved state unchanged.
                currentFragment.updateData(data)
            }
            else {
                currentFragment = newInstance(data)
                currentFragment.show(fragmentManager, TAG)
            }
        }
    }

}
