/*
 * Shows the bet slip as a bottom sheet inside the host activity and keeps its header, buttons and
 * two lists in step with the shared BetSlipViewModel. Results arrive through render, which passes
 * a BetSlipResults to onBetSlipResult. That call updates the header either for receipt mode or
 * through a curried chain of visibility, text and sheet-state steps, then submits bets and
 * messages to two AdapterBinder instances built once in initLayout. The BottomSheetBehavior
 * created in onCreateView is the main shared state: its callback, the back-press handler, header
 * taps and handleDelay all read or set its state. Row actions reach the view model through the
 * lambda fields, the submit and options buttons go through onClick, and the companion's show and
 * hide launch main-thread coroutines that run showBetSlipJob and hideBetSlipJob.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory
import norbevel.novi.sportsbook.data_factories.BetSlipResults
import norbevel.novi.sportsbook.databinding.BetslipBottomSheetBinding
import norbevel.novi.sportsbook.dialogs.BetSlipUnverifiedDialog
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionModel
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.ui.binders.betslip.BetBuilderAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetBuilderInitStateBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSipMultiplesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBetBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipExtraMessagesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipFreeBetHeaderBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipMessagesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipMultiplesHeaderBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptBetBuilderContainerBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptMultipleItemBottomShareBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptMultiplesItemBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptNotificationBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptSingleBetBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipRejectionClockBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipRejectionReferralBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipTotalsModelReceiptBinder
import norbevel.novi.sportsbook.ui.binders.betslip.MultipleHeaderReceiptBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipButtonState
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.ui.views.CustomTypefaceSpan
import norbevel.novi.sportsbook.utils.SwipeRightHelper
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModelDataTypes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BetSlipFragment : BaseFragment<BetSlipViewModel>(), View.OnClickListener {
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so this fragment works on
     * the same BetSlipViewModel instance as other fragments of that activity.
     */
    override val viewModel: BetSlipViewModel by sharedViewModel()
    /**
     * Resolved lazily through Koin and used only by closeBetSlip, which sends the wearable an
     * OPENBETS message when a receipt is closed.
     */
    private val huaweiWearManager: HuaweiWearManager by inject()

    /**
     * Main list adapter. It is not cleared in onDestroyView, so when the view is recreated
     * initLayout reuses it instead of building a new binder set.
     */
    internal var adapterBinder: AdapterBinder? = null
    /**
     * Adapter for the messages list, created and reused under the same rule as adapterBinder.
     */
    private var adapterBinderMessages: AdapterBinder? = null
    /**
     * Set in onCreateView and nulled in onDestroyView. Every access uses safe calls, so code
     * running after the view is gone updates nothing.
     */
    var binding: BetslipBottomSheetBinding? = null
    /**
     * Built from betSlipContainer in onCreateView. Its state (collapsed or expanded) decides many
     * of the layout choices made in this class.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    internal var closeAction: ((Boolean) -> Unit)? = null


    override fun getLayoutRes() = R.layout.betslip_bottom_sheet

    /**
     * Udpate UI accoridngly
     */
    private fun setViewIsExpanded(isExpanded: Boolean) {
        // The root's click listener collapses the sheet, so the root is made focusable and
        // clickable only while expanded. When it is collapsed, the root does not consume taps.
        binding?.betSlipContainerRoot?.isFocusable = isExpanded
        binding?.betSlipContainerRoot?.isClickable = isExpanded

        if (isExpanded){

            // The expand arrow is rotated clockwise with a bounce over ANIM_TIME (400 ms). Each
            // step is null-safe because the rotation helper may return null.
            binding?.collapseExpand?.apply {
                this.semiRotateClockWise()
                    ?.duration(ANIM_TIME)
                    ?.interpolate(BounceInterpolator())
                    ?.start()
            }
            // On expand, the clear button is shown outside receipt mode only, because a placed bet
            // cannot be cleared from the slip.
            binding?.betSlipClear?.visibility = if (viewModel.betslipStatus != BetSlipMode.Receipt) View.VISIBLE else View.GONE

        }else{
            binding?.betSlipClear?.visibility = View.GONE
            binding?.collapseExpand?.apply {
                this.semiRotateCounterClockWise()
                    ?.duration(ANIM_TIME)
                    ?.interpolate(BounceInterpolator())
                    ?.start()
            }
        }

    }

    /**
     * Handles state and icon of share button. Visibility is hidden when bet slip is collapsed or in receipt mode.
     */
    private fun setLayoutShareMode(isReceipt: Boolean) {
        // The button is hidden when the sheet is collapsed or a receipt is shown. Any other sheet
        // state, including dragging or settling, counts as not collapsed and keeps the button
        // visible.
        val isCollapsed= bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
        if (isCollapsed || isReceipt) {
            binding?.layoutShare?.visibility = View.GONE
        } else {
            // When sharing is not allowed, the button stays visible but is dimmed to 0.4 alpha and
            // its listener is removed, so taps do nothing.
            if (!viewModel.shouldShowShare) {
                binding?.layoutShare?.alpha = 0.4f
                binding?.layoutShare?.setOnClickListener(null)
                binding?.layoutShare?.visibility = View.VISIBLE
            } else {
                binding?.layoutShare?.visibility = View.VISIBLE
                binding?.layoutShare?.alpha = 1.0f

                // Shares the current slip by passing -1 with BetShare.BETSLIP, whereas shareBet
                // passes an open-bet id looked up from a receipt together with BetShare.OPEN_BET.
                binding?.layoutShare?.setSafeOnClickListener {
                    val shareBottomSheet =
                        ShareBetsBottomSheetFragment.newInstance(-1, BetShare.BETSLIP)
                    shareBottomSheet.show(
                        childFragmentManager,
                        "ShareBetsBottomSheetFragment.TAG"
                    )
                }
            }
        }
    }

    /**
     * state controllers
     * */
    private val bottomSheetBehaviorCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            // Only the collapsed and expanded states are handled; dragging and settling leave the
            // UI as it is. Each handled state sets the arrow, clear button and background, then
            // calls viewModel.postData().
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setViewIsExpanded(false)
                    // If the fragment has no context, the return skips both the background change
                    // and the postData call that follows it.
                    binding?.betSlipContainerRoot?.setBackgroundColor(
                        ContextCompat.getColor(
                            context ?: return,
                            R.color.transparent
                        )
                    )
                    viewModel.postData()
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    setViewIsExpanded(true)
                    // The expanded sheet gets the opaque bg_betslip background, while the
                    // collapsed sheet goes transparent so the screen behind it stays visible.
                    binding?.betSlipContainerRoot?.setBackgroundColor(
                        ContextCompat.getColor(
                            context ?: return,
                            R.color.bg_betslip
                        )
                    )
                    viewModel.postData()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /** callback functions */
    private val expandSystems: (Boolean) -> Unit = { viewModel.onExpandMultiples(it) }
    /**
     * These lambdas are passed to the row binders in initLayout, so item views forward user
     * actions straight to the view model.
     */
    private val selectionAction: (String) -> Unit = { viewModel.selectItem(it) }
    private val bankerAction: (String) -> Unit = { viewModel.selectBankerItem(it) }
    /**
     * The pair carries the item id first and the entered stake second, for example ("abc", 5.0)
     * calls saveAmount("abc", 5.0).
     */
    private val saveAmount: (Pair<String, Double>) -> Unit = {
        viewModel.saveAmount(it.first, it.second)
    }

    private val expandReceipt: (String) -> Unit = { viewModel.expandReceipt(it) }
    private val selectFreeBet: (Int?) -> Unit = { viewModel.toggleFreeBetOption(it) }
    private val betReferralAction: (BetSlipRejectionModel) -> Unit =
        { viewModel.selectRejectSelection(it) }
    private val betReferralCancel: () -> Unit = { viewModel.cancelBetReferral() }
    private val turnOnOffNotification: (Pair<List<Int>, Boolean>) -> Unit =
        { viewModel.turnOnOffNotification(it) }
    /**
     * Only an explicit false opens the dialog, so null and true show nothing. onResume also
     * filters out null before invoking it.
     */
    private val showErrorMessageSubscriberFailed: (Boolean?) -> Unit = {
        if (it == false) {
            context?.let {
                val dialog = AlertDialog.Builder(it)
                dialog.setTitle(it.getString(R.string.betslip_subscriber_error_title))
                dialog.setMessage(it.getString(R.string.betslip_subscriber_error_message))

                // set the actions
                dialog.setPositiveButton(it.getString(R.string.general_ok)) { dlg, _ -> dlg.dismiss() }
                // The dialog is shown only while the fragment has a context; its single OK button
                // simply dismisses it.
                dialog.create().show()
            }
        }
    }

    /** handle actions for deposit and limits */
    private val actionError: (BetSlipDataFactory.BetSlipErrorActions?) -> Unit = { it ->
        when (it) {
            // Maps the message row's error action to a navigation target. A null or any other
            // action does nothing.
            BetSlipDataFactory.BetSlipErrorActions.Deposit -> {
                navigateToDeposit()
            }
            BetSlipDataFactory.BetSlipErrorActions.Limits -> {
                navigateToLimits()
            }
            else -> {}
        }
    }

    /**
     * once resumed, sets the background and expansion UI to match the sheet state
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // launchWhenResumed suspends until the fragment is resumed. Waiting ANIM_TIME then lets
        // the expand set in onCreateView settle before the background and arrow are matched to the
        // sheet's real state.
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenResumed {
            // Without this delay the state read below could still show the sheet before its
            // initial expand is applied, which would leave the wrong background.
            delay(ANIM_TIME)
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                binding?.betSlipContainerRoot?.setBackgroundColor(
                    ContextCompat.getColor(
                        context ?: return@launchWhenResumed,
                        R.color.bg_betslip
                    )
                )
            } else {
                binding?.betSlipContainerRoot?.setBackgroundColor(
                    ContextCompat.getColor(
                        context ?: return@launchWhenResumed,
                        R.color.transparent
                    )
                )
                // Only the collapsed path resets the arrow, because the expanded layout is already
                // drawn that way.
                setViewIsExpanded(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, before initLayout and the other view code, which all go
        // through it.
        binding = BetslipBottomSheetBinding.inflate(inflater, container, false)
        binding?.betSlipContainer?.also {
            // The behavior is attached to the container, registers the state callback and is
            // forced to expanded, so each newly created view opens fully expanded.
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            // Back press collapses an expanded sheet first. Only when the sheet is already
            // collapsed does the press go on to the rest of the activity.
            val callback: OnBackPressedCallback =
                object : OnBackPressedCallback(true /* enabled by default */) {
                    override fun handleOnBackPressed() {
                        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            // The callback disables itself before re-dispatching. If it stayed
                            // enabled, onBackPressed would route straight back into this handler
                            // and never reach the activity.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        } else {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }

            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
            // recreated view does not stack a second handler.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

            // Both buttons share onClick, which tells them apart by view id.
            binding?.betSlipBtnLayout?.btnFrameSubmit?.setOnClickListener(this)
            binding?.betSlipBtnLayout?.betSlipOptionsBtn?.setOnClickListener(this)

            // The root is returned from inside the also block. The null return below is reached
            // only when the binding has no betSlipContainer.
            return binding?.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets the view tree be collected while the fragment instance
        // itself may live on.
        binding = null
    }

    /**
     * close
     */
    internal fun closeBetSlip() {
        // If the fragment has lost its context, the return skips the whole close, including the
        // receipt acknowledgement and the fragment removal.
        binding?.betSlipContainerRoot?.setBackgroundColor(
            ContextCompat.getColor(
                context ?: return,
                R.color.transparent
            )
        )
        // in receipt state, notify the wearable and acknowledge the receipt before closing
        if (viewModel.betslipStatus == BetSlipMode.Receipt) {
            // Closing a receipt tells the wearable to show open bets and acknowledges the receipt
            // with BetSlipManager before the fragment goes.
            huaweiWearManager.send(HuaweiMessageModel(HuaweiMessageModelDataTypes.OPENBETS, Unit))
            BetSlipManager.acknowledgeReceipt()
        }

        // Removal goes through the activity's fragment manager by TAG with slide animations, and
        // commit runs only when a fragment was found.
        activity?.supportFragmentManager?.apply {
            this.beginTransaction().also {
                val fragment = findFragmentByTag(TAG)
                it.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                if (fragment != null) {
                    it.remove(fragment)
                    it.commit()
                }
            }
            // commit is asynchronous, so executePendingTransactions runs the removal at once and
            // callers see the fragment gone when closeBetSlip returns.
            activity?.supportFragmentManager?.executePendingTransactions()
        }
    }

    /**
     * show bet slip
     * */
    internal fun showBetSlip() {
        // Only a collapsed sheet is expanded. An expanded, dragging or settling sheet is left
        // alone.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun initLayout(view: View) {
        // The binders are built only on the first initLayout. deleteAction() and keyboardToggle()
        // are called once per binder, so each binder gets its own lambda instance.
        if (adapterBinder == null) {
            adapterBinder = (this as LifecycleOwner).getAdapterBinder(
                BetSlipBetBinder(
                    saveAmount,
                    deleteAction(),
                    bankerAction,
                    selectionAction,
                    keyboardToggle(),
                    viewModel.swipeItem()
                ),
                BetSlipAccumulatorBinder(saveAmount, keyboardToggle()),
                BetSlipMultiplesHeaderBinder(expandSystems),
                BetSipMultiplesBinder(saveAmount, keyboardToggle()),
                BetBuilderInitStateBinder(),
                BetSlipFreeBetHeaderBinder(selectFreeBet),
                BetBuilderAccumulatorBinder(saveAmount, keyboardToggle()),
                BetBuilderItemBinder(deleteAction()),
                BetSlipRejectionReferralBinder(betReferralAction, betReferralCancel),
                MultipleHeaderReceiptBinder(expandReceipt),
                BetSlipReceiptSingleBetBinder(shareBet()),
                BetSlipReceiptMultiplesItemBinder(),
                BetSlipReceiptBetBuilderContainerBinder(),
                BetSlipReceiptMultipleItemBottomShareBinder(shareBet()),
                BetSlipRejectionClockBinder(),
                BetSlipTotalsModelReceiptBinder(),
                BetSlipReceiptNotificationBinder(turnOnOffNotification)
            )
        }

        // Message rows get a separate adapter whose BetSlipMessagesBinder receives actionError,
        // the route to the deposit and limits screens.
        if (adapterBinderMessages == null) {
            adapterBinderMessages = (this as LifecycleOwner).getAdapterBinder(
                BetSlipMessagesBinder(actionError),
                BetSlipExtraMessagesBinder()
            )
        }

        // The adapter is attached only when the recycler has none, so a recreated view picks up
        // the retained adapter and an existing one is not replaced.
        binding?.recyclerViewBetSlip.apply {
            if (this?.adapter == null) {
                this?.adapter = adapterBinder
            }
        }

        binding?.recyclerMessages.apply {
            if (this?.adapter == null) {
                this?.adapter = adapterBinderMessages
            }
        }

        // A header tap closes the slip in receipt mode. Otherwise it toggles the sheet, and any
        // state other than collapsed counts as open and collapses.
        binding?.staticContent?.setOnClickListener {
            if (viewModel.betslipStatus == BetSlipMode.Receipt) {
                closeBetSlip()
                return@setOnClickListener
            }
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        /** confirmation of receipt */
        binding?.betSlipBtnLayoutReceipt?.btnKeepClose?.setOnClickListener {
            // Closing from the receipt buttons takes the same acknowledgement and removal path as
            // a header tap in receipt mode.
            closeBetSlip()
        }
        binding?.betSlipBtnLayoutReceipt?.btnKeepSelections?.setOnClickListener {
            // Keeps or drops the placed selections after the receipt, as decided by the view
            // model.
            viewModel.toggleKeepSelections()
        }

        // Tapping the dimmed backdrop collapses the sheet. The tap is caught only while
        // setViewIsExpanded or handleDelay leave the root clickable.
        binding?.betSlipContainerRoot?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding?.betSlipClear?.setOnClickListener {
            // Clears the view model, the shared BetSlipManager store and any virtual selections in
            // one step.
            clearAllData()
        }
        // A new ItemTouchHelper is attached on each initLayout call, so rows in the current view
        // can be swiped.
        setItemTouchHelper()
    }

    /**
     * Receipt rows pass a receipt id, which the view model maps to the matching open-bet id before
     * the share sheet opens with BetShare.OPEN_BET.
     */
    private fun shareBet(): (String) -> Unit = { id ->
        val openBetId = viewModel.fetchOpenBetIdWithReceiptId().invoke(id)
        val shareBottomSheet = ShareBetsBottomSheetFragment.newInstance(openBetId, BetShare.OPEN_BET)
        shareBottomSheet.show(childFragmentManager, "ShareBetsBottomSheetFragment.TAG")
    }

    /**
     * Enabled swipe to delete functionality for swipe recyclerview objects
     */
    private fun setItemTouchHelper(){
        // Built with 0 and LEFT or RIGHT as its movement flags, plus a 90 dp distance converted to
        // pixels for the current screen density.
        val simpleItemTouchCallback = SwipeRightHelper(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            dpToPx(90f)
        )
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding?.recyclerViewBetSlip)
    }
    /**
     * Hook RecyclerView and SwipeLayout
     */
    private fun initSwappableRecycler(){
        val callback = context?.let {
            BetSlipSwipeHandler(
                it,
                this@BetSlipFragment,
                getString(R.string.betslip_delete_title)
            )
        }
        callback?.let {
            val itemTouchHelper = ItemTouchHelper(it)
            itemTouchHelper.attachToRecyclerView(binding?.recyclerViewBetSlip)
        }
    }

    /**
     * listener to toggle expansion of keyboard guiding focus
     */
    private fun keyboardToggle(): (Pair<String?, Int?>) -> Unit = { (id, view) ->
        viewModel.updateExpandedKeyboard(id)
        lifecycleScope.launchWhenResumed { keyboardToggleJob(view, this@BetSlipFragment) }
    }

    /**
     * Observers are registered on each resume with viewLifecycleOwner, and onPause calls
     * stopObservation with the same owner, so observation lasts from resume to pause.
     */
    override fun onResume() {
        super.onResume()

        // The gear icon shows a badge whenever the odds-change flag is true, and the plain icon
        // otherwise.
        viewModel.observeOddsChange(viewLifecycleOwner) {
            binding?.betSlipBtnLayout?.betSlipOptionsBtnImg?.setImageResource(
                if (it) R.drawable.ic_gear_badge else R.drawable.ic_gear
            )
        }
        viewModel.observeBetSlipSubSubscriberErrorData(viewLifecycleOwner) {
            // Only non-null values reach the dialog lambda, which then acts only on false.
            if (it != null) showErrorMessageSubscriberFailed(it)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * Loading and Message states change nothing. Error asks the view model to fetch the bet slip
     * model again.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Loaded -> {
                // A result that is not a BetSlipResults becomes null through the safe cast, and
                // onBetSlipResult still runs with it.
                onBetSlipResult(viewState.result as? BetSlipResults)
            }
            is ViewState.Error -> {
                viewModel.getBetSlipModel()
            }
            is ViewState.Message -> {}
        }
    }


    /**
     * on click listeners
     * */
    override fun onClick(v: View?) {
        // Submit: a signed-in user who may bet submits, a signed-in user who may not sees the
        // unverified dialog, and a signed-out user gets the login flow, which refreshes the slip
        // after a successful login.
        when (v?.id) {
            R.id.btnFrameSubmit -> {
                activity?.apply {
                    if (userViewModel.isAuthenticateUser) {
                        if (viewModel.canSetBetSlip()) {
                            viewModel.clickSubmitButton()
                        } else {
                            activity?.let { BetSlipUnverifiedDialog.show(it) }
                        }

                    } else {
                        val login = LoginFragment.showLogin(this)
                        login.setFinishLoginSuccessFully {
                            viewModel.updateBetSlip()
                        }
                    }
                }
            }
            R.id.betSlipOptionsBtn -> {
                activity?.let {
                    val ft = it.supportFragmentManager
                    // The config dialog receives the current odds-change settings and whether the
                    // user is signed in, and is shown on the activity's fragment manager.
                    BetSlipConfigFragment(
                        viewModel.updateChangedOdds,
                        viewModel.requestOddChange,
                        viewModel.oddChange,
                        userViewModel.isAuthenticateUser
                    ).show(ft, "BetSlipConfigFragment.TAG")
                }
            }
        }
    }

    /**
     * callback invoked in deleteAction listener to remove item from bet slip
     * */
    private fun deleteAction(): (Pair<String, Int>) -> Unit {
        // The item is looked up in BetSlipManager by id. If it is absent nothing happens;
        // otherwise it is removed by its marketId, falling back to the given betId, and a
        // HomeScreen host also clears its virtual selection.
        return { (id, betId) ->
            val betSlipItem: BetSlipItem? = BetSlipManager.getBetSlipItem().invoke(id)

            betSlipItem?.let {
                viewModel.removeItem(id, betSlipItem.marketId ?: betId)
                (activity as? HomeScreen)?.clearVirtualSelection(id)
            }
        }
    }

    /**
     * Bet slip initial setup, shows bet count and bet total number
     * */
    private fun onBetSlipStaticViewsVisibility(): (BetSlipTotalsModel) -> BetSlipTotalsModel {
        // Each step in this chain returns its input totals unchanged, so curriedChain in
        // onBetSlipResult can pass them on to the next step.
        return {
            binding?.betSlipNumberOfBets?.visibility = View.VISIBLE
            binding?.betSlipBetItemCaption?.visibility = View.VISIBLE
            binding?.betSlipOdd?.visibility = View.VISIBLE
            binding?.betSlipBtnLayout?.root?.visibility = View.VISIBLE
            binding?.betSlipBtnLayoutReceipt?.root?.visibility = View.GONE
            binding?.successImg?.visibility = View.GONE
            it
        }
    }

    /**
     * changes text for buttons and caption
     * */
    private fun onBetSlipStaticViewsText(): (BetSlipTotalsModel) -> BetSlipTotalsModel {
        // Sets the bet count and title, then styles the submit button from fetchButtonData, which
        // depends on login state and slip mode.
        return textUpdate@{ totals ->
            binding?.betSlipNumberOfBets?.text = totals.betsCount.toString()
            binding?.betSlipTitle?.text = getString(R.string.betslip_header_title)
            val buttonData: BetSlipButtonState = fetchButtonData(userViewModel.isAuthenticateUser, totals)
            binding?.betSlipBtnLayout?.apply {
                // Without a context the lambda returns early, leaving the button's clickability,
                // text and progress as they were.
                this.betSlipTxt?.setTextColor(
                    ContextCompat.getColor(context ?: return@textUpdate totals, buttonData.textColor)
                )
                this.btnFrameSubmit?.isClickable = buttonData.isClickable
                this.betSlipTxt?.text = buttonData.text
                // While loading, the progress indicator replaces the text. The Delayed mode is the
                // only one that sets isLoading in fetchButtonData.
                this.betSlipProgress?.visibility = if (buttonData.isLoading) View.VISIBLE else View.GONE
                this.betSlipTxt?.visibility = if (buttonData.isLoading) View.GONE else View.VISIBLE
            }
            totals
        }
    }

    /**
     * updates caption, odds and clear button depending on the sheet state
     * */
    private fun onBetSlipStaticViewsState(): (BetSlipTotalsModel) -> Unit {
        return stateUpdate@{
            // Any state other than collapsed hides the caption and odds and shows the clear
            // button. A collapsed sheet shows a summary caption and the total odds instead.
            if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
                binding?.betSlipBetItemCaption?.visibility = View.GONE
                binding?.betSlipOdd?.visibility = View.GONE
                binding?.betSlipClear?.visibility = View.VISIBLE

            } else {
                binding?.betSlipBetItemCaption?.visibility = View.VISIBLE
                binding?.betSlipOdd?.visibility = View.VISIBLE

                // The first value of the pair is a string resource id. The second is optional
                // extra text that is appended in a smaller, grey style.
                val captionTitlePair = it.collapsedStateTitle
                val necessaryText = captionTitlePair.second
                if (necessaryText == null) {
                    binding?.betSlipBetItemCaption?.text = getString(captionTitlePair.first)
                } else {
                    // Example: a title "Singles" with the extra text "2 selections" gives "Singles
                    // 2 selections". indexOf returns 8, so the spans cover 8 to 20. indexOf takes
                    // the first match, so if the title contains the same text the styling starts
                    // there.
                    val captionText = "${getString(captionTitlePair.first)} $necessaryText"
                    val necessaryIndexData = captionText.indexOf(necessaryText)
                    if (necessaryIndexData == -1) return@stateUpdate
                    val ss: Spannable = SpannableString(captionText)
                    // AbsoluteSizeSpan with dip true sets 10 dp text, and the two spans below
                    // apply the regular font and grey_light color to the same range.
                    ss.setSpan(
                        AbsoluteSizeSpan(10, true),
                        necessaryIndexData,
                        captionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val font = ResourcesCompat.getFont(
                        context ?: return@stateUpdate,
                        R.font.open_sans_regular
                    )
                    ss.setSpan(
                        CustomTypefaceSpan(font),
                        necessaryIndexData,
                        captionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val color = ContextCompat.getColor(context ?: return@stateUpdate, R.color.grey_light)
                    ss.setSpan(
                        ForegroundColorSpan(color),
                        necessaryIndexData,
                        captionText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding?.betSlipBetItemCaption?.text = ss
                }

                binding?.betSlipOdd?.text = it.collapsedStateOdd
                binding?.betSlipClear?.visibility = View.GONE
            }
        }
    }

    /**
     * invoked when value on view model change to update UI accordingly
     * */
    private fun onBetSlipResult(data: BetSlipResults?) {
        // An empty list returns without touching the UI. A null result is not caught here: the
        // totals step is skipped and both adapters receive null.
        if (data?.listOfBets?.isEmpty() == true) return

        if (viewModel.betslipStatus == BetSlipMode.Receipt) {
            // In receipt mode the user's funds are updated from the new balances the view model
            // holds, before the receipt header is drawn.
            userViewModel.updateUserFunds(
                viewModel.newFunds,
                viewModel.newWithdrawableFunds,
                true
            )

            onBetSlipUpdateStaticViewsReceipt()
        } else {
            // The static views are updated in order, first visibility, then text and the button,
            // then the parts that depend on sheet state.
            val updateStaticViews = onBetSlipStaticViewsVisibility()
                .curriedChain(onBetSlipStaticViewsText())
                .curriedChain(onBetSlipStaticViewsState())
            data?.totals?.let { updateStaticViews.invoke(it) }
        }
        // Both lists are submitted in every mode, so receipt rows and input rows share the same
        // adapter.
        adapterBinder?.submitList(data?.listOfBets)
        adapterBinderMessages?.submitList(data?.messages)

        // handleDelay runs after the lists so its referral and delay rules have the last say on
        // the button holder and root clickability. The share button is set after that.
        handleDelay()
        setLayoutShareMode(viewModel.betslipStatus == BetSlipMode.Receipt)
    }

    /**
     * The receipt header shows the success title and image, hides the count, caption, odds and
     * clear button, and replaces the input buttons with the receipt buttons.
     */
    private fun onBetSlipUpdateStaticViewsReceipt() {
        binding?.apply {
            betSlipTitle?.text = getString(R.string.betslip_success_message_top)
            successImg?.visibility = View.VISIBLE
            betSlipNumberOfBets?.visibility = View.GONE
            betSlipBetItemCaption?.visibility = View.GONE
            betSlipClear?.visibility = View.GONE
            betSlipOdd?.visibility = View.GONE
            betSlipBtnLayoutReceipt?.root?.visibility = View.VISIBLE // container for bottom 2 buttons
            betSlipBtnLayout?.root?.visibility = View.GONE
        }
    }

    private fun clearAllData() {
        // The view model and BetSlipManager are both cleared, so the displayed slip and the shared
        // item store empty together.
        viewModel.clearBetSlip()
        BetSlipManager.clearAllItems()

        val activity: FragmentActivity? = activity

        // Virtual selections are cleared only when the host is a WebViewActivity. Other hosts are
        // left unchanged.
        if (activity is WebViewActivity) {
            (activity).clearAllVirtualSelections()
        }
    }

    /**
     * set screen depending on delay
     * */
    private fun handleDelay() {
        // The referral UI is set first, so in Delayed mode with a pending referral the button
        // holder ends up hidden even if updateBetReferralUi showed it.
        updateBetReferralUi(viewModel.isReferralState())
        when (viewModel.betslipStatus) {
            BetSlipMode.Delayed -> {
                // While delayed, the root never takes clicks, so the sheet cannot be collapsed by
                // tapping the backdrop. Without a pending referral it stays focusable.
                binding?.betSlipContainerRoot?.isFocusable = false
                binding?.betSlipContainerRoot?.isClickable = false

                if (viewModel.isReferralPending) {
                    binding?.constraintBtnHolder?.visibility = View.GONE
                } else {
                    binding?.betSlipContainerRoot?.isFocusable = true
                    binding?.betSlipContainerRoot?.isClickable = false
                }
            }
            else -> {
                // In other modes the root follows the sheet: focusable and clickable only when
                // expanded, matching setViewIsExpanded.
                binding?.betSlipContainerRoot?.isFocusable = when(bottomSheetBehavior?.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> true
                    else -> false
                }
                binding?.betSlipContainerRoot?.isClickable = when(bottomSheetBehavior?.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> true
                    else -> false
                }
            }
        }
    }

    /**
     * In referral state both the messages list and the button holder are hidden; otherwise both
     * are shown.
     */
    private fun updateBetReferralUi(referralState: Boolean) {
        if (referralState) {
            binding?.recyclerMessages?.visibility = View.GONE
            binding?.constraintBtnHolder?.visibility = View.GONE
        } else {
            binding?.recyclerMessages?.visibility = View.VISIBLE
            binding?.constraintBtnHolder?.visibility = View.VISIBLE
        }
    }

    private fun navigateToDeposit() {
        // needSOW takes priority and sends the user to the KYC menu. Otherwise pending withdrawals
        // lead to the deposit screen, and all remaining users get a web view at depositUrl's
        // baseUrl.
        if (NoviAccountStorage.shared.needSOW()) {
            activity?.let {
                ActivityRouter.gotoAccount(it, UserMenuViewModel.MenuFragmentTypes.KYC)
            }
        } else {
            if (userViewModel.hasPendingWithdrawals) {
                activity?.let {
                    ActivityRouter.gotoDeposit(it)
                }
            } else {
                activity?.let {
                    ActivityRouter.gotoWebViewScreen(
                        it,
                        userViewModel.depositUrl?.baseUrl,
                        false,
                        false
                    )
                }
            }
        }
    }

    private fun navigateToLimits() {
        // Deposit limits are reached through the account details menu.
        activity?.let {
            ActivityRouter.gotoAccount(
                it,
                UserMenuViewModel.MenuFragmentTypes.AccountDetails
            )
        }
    }

    private fun fetchButtonData(
        isUserLoggedIn: Boolean,
        totals: BetSlipTotalsModel?
    ): BetSlipButtonState {
        // A signed-out user always gets a clickable login prompt, and any odds-change state is
        // reset before the mode is checked.
        if (!isUserLoggedIn) {
            viewModel.resetOddChange()
            val message: String = getString(R.string.betslip_btn_no_logged_in)
            val ss = SpannableString.valueOf(message)
            return BetSlipButtonState(true, R.color.colorWhite, ss)
        }
        when (viewModel.betslipStatus) {
            BetSlipMode.Input, BetSlipMode.Empty -> {
                val betslipErrorCount = viewModel.betslipErrorCount
                // Example: an error count of 2 selects the plural changes message with 2 as its
                // argument. The button stays clickable so the user can act on it.
                return if (betslipErrorCount > 0) {
                    val message =
                        resources.getQuantityString(
                            R.plurals.plural_betslip_btn_changes,
                            betslipErrorCount,
                            betslipErrorCount
                        )

                    val ss = message?.let { SpannableString.valueOf(it) }
                    BetSlipButtonState(true, R.color.colorWhite, ss)
                } else {
                    val firstText = resources.getString(R.string.betslip_btn_submit)

                    // Non-zero winnings give a two-line label. A null totals also takes this
                    // branch, since null != 0.0.
                    if (totals?.winings != 0.0) {
                        val secondText = resources.getString(R.string.betslip_total_cost_return)
                        // The label is the submit text with the total price, then a line break and
                        // the return text with total winnings. The span below starts where the
                        // return text begins.
                        val complete =
                            "$firstText ${totals?.totalPriceCaption} \n " +
                                    " $secondText ${totals?.totalWinnings} "

                        val ss: Spannable = SpannableString(complete)
                        val necessaryIndexData = complete.indexOf(secondText)
                        if (necessaryIndexData != -1) {
                            ss.setSpan(
                                AbsoluteSizeSpan(10, true),
                                necessaryIndexData,
                                complete.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // Without a context the state is returned with only the size span
                            // applied, skipping the font span.
                            val font = ResourcesCompat.getFont(
                                context ?: return BetSlipButtonState(true, R.color.colorWhite, ss),
                                R.font.open_sans_regular
                            )
                            ss.setSpan(
                                CustomTypefaceSpan(font),
                                necessaryIndexData,
                                complete.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        BetSlipButtonState(true, R.color.colorWhite, ss)
                    } else {
                        val ss: Spannable = SpannableString.valueOf(firstText)
                        // With zero winnings the submit label is shown semi-transparent and the
                        // button is not clickable.
                        BetSlipButtonState(false, R.color.semi_aplpha_white, ss)
                    }
                }
            }
            BetSlipMode.BetReferral -> {
                // During a referral the button is not clickable and carries no text.
                return BetSlipButtonState(false, R.color.colorWhite)
            }
            BetSlipMode.Error -> {
                val betslipErrorCount = viewModel.betslipErrorCount
                // The Error mode always shows the plural changes message, even when the count is
                // 0.
                val message = resources.getQuantityString(
                    R.plurals.plural_betslip_btn_changes,
                    betslipErrorCount,
                    betslipErrorCount
                )

                val ss = message?.let { SpannableString.valueOf(it) }
                return BetSlipButtonState(true, R.color.colorWhite, ss)
            }
            BetSlipMode.Delayed -> {
                // Delayed is the only mode that sets isLoading, which makes
                // onBetSlipStaticViewsText show the progress indicator in place of the text.
                return BetSlipButtonState(
                    false,
                    R.color.colorWhite,
                    null,
                    true
                )
            }
            BetSlipMode.Receipt -> {
                // In receipt mode the button reads as a continue action and stays clickable.
                val complete = getString(R.string.betslip_btn_continue)

                val ss: Spannable = SpannableString.valueOf(complete)
                return BetSlipButtonState(true, R.color.colorWhite, ss)
            }
        }
    }

    companion object {
        internal val lock = ReentrantLock()
        const val TAG = "BetSlipFragment"
        /**
         * Used both as the arrow animation duration and as the wait before onViewCreated syncs the
         * background to the sheet state.
         */
        const val ANIM_TIME = 400L

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            frameId: Int = android.R.id.content,
            force: Boolean? = false,
            closeAction: ((Boolean) -> Unit)? = null
        ) {
            // Returns at once. showBetSlipJob runs later on the main dispatcher in a new scope
            // that is not tied to the activity's lifecycle.
            CoroutineScope(Dispatchers.Main).async {
                showBetSlipJob(activity, force, frameId, closeAction)
            }
        }

        /**
         * forcefully hide betslip.
         * @param activity
         * @return Boolean true if betslip was removed
         */
        fun hide(activity: FragmentActivity): Boolean {
            // Returns true as soon as a BetSlipFragment is found and the hide is scheduled, not
            // when the hide has finished. False means no fragment is tagged with TAG.
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment is BetSlipFragment) {
                CoroutineScope(Dispatchers.Main).async {
                    hideBetSlipJob(fragment)
                }
                return true
            } else {
                return false
            }
        }
    }

}
