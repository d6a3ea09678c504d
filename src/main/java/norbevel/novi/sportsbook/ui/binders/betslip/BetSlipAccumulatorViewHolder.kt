/*
 * Shows one accumulator row with its stake field, its own numeric keyboard, and the profit, boost,
 * free-bet, tax and error views. bind stores the model in data and fills every view from it. The
 * keyboard then calls back into onKeyClick, which edits the stake text and refreshes the profit.
 * Tapping the stake opens the keyboard, and submitting closes it; both report through
 * keyBoardAction so the owner knows which row has the keyboard.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros

class BetSlipAccumulatorViewHolder(
    val binding: BetslipAccumulatorHolderBinding,
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit
) : BaseItemViewHolder<BetSlipAccumulatorModel>(binding.root), VelbetecKeyboard.OnActionEvents,
    TextWatcher {

    /**
     * Set by bind. Until the first bind it is null, and onKeyClick and updateData do nothing.
     */
    var data: BetSlipAccumulatorModel? = null

    init {
        // The keyboard starts hidden and this holder receives its key events; bind then shows or
        // hides it per model.
        binding.betSlipSortKeyBoard.visibility = View.GONE
        binding.betSlipSortKeyBoard.actionEventListener = this
    }

    override fun bind(data: BetSlipAccumulatorModel) {
        this.data = data
        with(binding) {
            with(data) {
                // The keyboard stays open after a rebind only if the model marks it open and
                // editing is allowed.
                betSlipSortKeyBoard.handleKeyboard(isKeyboardOpen && isPriceEditEnabled)
                betSlipBetPrice.isEnabled(isPriceEditEnabled, isKeyboardOpen)
                betSlipBetPrice.setTextToOverride(price.toString(), true)
                // The profit is computed from the value the stake field holds after the override
                // above, not read straight from the model.
                betSlipProfit.text = saveAmount(betSlipBetPrice.priceValue)
                titleBet.text = groupName
                betSlipOddPrice.text = groupOdd
                boostValue.text = accumulatorData.boostCaption
                layoutReturns.visibility = returnsLayoutVisibility
                boostWin.visibility = returnsLayoutVisibility
                layoutMessage.visibility = errorMessageLayout
                messageError.text = errorMessage
                boostWin.text = boostCalc
                increase.visibility = priceBoostVisibility
                boostValue.visibility = priceBoostVisibility
                freeBetLayout.visibility = freeBetLayoutVisibility
                freeBetLayout.setBackgroundResource(freeBetLayoutBg)
                binding.freeBetAmount.text = freeBetAmount
                betSlipBetPrice.setTextColor(ContextCompat.getColor(context, priceColor))
                taxIcon.visibility = taxIconReturnsVisibility

                betSlipBetPrice.setOnClickListener {
                    betSlipSortKeyBoard.handleKeyboard(true)
                    // Reports the row key and adapter position so the owner can record which row's
                    // keyboard is open. The position can be RecyclerView.NO_POSITION when the
                    // holder is not currently bound.
                    keyBoardAction(Pair(typeSySname, this@BetSlipAccumulatorViewHolder.bindingAdapterPosition))
                }
            }
        }
    }

    override fun onKeyClick(value: String) {
        data?.apply {
            // Locked rows ignore every key, including submit.
            if (isLocked) return
            // Delete is ignored when the stored price is already zero.
            if (value == itemView.context.getString(R.string.keyboard_tag_delete) && price == 0.0) return
            if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                saveAmountAction(Pair(typeSySname, price))
                binding.betSlipSortKeyBoard.handleKeyboard(false)
                // Null key and position tell the owner that no row has its keyboard open.
                keyBoardAction(Pair(null, null))
                return
            }

            // "+N" keys add to the current amount, other keys replace the text
            if (value.startsWith("+"))
                with(binding) {
                    val element = value.removePrefix("+")
                    // Adds to the number currently in the field. For example, a field value of 10
                    // and the key "+5" give 15.0, which is written back as text.
                    val newPrice = betSlipBetPrice.priceValue + element.toDouble()
                    betSlipBetPrice.setTextToOverride(newPrice.toString())
                }
            else
                binding.betSlipBetPrice.setText(value)
            // If the field text matches the model's stored price, the profit is not refreshed and
            // nothing is saved.
            if (binding.betSlipBetPrice.text.toString() == price.toString().removeTrailingZeros()) return
            updateData()

            // Sends the price held in the model, keyed by typeSySname, not the number shown in the
            // field.
            saveAmountAction(Pair(typeSySname, price))
        }
    }

    /**
     * Recomputes only the profit text from the field's current value; the model is not modified.
     */
    private fun updateData() {
        data?.apply {
            binding.betSlipProfit.text = saveAmount(binding.betSlipBetPrice.priceValue)
        }
    }

    override fun onDeleteAll(showHint: Boolean) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
