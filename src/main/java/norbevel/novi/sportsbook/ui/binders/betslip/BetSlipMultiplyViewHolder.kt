/*
 * Shows one multiple-bet group in the bet slip with an inline stake keyboard. bind copies the
 * model into the views and makes a tap on the stake field open the keyboard and report the group's
 * typeSySname and adapter position through keyBoardAction. Keyboard keys arrive in onKeyClick. A
 * submit key saves, closes the keyboard and reports a null group and position. Any other key edits
 * the stake and, when the text changed, refreshes the returns text and calls saveAmountAction.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplyModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros

class BetSlipMultiplyViewHolder(
    val binding: BetslipMultiplesHolderBinding,
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit
) : BaseItemViewHolder<BetSlipMultiplyModel>(binding.root), VelbetecKeyboard.OnActionEvents, TextWatcher {

    /**
     * Last bound model; it stays null until bind runs, and onKeyClick ignores keys while it is
     * null.
     */
    var data: BetSlipMultiplyModel? = null

    /**
     * The keyboard starts hidden and sends its key events to this holder.
     */
    init {
        binding.betSlipSortKeyBoard.visibility = View.GONE
        binding.betSlipSortKeyBoard.actionEventListener = this
    }

    override fun bind(data: BetSlipMultiplyModel) {
        this.data = data
        binding.betSlipSortKeyBoard.handleKeyboard(data.isKeyboardOpen)
        binding.betSlipBetPrice.isEnabled(data.isTxtPriceEnabled, data.isKeyboardOpen)
        binding.betSlipBetPrice.setTextToOverride((data.price).toString(), true)
        binding.returnsText.visibility = data.returnsTextVisibility
        binding.maxBetReturns.visibility = data.returnsTextVisibility
        // Reads priceValue after the stake text was set above, so the returns text matches the
        // shown stake.
        binding.returnsText.text = data.saveAmount(binding.betSlipBetPrice.priceValue)
        binding.titleBet.text = data.groupName
        binding.betsCount.text = data.getCount
        binding.betSlipOddPrice.text = data.groupOdd
        binding.betSlipBetPrice.setTextColor(ContextCompat.getColor(context, data.priceColor))
        // Opens the keyboard here and tells the owner which group and row now hold it.
        binding.betSlipBetPrice.setOnClickListener {
            binding.betSlipSortKeyBoard.handleKeyboard(true)
            keyBoardAction.invoke(Pair(data.typeSySname, bindingAdapterPosition))
        }
    }

    override fun onKeyClick(value: String) {
        val data = data ?: return
        if (data.isLocked) return
        // Delete does nothing once the stored price is 0.0.
        if (value == itemView.context.getString(R.string.keyboard_tag_delete) && data.price == 0.0) return
        if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
            saveAmountAction.invoke(Pair(data.typeSySname, data.price))
            binding.betSlipSortKeyBoard.handleKeyboard(false)
            keyBoardAction.invoke(Pair(null, null))
            return
        }
        if (value.startsWith("+")) {
            // Quick-add keys add to the current stake: with priceValue 5.0, "+10" gives 15.0,
            // which is written back as "15.0".
            val addTxt = value.removePrefix("+").toDouble()
            val amount = binding.betSlipBetPrice.priceValue + addTxt
            binding.betSlipBetPrice.setTextToOverride(amount.toString())
        } else {
            binding.betSlipBetPrice.setText(value)
        }
        // In case the text is set to the same as before, we dont want to invoke any event
        if (binding.betSlipBetPrice.text.toString() == data.price.toString().removeTrailingZeros()) return
        updateData()
        saveAmountAction.invoke(Pair(data.typeSySname, data.price))
    }

    /**
     * Refreshes only the returns text from the shown stake; data.price is not changed here.
     */
    private fun updateData() {
        data?.let {
            val amount = binding.betSlipBetPrice.priceValue
            binding.returnsText.text = it.saveAmount(amount)
        }
    }

    override fun onDeleteAll(showHint: Boolean) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
