/*
 * Shows one bet builder accumulator row in the bet slip, with a price field typed on an in-row
 * custom keyboard and a profit line worked out from that price. bind stores the model in data and
 * fills the views; the keyboard reports each key to onKeyClick, which edits the price field,
 * recomputes the profit through updateData and passes the result out through saveAmountAction.
 * keyBoardAction gets the row's typeSySname and adapter position when the price field is tapped,
 * and gets a null pair when the amount is submitted. Key presses do nothing until bind has run
 * once, because onKeyClick only works on a non-null data.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros

    /**
     * saveAmountAction receives a typeSySname and price pair; keyBoardAction receives a
     * typeSySname and position pair, or nulls once the keyboard is closed.
     */
    class BetSlipBetBuilderAccumulatorViewHolder(val binding: BetslipBetBuilderAccumulatorHolderBinding,
                                                 private val saveAmountAction: (Pair<String, Double>) -> Unit,
                                                 private val keyBoardAction: (Pair<String?, Int?>) -> Unit) :
        BaseItemViewHolder<BetBuilderAccumulatorModel>(binding.root),
        VelbetecKeyboard.OnActionEvents,
        TextWatcher {

        /**
         * Runs once for each holder, not on each bind: the keyboard starts hidden, and registering
         * this holder as its listener sends key presses to onKeyClick.
         */
        init {
            binding.betSlipSortKeyBoard.visibility = View.GONE
            binding.betSlipSortKeyBoard.actionEventListener = this
        }

        /**
         * Holds the last bound model and stays null before the first bind, so onKeyClick and
         * updateData do nothing until then.
         */
        var data: BetBuilderAccumulatorModel? = null
        override fun bind(data: BetBuilderAccumulatorModel) {
            this.data = data

            binding.betSlipSortKeyBoard.handleKeyboard(data.isKeyboardOpen)
            binding.betSlipBetPrice.isEnabled(data.isPriceEditEnabled, data.isKeyboardOpen)
            // The price text has to be set before the next line, because the profit is computed
            // from priceValue as read back from this field.
            binding.betSlipBetPrice.setTextToOverride(data.price.toString(), true)
            binding.betSlipProfit.text = data.saveAmount(binding.betSlipBetPrice.priceValue)
            binding.betSlipBetBuilderHeader.gameName.text = data.betContextCaption
            // The icon is made visible and set only when the model has an icon resource.
            data.betSportIcon?.let {
                binding.betSlipBetBuilderHeader.sportIcon.visibility = View.VISIBLE
                binding.betSlipBetBuilderHeader.sportIcon.setImageResource(it)
            }
            binding.betSlipOddPrice.text = data.groupOdd
            binding.freeBetLayout.visibility = data.freeBetLayoutVisibility
            binding.freeBetLayout.setBackgroundResource(data.freeBetLayoutBg)
            binding.freeBetAmount.text = data.freeBetAmount
            // The listener is replaced on every bind, so it always reports the typeSySname and
            // position of the model bound at that moment.
            binding.betSlipBetPrice.setOnClickListener {
                binding.betSlipSortKeyBoard.handleKeyboard(true)
                keyBoardAction.invoke(data.typeSySname to bindingAdapterPosition)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
        }

        /**
         * Handles one key from the custom keyboard: locked rows and a delete on a zero price are
         * ignored, submit ends the edit, and any other key changes the field.
         */
        override fun onKeyClick(value: String) {
            data?.let { model ->
                if (model.isLocked) {
                    return
                }
                if (value == itemView.context.getString(R.string.keyboard_tag_delete) && model.price == 0.0) {
                    return
                }
                // Submit saves the model's price, hides the keyboard and sends a null pair to the
                // caller.
                if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                    saveAmountAction.invoke(model.typeSySname to model.price)
                    binding.betSlipSortKeyBoard.handleKeyboard(false)
                    keyBoardAction.invoke(null to null)
                    return
                } else if (value.startsWith("+")) {
                    val price = binding.betSlipBetPrice.priceValue + value.removePrefix("+").toDouble()
                    binding.betSlipBetPrice.setTextToOverride(price.toString())
                } else
                    binding.betSlipBetPrice.setText(value)

                // When the field text matches the model price after removeTrailingZeros, the
                // method returns before the profit is recomputed or the amount is saved.
                if (binding.betSlipBetPrice.text.toString() == model.price.toString().removeTrailingZeros()) {
                    return
                }
                updateData()

                saveAmountAction.invoke(model.typeSySname to model.price)

            }
        }

        override fun onDeleteAll(showHint: Boolean) {
        }

        /**
         * Rewrites the profit text from the field's current priceValue, and does nothing before
         * the first bind.
         */
        private fun updateData() {
            data?.let { model ->
                binding.betSlipProfit.text = model.saveAmount(binding.betSlipBetPrice.priceValue)
            }
        }
    }
