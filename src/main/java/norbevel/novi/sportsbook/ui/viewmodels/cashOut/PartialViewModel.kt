/*
 * Turns the state of a partial cash-out control into values for the UI: drawable, colour and
 * string resource ids, View visibility constants, switch and seekbar state, and formatted amounts.
 * Every member reads only the constructor fields, so changing what is shown means building a new
 * instance. Most outputs depend on isEnabled and isAvailable together, while isLocked, hasError,
 * isKeyboardEnabled and isAnotherRuleAvailable refine visibility and usability. maxProfit, a
 * string, is parsed for the progress and error checks.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted
import kotlin.math.roundToInt

data class PartialViewModel(
    val titleRes: Int?, val isEnabled: Boolean, val isLocked: Boolean,
    val textRes: Int?, val maxProfit: String?, val currentProfit: Float?,
    val cashoutReturn: Float?, val stakeRes: Int?, val partialInitValue: Float,
    val isAvailable: Boolean, val hasError: Boolean,
    val isKeyboardEnabled: Boolean, val isAnotherRuleAvailable: Boolean, val remainingPrice: Float?, val remainingReturns: Float?
) {

    fun partialCashoutText() = R.string.partial_cash_out_info_content

    // parital off - partial disabled
    // partial on && cacheout possible - partial adding available
    // partial on && cashout not possible - exces
    fun manualPriceBackground(): Int {
        // The error background is used only when the field is both enabled and available; if
        // either is false, the disabled background wins even when hasError is true.
        return if (isEnabled && isAvailable) {
            if (hasError)
                R.drawable.partial_cashout_editext_bg_enabled_non_correct_value
             else
                 R.drawable.partial_cashout_editext_bg_enabled
        } else R.drawable.partial_cashout_editext_bg_disabled
    }

    fun additionalInfoVisibility(): Int {
        // Calls errorVisibility() with click false, so the additional info and the error view are
        // never shown together.
        return if (isAvailable && !isKeyboardEnabled && isEnabled && !isLocked && errorVisibility() == View.GONE) View.VISIBLE else View.GONE
    }

    fun errorVisibility(click: Boolean = false): Int {
        // A click while available forces the error view on even without hasError, ignoring
        // isEnabled and isLocked.
        return if ((isEnabled && hasError && !isLocked) || (click && isAvailable)) View.VISIBLE else View.GONE
    }

    fun layoutColor() = if (isEnabled && isAvailable) R.color.cashout_layout else R.color.partialComponentDisabledBackground

    fun keyboardVisibility() = if (isKeyboardEnabled&& isEnabled && !isLocked) View.VISIBLE else View.GONE

    val switchCheckPosition: Boolean
        get() = isEnabled

    val switchUsability: Boolean
        get() = (isAvailable && !isLocked && !isAnotherRuleAvailable)

    /**
     * Returns "0.00" both when maxProfit is null and when the control is disabled or unavailable.
     */
    fun manualPriceText() =
        if (isEnabled && isAvailable) maxProfit ?: "0.00" else "0.00"

    val refundBetValue: Int
        get() = R.string.partial_cash_out_refunds

    val remainingBetValue: Int
        get() = R.string.partial_cash_out_remaining_bet

    val componentUsability: Boolean
        get() = isAvailable && !isLocked && !isAnotherRuleAvailable

    val minValue: String
        get() = if (isAvailable) String.format("%.2f", partialInitValue).checkForComma().stringCurrencyFormatted() else "--"

    val maxValue: String
        get() = if (isAvailable) String.format("%.2f", cashoutReturn).checkForComma().stringCurrencyFormatted() else "--"

    val partialReturnsWithRemainingAmount: String
        get() = if (isAvailable&&remainingReturns!=null) String.format("%.2f", remainingReturns).checkForComma().stringCurrencyFormatted() else "--"

    val partialRemainingAmount: String
        get() = if (isAvailable&&remainingReturns!=null) String.format("%.2f", remainingPrice).checkForComma().stringCurrencyFormatted() else "--"

    val progress: Int
        get() {
            // Stays 0 while disabled, whatever amount maxProfit holds.
            var progress = 0
            if (isEnabled) {
                // Maps the entered amount onto the seekbar as a percentage of the range
                // partialInitValue..cashoutReturn, e.g. init 2.00, return 12.00, entered 7.00
                // gives 50. When cashoutReturn equals partialInitValue the float division yields
                // NaN or infinity; NaN is mapped to 0 and roundToInt clamps infinity to
                // Int.MAX_VALUE/MIN_VALUE, so nothing throws.
                progress =
                    (((((maxProfit.migrateToFloat())
                        ?: 1f) - partialInitValue) / ((cashoutReturn ?: 1f) - partialInitValue)) * 100).let { if (it.isNaN()) 0 else it.roundToInt() }
            }
            return progress
        }

    val spinnerBgColor: Int
        get() = if (isEnabled && isAvailable) R.color.colorPetrolBright else R.color.grey_light

    val thumbDrawable: Int
        get() = if (isEnabled && isAvailable) R.drawable.seekbar_thumb_petrol else R.drawable.seekbar_thumb_petrol_disabled

    /**
     * The overlay is hidden only when partial cash-out is available and no other rule applies; in
     * every other case it stays visible.
     */
    fun viewForClickWhenIsDisable() = if(!isAnotherRuleAvailable && isAvailable) View.GONE else View.VISIBLE

    fun tabAvailability() = if (isAvailable) View.GONE else View.VISIBLE

    fun switchVisibility() = if (isAvailable) View.VISIBLE else View.GONE

    fun visibilityOfMaxMinSeekbar() = if (isAvailable) View.VISIBLE else View.GONE

    /**
     * Order matters: the other-rule message outranks the range checks. A null or unparsable amount
     * counts as 0, so with a positive partialInitValue it gives the minimum error. For example,
     * with init 2, return 12 and entered 15, the maximum error is returned.
     */
    fun getErrorText(): Int {
        return when {
            isAnotherRuleAvailable -> R.string.partial_cashout_another_rule_is_available
            (maxProfit.migrateToFloat()?:0F) > (cashoutReturn?:0F) -> R.string.partial_cash_out_maxVal_error
            (maxProfit.migrateToFloat()?:0F) < partialInitValue -> R.string.partial_cash_out_minVal_error
            else -> R.string.partial_cashout_space
        }
    }

}
