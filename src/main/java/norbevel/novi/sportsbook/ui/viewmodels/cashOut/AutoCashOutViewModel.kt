/*
 * Turns the state of the auto cash-out panel for one ticket into values ready to bind: formatted
 * min and max amounts, visibility constants, colour and drawable resource ids, seekbar progress
 * and error text. Every getter reads only the immutable constructor fields, so a new instance must
 * be built whenever the state changes. Three flags drive most branches. isAvailable gates the
 * whole panel. isEnabled marks manual editing of userAmount. isEnabledRule marks an active rule
 * whose currentAmmount replaces userAmount for text and progress. isLocked further blocks the
 * switch, the keyboard and the error display.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted
import kotlin.math.roundToInt

data class AutoCashOutViewModel(
        val titleRes: Int?, val isEnabled: Boolean, val textRes: Int?,
        val currentAmmount: Float, val maxValue: Float, val minValue: Float,
        val userAmount: String?, val hasError: Boolean, val isEnabledRule: Boolean,
        val isLocked: Boolean, val ticketId: String, val isAvailable: Boolean,
        val isKeyboardEnabled: Boolean, val isAnotherRuleAvailable: Boolean
) {

    /**
     * Shows the lower bound with two decimals, passed through the comma and currency helpers, or
     * "--" while cash-out is unavailable; getMaxValue does the same for the upper bound.
     */
    fun getMinValue(): String {

        return if (isAvailable) "%.2f".format(minValue).checkForComma().stringCurrencyFormatted()
        else {
            "--"
        }
    }

    fun getMaxValue(): String {

        return if (isAvailable) "%.2f".format(maxValue).checkForComma().stringCurrencyFormatted()
        else {
            "--"
        }
    }

    fun visibilityOfMaxMinSeekbar(): Int {
        return if (isAvailable)
            View.VISIBLE
        else View.GONE
    }

    /**
     * A click forces the switch unchecked; otherwise it is checked when either manual editing or
     * an active rule is on.
     */
    fun getSwitchCheckPosition(click: Boolean = false): Boolean {

        return if (click)
            false
        else isEnabled || isEnabledRule
    }

    /**
     * With an active rule the switch stays usable even when cash-out is unavailable, but never
     * while locked.
     */
    val switchUsability: Boolean
        get() = (isAvailable && !isLocked) || (isEnabledRule && !isLocked)

    /**
     * The amount controls are usable only while available, unlocked and with no rule active.
     */
    val componentUsability: Boolean
        get() = ((isAvailable && !isLocked) && !isEnabledRule)

    fun autoCashoutText(): Int {
        return R.string.auto_cash_out_info_content
    }

    val spinnerBgColor: Int
        get() {
            return if (isEnabled && isAvailable) {
                R.color.colorPetrolBright
            } else {
                R.color.grey_light
            }
        }

    val thumbDrawable: Int
        get() {
            return if (isEnabled && isAvailable) {
                R.drawable.seekbar_thumb_petrol
            } else {
                R.drawable.seekbar_thumb_petrol_disabled

            }

        }

    fun layoutColor(): Int {
        return if ((isEnabled && isAvailable) || (isEnabledRule && isAvailable)) {
            R.color.cashout_layout
        } else {
            R.color.partialComponentDisabledBackground
        }
    }

    fun autoCashoutRuleVisibility(): Int {
        return if (isEnabledRule && isAvailable) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The overlay that catches clicks on the disabled panel is hidden only when cash-out is
     * available and no other rule is available.
     */
    fun viewForClickWhenIsDisable(): Int {
        return if (!isAnotherRuleAvailable && isAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun tabAvailability(): Int {
        return if (isAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun switchVisibility(): Int {
        return if (isAvailable) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun keyboardVisibility(): Int {

        return if (isKeyboardEnabled && isEnabled && !isLocked) {
            View.VISIBLE
        } else View.GONE

    }

    /**
     * An active rule shows its own amount; a typed amount appears only while editing an available
     * panel, with "0.00" as the fallback.
     */
    fun manualPriceText(): String {

        return if (isEnabledRule) {
            "%.2f".format(currentAmmount).checkForComma()
        } else {
            if (isEnabled && isAvailable) {
                userAmount ?: "0.00"
            } else {
                "0.00"
            }
        }
    }

    fun manualPriceBackground(): Int {
        return if (isEnabled && isAvailable) {
            if (hasError)
                R.drawable.partial_cashout_editext_bg_enabled_non_correct_value
            else
                R.drawable.partial_cashout_editext_bg_enabled
        } else R.drawable.partial_cashout_editext_bg_disabled
    }

    /**
     * Shown when an unlocked edit has an error, or on a click while available, whatever the error
     * flag says.
     */
    fun errorVisibility(click: Boolean = false): Int {
        return if ((isEnabled && hasError && !isLocked) || (click && isAvailable))
            View.VISIBLE
        else View.GONE
    }

    fun getProgress(): Int {
        // Equal bounds would divide by zero, so progress is 0.
        if (maxValue == minValue) return 0
        // Maps the amount linearly onto 0..100. For example, min 10, max 50 and amount 30 give (20
        // / 40) * 100 = 50; amounts outside the bounds give values below 0 or above 100.
        return if (isEnabledRule) {
            ((currentAmmount - minValue) / (maxValue - minValue) * 100).roundToInt()
        } else if (isEnabled && isAvailable) {
            // A null or unconvertible userAmount falls back to 1.0.
            val currentValue = userAmount.migrateToFloat() ?: 1.0f
            (((currentValue - minValue) / (maxValue - minValue)) * 100).roundToInt()
        } else {
            0
        }

    }

    fun getErrorText(): Int {

        // Another available rule takes precedence over any range error.
        if (isAnotherRuleAvailable) {
            return R.string.partial_cashout_another_rule_is_available
        }
        // A missing amount counts as 0, so it reports the minimum error whenever minValue is above
        // 0; an amount within the bounds gives partial_cashout_space.
        return when {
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
}
