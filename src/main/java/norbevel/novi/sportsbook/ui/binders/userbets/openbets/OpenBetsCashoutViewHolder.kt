package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import rx.Subscription

/**
 * This view holder handle a onBind view holder data and Bind View Model to it's Cashout button
 * view, Also it arrangement the purposed view on local Cashout button state content.
 *
 * @property binding instance of the view binding provided by our own binder by convention we put
 * `HolderUserBetsOpenCashoutBinding` binding to `binding` namely.
 * @property cashoutStatesSubscriber subscriber that listening to cashout button ever state
 * and handle any changes.
 * @property data the current [CashoutButtonConformer] bound to the cashout button.
 * @property type currently used view type [CashoutButtonViewConformer] and that's
 * [CashoutButtonViewType.EXPANDED].
 */
class OpenBetsCashoutViewHolder(
    private val binding: HolderUserBetsOpenCashoutBinding,
) : BaseItemViewHolder<OpenBetsCashoutButtonBinderModel>(binding.root),
    CashoutButtonViewConformer {

    override val cashoutButtonBinding: View
        get() = binding.cashoutButtonView.openBetsCashoutBtnParentContainer

    override var cashoutStatesSubscriber: Subscription? = null

    override var data: CashoutButtonConformer? = null

    override val type = CashoutButtonViewType.EXPANDED


    /**
     * Only the progress bar and error view are refreshed on a state change; the button view itself
     * is bound once in bind and updated through attachCashoutButtonView.
     */
    override fun onNewState(data: CashoutButtonConformer) {
        bindProgressBar(data)
        bindErrorView(data)
    }

    override fun onAttach() {
        super.onAttach()
        // The cashout button view is attached only after the base attach work has run.
        attachCashoutButtonView()
    }

    override fun bind(data: OpenBetsCashoutButtonBinderModel) {
        bindProgressBar(data.cashoutButtonConformer)
        bindCashoutButtonView(data.cashoutButtonConformer)
        bindErrorView(data.cashoutButtonConformer)
    }

    override fun handlingPartialButtonState(data: CashoutButtonConformer) {
        // In CONFIRMATION the partial container and progress bar are hidden and the cancellation
        // button is shown; every other state does the reverse, so exactly one of the two is
        // visible.
        val progressBarVisibility =
            if (data.state == CashoutStates.CONFIRMATION) View.GONE else View.VISIBLE
        val cancellationButtonVisibility =
            if (data.state == CashoutStates.CONFIRMATION) View.VISIBLE else View.GONE
        // The amount shows when cashout is available and not loading, or once the state is DONE,
        // even if availability has since gone false.
        val cashOutAmountVisibility =
            if ((data.isCashoutAvailable && data.state != CashoutStates.LOADING) || (data.state == CashoutStates.DONE)) View.VISIBLE else View.GONE
        cashoutButtonBinding.findViewById<FrameLayout>(R.id.partialCashoutButtonContainer)?.visibility =
            progressBarVisibility
        cashoutButtonBinding.findViewById<ProgressBar>(R.id.prgOpenBets)?.visibility =
            progressBarVisibility
        cashoutButtonBinding.findViewById<TextView>(R.id.cancellationButton)?.visibility =
            cancellationButtonVisibility
        // Unlike the other lookups this one has no safe call, so a layout without
        // openBetsCashoutAmountTxt throws here instead of being skipped.
        cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutAmountTxt).visibility = cashOutAmountVisibility
        val (backgroundDrawable, textColor) = data.getBackgroundResourceAndTextColorPair()

        cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutTxt)?.apply {
            text = data.cashoutButtonText(type)(GetStringDelegateImpl(context))
            visibility = data.cashoutButtonVisibility()
            setTextColor(ContextCompat.getColor(context, textColor))
            // dimension resources resolve to pixels
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(data.buttonTextSize(type)))
        }

        // The listener is reattached on every call, so it always tracks the latest conformer
        // passed in.
        cashoutButtonBinding.findViewById<TextView>(R.id.cancellationButton)
            .setSafeOnClickListener(data.partialClickLister())
    }

    /**
     * cancel subscription, invoked when parent lifecycle observer go to Lifecycle.Event.ON_DESTROY
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = disposeCashoutButtonView()

    /**
     * Disposal runs on both detach and ON_DESTROY, so the subscription is released even when the
     * holder is never detached.
     */
    override fun onDetach() {
        super.onDetach()
        disposeCashoutButtonView()
    }

    private fun bindProgressBar(data: CashoutButtonConformer) {
        // Progress is set before the drawable is swapped, so the new drawable is drawn at the
        // current percentage.
        binding.cashoutButtonView.prgOpenBets.progress = data.cashoutProgressBarPercentage
        binding.cashoutButtonView.prgOpenBets.progressDrawable =
            ContextCompat.getDrawable(context, data.cashoutProgressBarProgressDrawable())
    }

    private fun bindErrorView(data: CashoutButtonConformer) {
        binding.cashOutButtonError.cCashOutErrorMsg.visibility = data.errorTextViewVisibility()
        binding.cashOutButtonError.cCashOutErrorMsg.text = data.errorMessage
    }

}
