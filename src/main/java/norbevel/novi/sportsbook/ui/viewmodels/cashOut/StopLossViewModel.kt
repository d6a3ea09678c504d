/*
 * Immutable display state for a stop-loss cash-out panel, where each method turns the flags and
 * amounts into a visibility constant, resource id, formatted string or progress value for the
 * layout to bind. An active rule (isEnabledRule) makes the slider and text follow currentAmount,
 * while otherwise they follow the typed userAmount string parsed with migrateToFloat. Every method
 * is a pure getter over the constructor fields, so they can be called in any order.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted
import kotlin.math.roundToInt

data class StopLossViewModel(
    @JvmField @StringRes val titleRes: Int?,
    @JvmField val isEnabled: Boolean,
    @JvmField val isLocked: Boolean,
    @JvmField @StringRes val textRes: Int?,
    @JvmField val currentAmount: Float,
    @JvmField val maxValue: Float,
    @JvmField val minValue: Float,
    @JvmField val userAmount: String?,
    @JvmField val isEnabledRule:Boolean,
    @JvmField val hasError: Boolean,
    @JvmField val isAvailable: Boolean,
    @JvmField val isKeyboardEnabled: Boolean,
    @JvmField val isAnotherRuleAvailable: Boolean
){
    /**
     * Percentage of the amount's position between minValue and maxValue, e.g. min 10, max 50,
     * amount 30 gives (20 / 40) * 100 = 50; amounts outside the range give values below 0 or above
     * 100.
     */
    val progress: Int
    get() {
         return when {
             // Checked first, so an empty typed amount yields 0 even while a rule is active.
             userAmount == "" -> {
                 0
             }
             isEnabledRule -> {
                 (((currentAmount - minValue) / (maxValue - minValue)) * 100).roundToInt()
             }
             else -> {
                 if(isEnabled && isAvailable){
                     // A null or unparseable typed amount falls back to 1.
                     val userAmont = userAmount.migrateToFloat() ?: 1f
                     (((userAmont - minValue) / (maxValue - minValue)) * 100).roundToInt()
                 } else {
                     0
                 }
             }
        }
    }

    /**
     * Because && binds tighter than ||, a click on an available panel shows the error regardless
     * of isEnabled, hasError or isLocked.
     */
    fun errorVisibility (click: Boolean = false): Int = if (isEnabled && hasError && !isLocked || click && isAvailable) View.VISIBLE else View.GONE

    fun getErrorText(): Int {
        // Branch order sets priority: the another-rule message beats range errors, and an
        // unparseable amount counts as 0, so it hits the minimum error whenever minValue is above
        // 0.
        return when {
            isAnotherRuleAvailable -> {
                R.string.partial_cashout_another_rule_is_available
            }
            (userAmount.migrateToFloat() ?: 0f) > maxValue -> {
                R.string.partial_cash_out_maxVal_error
            }
            (userAmount.migrateToFloat() ?: 0f) < minValue -> {
                R.string.partial_cash_out_minVal_error
            }
            else -> {
                R.string.partial_cashout_space
            }
        }
    }

    fun manualPriceBackground(): Int {
       return if(isEnabled && isAvailable) {
            if(hasError) R.drawable.partial_cashout_editext_bg_enabled_non_correct_value else R.drawable.partial_cashout_editext_bg_enabled
        } else R.drawable.partial_cashout_editext_bg_disabled
    }

    fun keyboardVisibility(): Int = if(isKeyboardEnabled && isEnabled && !isLocked) View.VISIBLE else View.GONE

    fun layoutColor() = if(isEnabled && isAvailable || isEnabledRule) R.color.cashout_layout  else R.color.partialComponentDisabledBackground


    /**
     * An active rule shows currentAmount to two decimals through checkForComma; otherwise the
     * typed text, or "0.00" when disabled, unavailable or null.
     */
    fun manualPriceText(): String {
        return if (isEnabledRule) {
            String.format("%.2f", currentAmount).checkForComma()
        } else {
            if (isEnabled && isAvailable) {
                userAmount ?: "0.00"
            } else {
                "0.00"
            }
        }
    }

    fun getMinValue(): String  {
        return if(isAvailable) String.format("%.2f", minValue).checkForComma().stringCurrencyFormatted() else "--"
    }

    fun getMaxValue(): String {
        return if(isAvailable) String.format("%.2f", maxValue).checkForComma().stringCurrencyFormatted() else "--"
    }

    fun getSwitchCheckPosition() = isEnabled || isEnabledRule

    /**
     * Usable only when not locked and either available or holding an active rule.
     */
    fun getSwitchUsability() = isAvailable && !isLocked || isEnabledRule && !isLocked

    fun getComponentUsability() = isAvailable && !isLocked && !isEnabledRule

    fun stopLossCashoutRuleVisibility(): Int  =  if(isEnabledRule && isAvailable) View.VISIBLE else View.GONE

    fun viewForClickWhenIsDisable(): Int  =  if(isAnotherRuleAvailable || !isAvailable) View.VISIBLE else View.GONE

    /**
     * Inverse of switchVisibility: visible only when the panel is unavailable.
     */
    fun tabAvailability(): Int = if(isAvailable) View.GONE else View.VISIBLE

    fun switchVisibility(): Int = if(isAvailable) View.VISIBLE else View.GONE

    fun getSpinnerBgColor() =  if (isEnabled && isAvailable) R.color.colorPetrolBright else R.color.grey_light

    fun getThumbDrawable() = if(isEnabled && isAvailable) R.drawable.seekbar_thumb_petrol else R.drawable.seekbar_thumb_petrol_disabled

    fun visibilityOfMaxMinSeekbar() = if(isAvailable) View.VISIBLE else View.GONE

    fun stopLossCashoutText() = R.string.stop_los_cash_out_info_content
}
