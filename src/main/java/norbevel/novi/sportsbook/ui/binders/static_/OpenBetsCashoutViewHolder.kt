/*
 * Binds the expanded cashout button inside a static open-bets row. It sets the progress bar, then
 * the button through the CashoutButtonViewConformer contract, then the error line, and finally
 * clears the container's click listener. handlingPartialButtonState works out which child views
 * are visible from the conformer's state, and it looks them up by id under cashoutButtonBinding.
 * The fields at the end give the conformer its storage.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.CashoutButtonViewConformer
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.CashoutButtonViewType
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import rx.Subscription

class OpenBetsCashoutViewHolder(private val binding : HolderUserBetsOpenCashoutBinding) : BaseItemViewHolder<OpenBetsCashoutButtonBinderModel>(binding.root), CashoutButtonViewConformer {

    /**
     * This getter runs on every access and returns the button's parent container. All the
     * findViewById lookups below search under that container.
     */
    override val cashoutButtonBinding: View
        get() = binding.cashoutButtonView.openBetsCashoutBtnParentContainer

    /**
     * EXPANDED is passed to cashoutButtonText and buttonTextSize, so the button's text and text
     * size follow the expanded variant.
     */
    override val type: CashoutButtonViewType = CashoutButtonViewType.EXPANDED

    override fun bind(data: OpenBetsCashoutButtonBinderModel) {
        bindProgressBar(data.cashoutButtonConformer)
        bindCashoutButtonView(data.cashoutButtonConformer)
        bindErrorView(data.cashoutButtonConformer)
        binding.cashoutButtonView.openBetsCashoutBtnContainer.setSafeOnClickListener(null)

        // The padding is given in dp and turned into pixels: 2 dp on top, 10 dp at the bottom,
        // none at the sides.
        binding.parentCashOut.setPadding(0, dpToPx(2f), 0, dpToPx(10f))
    }

    override fun handlingPartialButtonState(data: CashoutButtonConformer) {
        val showPartialCashoutComponents = data.state == CashoutStates.CONFIRMATION
        // && binds tighter than ||, so this is (available and not LOADING) or DONE. For example,
        // an available button in LOADING gives false, while DONE always gives true. When true, the
        // amount text below is VISIBLE.
        val hideMainCashoutComponents =  data.isCashoutAvailable && data.state != CashoutStates.LOADING || data.state == CashoutStates.DONE
        // The partial cashout container is always hidden in this holder, whatever the state.
        cashoutButtonBinding.findViewById<FrameLayout>(R.id.partialCashoutButtonContainer)?.visibility = View.GONE
        cashoutButtonBinding.findViewById<TextView>(R.id.cancellationButton)?.visibility = if(showPartialCashoutComponents) View.VISIBLE else View.GONE
        // This lookup has no ?., so openBetsCashoutAmountTxt must exist under the container.
        cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutAmountTxt).visibility = if(hideMainCashoutComponents) View.VISIBLE else View.GONE
        // backgroundId is used only for the swap check below. textColor is a color resource id
        // that is resolved when the text colour is set.
        val (backgroundId, textColor) = data.getBackgroundResourceAndTextColorPair()

        cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutTxt)?.apply {
            text = data.cashoutButtonText(type).invoke(GetStringDelegateImpl(context))
            visibility = data.cashoutButtonVisibility()
            setTextColor(ContextCompat.getColor(this.context, textColor))
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(data.buttonTextSize(type)))
        }
        binding.cashoutButtonView.openBetsCashoutBtnContainer.setSafeOnClickListener(null)
        binding.cashoutButtonView.openBetsCashoutBtnContainer.setOnClickListener(null)

        // Only the enabled and partial backgrounds are replaced, both with the confirmation
        // background. Any other background is left as it is.
        if (backgroundId == R.drawable.cashout_btn_background_enabled || backgroundId == R.drawable.partial_cashout_btn_background) {
            binding.cashoutButtonView.openBetsCashoutBtnContainer.setBackgroundResource(R.drawable.cashout_btn_background_confirmation)
        }
    }

    override fun onNewState(data: CashoutButtonConformer) {

    }

    private fun bindProgressBar(data: CashoutButtonConformer) {
        binding.cashoutButtonView.prgOpenBets.progress = data.cashoutProgressBarPercentage
        binding.cashoutButtonView.prgOpenBets.progressDrawable = ContextCompat.getDrawable(context, data.cashoutProgressBarProgressDrawable())
    }

    private fun bindErrorView(data: CashoutButtonConformer) {
        binding.cashOutButtonError.cCashOutErrorMsg.visibility = data.errorTextViewVisibility()
        binding.cashOutButtonError.cCashOutErrorMsg.text = data.errorMessage
    }

    /**
     * Required by CashoutButtonViewConformer and kept here as a plain nullable field that starts
     * as null.
     */
    override var cashoutStatesSubscriber: Subscription? = null

    override var data: CashoutButtonConformer? = null
}
