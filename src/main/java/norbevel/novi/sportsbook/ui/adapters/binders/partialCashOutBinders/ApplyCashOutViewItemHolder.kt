/*
 * Configures the apply button of a partial cash-out row from the state held by an
 * ApplyPartialCashOutViewModel, then shows or hides the row's error block. The bind step is one
 * state switch. Each interactive branch sets the button's enabled flag, label, text colour and
 * background, calls startAnimationBack, and installs a click listener. That listener hands the
 * state captured at bind time to both constructor callbacks, always in the same order. The CLOSE
 * state only reports through closeCallback. The error block is handled after the switch in every
 * state.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel
import norbevel.novi.sportsbook.ui.views.animationable.CircularPrimaryGraylAnimatedDrawable
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton

/**
 * Holds three callbacks from its binder: two receive the button state on each tap, and the third
 * receives true when a model arrives in the CLOSE state.
 */
class ApplyCashOutViewItemHolder(
        view: View,
        private val clickCallBack: (viewType: PartialButtonState) -> Unit,
        private val clickActionCallBack: (viewType: PartialButtonState) -> Unit,
        private val closeCallback: (Boolean) -> Unit
) : BaseItemViewHolder<ApplyPartialCashOutViewModel>(view) {

    /**
     * Every step looks the button up again with findViewById on itemView. A recycled holder is
     * fully reconfigured only for the states the switch handles.
     */
    override fun bind(data: ApplyPartialCashOutViewModel) {

        // Built on every bind but used only by the CONFIRM and ACCEPTED_CHANGES listener, which
        // starts it after the callbacks run.
        val drawable = CircularPrimaryGraylAnimatedDrawable(itemView.findViewById<CircularProgressButton>(R.id.applyBtn), 10f)

        // Set before the switch so that every label keeps the casing of its string resource. This
        // includes the CLOSE state and unmatched states.
        itemView.findViewById<CircularProgressButton>(R.id.applyBtn).findViewById<TextView>(R.id.textViewBtn).isAllCaps = false

        // PENDING_ACCEPT_CHANGES, CONFIRM, ACCEPTED_CHANGES and REMOVE_RULE share the applicable
        // background and grey text. APPLY and NON_APPLICABLE share the enabled background and
        // white text.
        when (data.state) {

            PartialButtonState.PENDING_ACCEPT_CHANGES -> {

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).isEnabled = true

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).btnText = (itemView.context.getString(R.string.accept_changes_partial_cashout))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).findViewById<TextView>(R.id.textViewBtn)
                        .setTextColor(itemView.resources.getColor(R.color.colorPrimaryGreyText))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setBackgroundResource(R.drawable.partial_cashout_apply_bg_applicable)

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).startAnimationBack()

                // The lambda captures data.state at bind time. A later model therefore takes
                // effect only after a rebind replaces this listener.
                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setOnClickListener {
                    // clickCallBack always runs before clickActionCallBack. Every branch that
                    // installs a listener keeps this order.
                    clickCallBack(data.state)
                    clickActionCallBack(data.state)
                }
            }

            // The two states share one appearance and the same confirm label.
            PartialButtonState.CONFIRM,
            PartialButtonState.ACCEPTED_CHANGES -> {

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).isEnabled = true

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).btnText = (itemView.context.getString(R.string.confirm_partial_cashout))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).findViewById<TextView>(R.id.textViewBtn)
                        .setTextColor(itemView.resources.getColor(R.color.colorPrimaryGreyText))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setBackgroundResource(R.drawable.partial_cashout_apply_bg_applicable)

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).startAnimationBack()

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setOnClickListener {
                    clickCallBack(data.state)
                    clickActionCallBack(data.state)
                    // The listener looks the button up again and starts the animation with the
                    // drawable created for this bind. This happens only after both callbacks have
                    // returned.
                    itemView.findViewById<CircularProgressButton>(R.id.applyBtn).startAnimation(drawable)
                }
            }

            PartialButtonState.APPLY -> {

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).isEnabled = true

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setBackgroundResource(R.drawable.partial_cashout_apply_bg_enabled)

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).startAnimationBack()

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).findViewById<TextView>(R.id.textViewBtn)
                        .setTextColor(itemView.resources.getColor(R.color.colorWhite))

                // The label depends on the price, for example: a null or empty price gives the
                // fixed apply text, and a price of "12.50" gives the buttonText resource followed
                // by " 12.50".
                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).btnText = (
                        if (data.price.isNullOrEmpty()) {
                            itemView.context.getString(R.string.apply_partial_cashout_text)
                        } else {
                            // buttonText is resolved as a string resource id, so it must refer to
                            // a string resource.
                            itemView.context.getString(data.buttonText) + " " + data.price
                        })

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setOnClickListener {
                    clickCallBack(data.state)
                    clickActionCallBack(data.state)
                }
            }

            PartialButtonState.NON_APPLICABLE -> {

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).isEnabled = true

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).btnText = (itemView.context.getString(R.string.close_partial_cashout_text))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).findViewById<TextView>(R.id.textViewBtn)
                        .setTextColor(itemView.resources.getColor(R.color.colorWhite))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setBackgroundResource(R.drawable.partial_cashout_apply_bg_enabled)

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).startAnimationBack()

                // This state shows the close label but still routes a tap through the same two
                // callbacks as the other states. It does not use closeCallback.
                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setOnClickListener {
                    clickCallBack(data.state)
                    clickActionCallBack(data.state)
                }
            }

            PartialButtonState.REMOVE_RULE -> {

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).isEnabled = true

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).btnText = (itemView.context.getString(R.string.cashout_remove_rule))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).findViewById<TextView>(R.id.textViewBtn)
                        .setTextColor(itemView.resources.getColor(R.color.colorPrimaryGreyText))

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setBackgroundResource(R.drawable.partial_cashout_apply_bg_applicable)

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).startAnimationBack()

                itemView.findViewById<CircularProgressButton>(R.id.applyBtn).setOnClickListener {
                    clickCallBack(data.state)
                    clickActionCallBack(data.state)
                }
            }

            // The button is not touched here, so it keeps whatever the previous bind set. The
            // callback fires during binding, with no tap involved.
            PartialButtonState.CLOSE -> {
                closeCallback.invoke(true)
            }

            else -> {}
        }

        // Runs for every state, including CLOSE. A stale error from an earlier bind is therefore
        // cleared whenever errorMsgRes is null.
        errorHandling(itemView.findViewById(R.id.cashOutError), itemView.findViewById(R.id.cCashOutErrorMsg), data.errorMsgRes)
    }

    /**
     * A null errorMsgRes hides the whole container with GONE, so it takes no layout space.
     * Otherwise the container is shown with the resolved string resource.
     */
    private fun errorHandling(cashoutError: ConstraintLayout, cashoutErrorTxt: TextView, errorMsgRes: Int?) {
        if (errorMsgRes == null) {
            cashoutError.visibility = View.GONE
        } else {
            cashoutError.visibility = View.VISIBLE
            cashoutErrorTxt.text = context.getString(errorMsgRes)
        }
    }
}
