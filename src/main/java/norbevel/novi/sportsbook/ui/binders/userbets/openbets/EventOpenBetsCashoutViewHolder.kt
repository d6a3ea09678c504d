/*
 * Shows an expanded cashout button for an open bet, together with its progress bar, error message,
 * bet id and date. bind fills everything from the model's CashoutButtonConformer. Later state
 * changes arrive through onNewState, which refreshes only the progress bar and the error view.
 * handlingPartialButtonState sets the partial, cancellation and amount views according to the
 * cashout state. The button view is set up by the CashoutButtonViewConformer helpers: it is
 * attached in onAttach and disposed both in onDetach and on lifecycle destroy.
 */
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
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import rx.Subscription

class EventOpenBetsCashoutViewHolder constructor(private val binding: HolderEventUserBetsOpenCashoutBinding) : BaseItemViewHolder<OpenBetsCashoutButtonBinderModel>(binding.root), CashoutButtonViewConformer {

	/**
	 * EXPANDED is passed to the conformer's text and text-size lookups in
	 * handlingPartialButtonState.
	 */
	override val type = CashoutButtonViewType.EXPANDED

	override var cashoutStatesSubscriber: Subscription? = null

	override var data: CashoutButtonConformer? = null

	/**
	 * This is the root of the included cashout button layout, and the findViewById lookups below
	 * search inside it.
	 */
	override val cashoutButtonBinding: View
		get() = binding.cashoutButtonView.openBetsCashoutBtnParentContainer

	override fun onNewState(data: CashoutButtonConformer) {
		bindProgressBar(data)
		bindErrorView(data)
	}

	override fun onAttach() {
		super.onAttach()
		attachCashoutButtonView()
	}

	override fun handlingPartialButtonState(data: CashoutButtonConformer) {
		// The partial container and progress bar hide while a cashout waits for confirmation;
		// the cancellation button shows only then.
		val partialVisibility = if (data.state == CashoutStates.CONFIRMATION) View.GONE else View.VISIBLE
		val cancellationVisibility = if (data.state != CashoutStates.CONFIRMATION) View.GONE else View.VISIBLE
		// && binds tighter than ||, so the amount shows when cashout is available and the state is
		// not LOADING, or whenever the state is DONE, even if cashout is unavailable.
		val amountVisibility =
			if (data.isCashoutAvailable && data.state != CashoutStates.LOADING || data.state == CashoutStates.DONE) View.VISIBLE else View.GONE
		cashoutButtonBinding.findViewById<FrameLayout>(R.id.partialCashoutButtonContainer)?.visibility = partialVisibility
		cashoutButtonBinding.findViewById<ProgressBar>(R.id.prgOpenBets)?.visibility = partialVisibility
		cashoutButtonBinding.findViewById<TextView>(R.id.cancellationButton)?.visibility = cancellationVisibility
		// This lookup has no safe call, unlike its neighbours, so it relies on the layout
		// containing openBetsCashoutAmountTxt.
		cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutAmountTxt).visibility = amountVisibility
		// Only the text colour from the pair is used here; the background part is discarded.
		val (_, textColor) = data.getBackgroundResourceAndTextColorPair()
		cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutTxt)?.let { textView ->
			textView.text = data.cashoutButtonText(type)(GetStringDelegateImpl(textView.context))
			textView.visibility = data.cashoutButtonVisibility()
			textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
			// getDimension already returns pixels, so COMPLEX_UNIT_PX applies that size without
			// scaling it again.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.context.resources.getDimension(data.buttonTextSize(type)))
		}
		cashoutButtonBinding.findViewById<TextView>(R.id.cancellationButton).setSafeOnClickListener(data.partialClickLister())
	}

	override fun bind(data: OpenBetsCashoutButtonBinderModel) {
    bindProgressBar(data.cashoutButtonConformer)
		bindCashoutButtonView(data.cashoutButtonConformer)
		bindErrorView(data.cashoutButtonConformer)
		binding.betIdTextView.setText(data.cashoutButtonConformer.idIssued)
		binding.betDateTextView.setText(data.cashoutButtonConformer.dateIssued)
	}

	/**
	 * This runs on lifecycle destroy when the holder is registered as an observer, so the button
	 * view is disposed even if onDetach does not run.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun onDestroy() {
		disposeCashoutButtonView()
	}

	override fun onDetach() {
		super.onDetach()
		disposeCashoutButtonView()
	}

	private fun bindProgressBar(data: CashoutButtonConformer) {
		// The conformer supplies both the percentage and the progress drawable resource, so the
		// bar's fill and look follow its state.
		binding.cashoutButtonView.prgOpenBets.progress = data.cashoutProgressBarPercentage
		binding.cashoutButtonView.prgOpenBets.setProgressDrawable(ContextCompat.getDrawable(context, data.cashoutProgressBarProgressDrawable()))
	}

	private fun bindErrorView(data: CashoutButtonConformer) {
		binding.cashOutButtonError.cCashOutErrorMsg.visibility = data.errorTextViewVisibility()
		binding.cashOutButtonError.cCashOutErrorMsg.setText(data.errorMessage)
	}
}
