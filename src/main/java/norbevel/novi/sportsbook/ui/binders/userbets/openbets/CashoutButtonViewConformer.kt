/*
 * Binds a cashout button view from a CashoutButtonConformer model and keeps it in step with the
 * cashout state stream. bindCashoutButtonView subscribes to CashoutManager.subjectCashOutStates
 * and then fills the partial and main cashout views. Each emitted map is looked up by the model's
 * id, and a matching state is copied into the model, rebound on the main thread and passed to
 * onNewState. An interface holds no state, so implementers supply the view, the subscription and
 * the current model as properties. Hosts call disposeCashoutButtonView when the view leaves the
 * screen and attachCashoutButtonView to resume with the last bound model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rx.Subscription

interface CashoutButtonViewConformer {

    val cashoutButtonBinding: View
    /**
     * Backed by the implementer; it is replaced on each subscribe and is not set back to null by
     * disposal.
     */
    var cashoutStatesSubscriber: Subscription?
    var data: CashoutButtonConformer?
    val type: CashoutButtonViewType

    /**
     * This function is used to bind the model data to the view
     */
    fun bindCashoutButtonView(data: CashoutButtonConformer) {
        initCashoutStateSubscriber(data)
        bindModel(data)
    }

    /**
     * This function restores the cashout state subscription for the current data
     */
    fun attachCashoutButtonView() {
        // Resubscribes with the last model stored by bindModel, which after a state update is the
        // copy carrying the new state; does nothing if no model was ever bound.
        data?.let { initCashoutStateSubscriber(it) }
    }

    /**
     * This function is used to unsubscribe from the stream
     */
    fun disposeCashoutButtonView() {
        cashoutStatesSubscriber?.unsubscribe()
    }

    /**
     * This function is used to bind the model
     */
    private fun bindModel(data: CashoutButtonConformer) {
        // Stored so attachCashoutButtonView can resubscribe later.
        this.data = data
        bindPartialCashoutButton(data)
        bindCashoutButton(data)
    }

    private fun bindPartialCashoutButton(data: CashoutButtonConformer) {
        val partialCashoutButton =
            cashoutButtonBinding.findViewById<ImageButton>(R.id.partialCashoutButton)
        partialCashoutButton?.visibility = data.partialCashoutButtonVisibility()
        partialCashoutButton?.setImageDrawable(
            ContextCompat.getDrawable(
                partialCashoutButton.context,
                data.partialCashoutIcon
            )
        )

        partialCashoutButton.setSafeOnClickListener(data.partialClickLister())
        partialCashoutButton.setBackgroundResource(data.partialCashoutIconBackground())
    }

    /**
     * This function is used to handle the cashout button
     */
    private fun bindCashoutButton(data: CashoutButtonConformer) {
        val cashoutViewLayout =
            cashoutButtonBinding.findViewById<FrameLayout>(R.id.openBetsCashoutBtnContainer)
        val cashoutViewTitle =
            cashoutViewLayout.findViewById<TextView>(R.id.openBetsCashoutTitleTxt)
        val cashoutProgressBar = cashoutViewLayout.findViewById<ProgressBar>(R.id.cashoutViewPrg)

        val (backgroundResource, textColor) = data.getBackgroundResourceAndTextColorPair()
        cashoutViewLayout?.isEnabled = data.isCashoutButtonEnabled
        cashoutButtonBinding.findViewById<ImageView>(R.id.cashOutSuccessImg).visibility =
            data.cashOutImgVisibility
        cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutAmountTxt).text =
            data.amountCashOut
        cashoutButtonBinding.findViewById<TextView>(R.id.openBetsCashoutAmountTxt).apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    data.amountTextColor
                )
            )
        }
        cashoutViewLayout?.setBackgroundResource(backgroundResource)

        cashoutViewLayout?.setSafeOnClickListener(data.buttonClickListener())
        cashoutProgressBar?.visibility = data.buttonLoadingVisibility()
        handlingPartialButtonState(data)
    }

    /**
     * Called at the end of every main-button bind; the default body does nothing, so implementers
     * override it to add their own handling.
     */
    fun handlingPartialButtonState(data: CashoutButtonConformer) {

    }


    private fun initCashoutStateSubscriber(data: CashoutButtonConformer) {
        // Drops any earlier subscription first, so rebinding a recycled view does not leave two
        // streams updating it.
        cashoutStatesSubscriber?.unsubscribe()
        cashoutStatesSubscriber =
            CashoutManager.subjectCashOutStates.subscribe(
                {
                    // State updates are applied to the views on the main thread
                    CoroutineScope(Dispatchers.Main).launch {
                        // The handler is rebuilt for each emission and closes over the model given
                        // at subscription time, not the latest this.data.
                        toggleButtonState(data).invoke(it)
                    }
                },
                {
                    Log.e("CashoutView", "CashoutManager.subjectCashOutStates subscribe error", it)
                }
            )
    }


    /**
     * Returns a handler for the whole state map. With a map of {5 to s} and a model whose id is 5,
     * the model is copied with state s and rebound. If the model's id is missing from the map, the
     * view is left untouched.
     */
    private fun toggleButtonState(
        data: CashoutButtonConformer
    ): (Map<Int, CashoutStates>) -> Unit = {
        it[data.id]?.let { states ->
            data.copy(state = states).let { newData ->
                bindModel(newData)
                onNewState(newData)
            }
        }
    }

    /**
     * Hook run after each stream-driven rebind, but not after bindCashoutButtonView.
     */
    fun onNewState(data: CashoutButtonConformer)
}
