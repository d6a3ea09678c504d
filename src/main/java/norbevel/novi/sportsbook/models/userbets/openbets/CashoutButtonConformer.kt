/*
 * Holds one open bet's cashout-button data and turns it into the values a view binder reads, such
 * as visibility flags, drawable, colour and dimension resources, button text and click listeners.
 * The secondary constructor builds an instance from an OpenBetItem. Most outputs then depend on
 * the single `state` plus a few flags taken from the bet. Because `state` is a val, the lazy and
 * eager values stay consistent for the instance's lifetime. Taps go to the supplied callbacks,
 * except a partial-cashout tap during CONFIRMATION, which goes to
 * CashoutManager.cancelConfirmation.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.ifElse
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.DimenRes

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.managers.CashoutStates.CONFIRMATION
import norbevel.novi.sportsbook.managers.CashoutStates.DEFAULT
import norbevel.novi.sportsbook.managers.CashoutStates.DISABLED
import norbevel.novi.sportsbook.managers.CashoutStates.DONE
import norbevel.novi.sportsbook.managers.CashoutStates.ERROR
import norbevel.novi.sportsbook.managers.CashoutStates.LOADING
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.CashoutButtonViewType
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.getPartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.toStringFormat

import java.text.NumberFormat
import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

/**
 * Only these primary-constructor properties take part in the data class equals, hashCode and copy.
 * The two callbacks count too, while the values derived in the body do not.
 */
data class CashoutButtonConformer(
        val id: Int,
        val state: CashoutStates? = null,
        val cashoutValueNumberFormat: NumberFormat?,
        var errorMessage: String? = null,
        val buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        val partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        val cashoutProgressBarPercentage: Int,
        val isCashoutAvailable: Boolean,
        private val cashoutReturns: Double,
        private val partialCashoutModel: PartialCashoutModel,
        private val autoCashoutRuleExists: Boolean,
        private val betAmount: Double?,
        private val cashouted: Boolean,
        private val cashoutable: Boolean,
        private val isPartialAvailable: Boolean,
        private val autoCashoutEnabled: Boolean,
        val dateIssued: String,
        val idIssued: String,
        val colorConf: CashoutButtonColorConformer,
        val amount: String?,
        val cashOutAmount: String?,
        val betDiscount: Double?

) {
    /**
     * Cashout counts as available only for an Unsettled bet whose cashoutPayoutFactor is non-zero.
     * A missing placementDate gives an empty dateIssued, and a null number format leaves amount
     * null. For cashOutAmount, a null net return or discount counts as 0.0, so a net of 12.50 with
     * a discount of 2.00 gives 10.50 before currency formatting.
     */
    constructor(
            data: OpenBetItem,
            state: CashoutStates? = null,
            cashoutValueNumberFormat: NumberFormat?,
            errorMessage: String? = null,
            buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
            partialButtonClickCallback: (PartialCashoutModel) -> Unit,
            colorConf: CashoutButtonColorConformer
    ) : this(
            id = data.id,
            state = state,
            cashoutValueNumberFormat = cashoutValueNumberFormat,
            errorMessage = errorMessage,
            buttonClickCallback = buttonClickCallback,
            partialButtonClickCallback = partialButtonClickCallback,
            cashoutProgressBarPercentage = data.cashoutPercentage.toInt(),
            isCashoutAvailable = data.settleStatus == UserBetSettleStatus.Unsettled && data.cashoutPayoutFactor != 0.0,
            cashoutReturns = data.cashoutReturns,
            partialCashoutModel = data.getPartialCashoutModel(),
            autoCashoutRuleExists = data.autoCashOutRuleExists(),
            betAmount = data.betAmount,
            cashouted = data.cashouted(),
            cashoutable = data.cashoutable(),
            isPartialAvailable = data.isPartialAvailable(),
            autoCashoutEnabled = data.autoCashoutEnabled ?: false,
            dateIssued = data.placementDate?.let { placementDate ->
                placementDate.toStringFormat(DateFormatType.longDateAndShortTimeSlash, Locale.getDefault())
            } ?: "",
            idIssued = "#${data.id}",
            colorConf = colorConf,
            amount = cashoutValueNumberFormat?.format(data.cashoutReturns),
            cashOutAmount = ((data.cashoutNetReturns ?: 0.0) - (data.betCostDiscount
                    ?: 0.0)).currencyFormatted(),
            betDiscount = data.betCostDiscount
    )

    /**
     * The partial control needs all of these: the bet is not yet cashed out, it is cashoutable,
     * the state is neither ERROR nor LOADING, and either partial cashout or auto cashout is on.
     */
    private val isPartialCashoutVisible: Boolean by lazy {
        !cashouted && state != ERROR && state != LOADING && cashoutable && (isPartialAvailable || autoCashoutEnabled)
    }

    /**
     * Checks run in order, so CONFIRMATION shows the cancel icon even when an auto-cashout rule
     * exists. This matches partialClickLister, which cancels the confirmation in that state.
     */
    val partialCashoutIcon: Int by lazy {
        when {
            state == CONFIRMATION -> R.drawable.ic_cashout_cancel_confirm
            autoCashoutRuleExists -> colorConf.partialCashoutCogActive()
            else -> colorConf.partialCashoutCogNormal()
        }
    }


    /**
     * After DONE the text shows the net amount minus any discount, and in every other state it
     * shows the formatted gross cashoutReturns.
     */
    val amountCashOut: String? = if (state == DONE) cashOutAmount else amount

    val cashOutImgVisibility: Int = if (state != DONE) View.GONE else View.VISIBLE

    /**
     * For example, with cashout available, a null, DEFAULT, LOADING, ERROR or CONFIRMATION state
     * counts as enabled, while DISABLED or DONE does not.
     */
    val isCashoutButtonEnabled: Boolean by lazy {
        getIsCashoutButtonEnabled(isCashoutAvailable)(state)
    }

    /**
     * Built once per instance and reused by every click from buttonClickListener.
     */
    private val cashoutButtonClickModel: CashoutButtonClickModel by lazy {
        CashoutButtonClickModel(
                id = id,
                betAmount = betAmount
        )
    }

    val amountTextColor: Int = if (state == DONE) R.color.colorPrimaryGreyDark else R.color.colorWhite

    // The first pair whose condition holds decides the background and text colour.
    fun getBackgroundResourceAndTextColorPair(): Pair<Int, Int> {
        // If no condition holds, the colour pair is colorConf's elseState. This covers a disabled
        // button, or DONE while the button is still enabled.
        return ifElse(
                { _: Unit -> isCashoutButtonEnabled && state == ERROR } to { _: Unit -> colorConf.erroState() },
                { _: Unit -> !isCashoutButtonEnabled && state == DONE } to { _: Unit -> colorConf.confirmationCashOut() },
                { _: Unit -> isCashoutButtonEnabled && isPartialCashoutVisible && state == CONFIRMATION } to { _: Unit -> colorConf.confirmationWithPartialState() },
                { _: Unit -> isCashoutButtonEnabled && !isPartialCashoutVisible && state == CONFIRMATION } to { _: Unit -> colorConf.confirmationWithOutPartialState() },
                { _: Unit -> isCashoutButtonEnabled && isPartialCashoutVisible } to { _: Unit -> colorConf.normalStateWithPartial() },
                { _: Unit -> isCashoutButtonEnabled && !isPartialCashoutVisible } to { _: Unit -> colorConf.normalStateWithOutPartial() },
                otherwise = { _: Unit -> colorConf.elseState() }
        ).invoke(Unit)
    }

    /**
     * The threshold is inclusive, so 50 gives green and 49 gives yellow.
     */
    fun cashoutProgressBarProgressDrawable(): Int = if (cashoutProgressBarPercentage >= 50) R.drawable.shape_progress_rounded_green
    else R.drawable.shape_progress_rounded_yellow

    fun partialCashoutIconBackground(): Int = if (state == CONFIRMATION) colorConf.partialCashoutIconBackgroundConfirmation() else colorConf.partialCashoutIconBackgroundLoading()

    fun buttonLoadingVisibility(): Int = if (state == LOADING) View.VISIBLE else View.GONE

    fun buttonCancellationVisibility(): Int = if (state == CONFIRMATION) View.VISIBLE else View.GONE

    fun cashoutButtonVisibility(): Int = if (state != LOADING) View.VISIBLE else View.GONE

    /**
     * Kotlin's && binds tighter than ||, so CONFIRMATION alone shows the button. That holds even
     * for a bet that is cashed out or not cashoutable, which lets the user reach the cancel
     * action.
     */
    fun partialCashoutButtonVisibility(): Int =
            if (isPartialCashoutVisible && state != ERROR || state == CONFIRMATION) View.VISIBLE else View.GONE

    fun errorTextViewVisibility(): Int = if (state == ERROR) View.VISIBLE else View.GONE

    /**
     * Returns a function rather than text, so the string resources are resolved only when the
     * caller supplies a GetStringDelegate.
     */
    fun cashoutButtonText(cashoutViewType: CashoutButtonViewType): (getStringDelegate: GetStringDelegate) -> CharSequence {
        return {
            getCashoutButtonText(
                    cashoutViewType,
                    cashoutReturns,
                    isCashoutAvailable,
                    disabled = state == DISABLED,
                    done = state == DONE,
                    confirmation = state == CONFIRMATION,
                    error = state == ERROR,
                    cashoutValueNumberFormat = cashoutValueNumberFormat,
                    getStringDelegate = it
            ).invoke(Unit)
        }
    }

    /**
     * Only EXPANDED gets the larger size, and every other view type falls back to the collapsed
     * size.
     */
    @DimenRes
    fun buttonTextSize(cashoutViewType: CashoutButtonViewType): Int =
            if (cashoutViewType == CashoutButtonViewType.EXPANDED) R.dimen.cashout_button_expanded_text_size
            else R.dimen.cashout_button_collapsed_text_size

    /**
     * A line height is given only in the collapsed idle layout, which is a null or DEFAULT state.
     * Every other state or view type gets null.
     */
    @DimenRes
    fun buttonTextLineHeight(cashoutViewType: CashoutButtonViewType): Int? =
            if (cashoutViewType == CashoutButtonViewType.COLLAPSED && (state == null || state == DEFAULT)) R.dimen.cashout_button_collapsed_line_height
            else null

    /**
     * Uses the same condition as buttonTextLineHeight, so both values are non-null together or
     * null together.
     */
    @DimenRes
    fun buttonTextLineHeightMultiplier(cashoutViewType: CashoutButtonViewType): Int? =
            if (cashoutViewType == CashoutButtonViewType.COLLAPSED && (state == null || state == DEFAULT)) R.dimen.cashout_button_collapsed_line_height_multiplier
            else null

    /**
     * During CONFIRMATION this button acts as a cancel for the pending cashout. Otherwise it hands
     * the bet's partial cashout model to the callback.
     */
    fun partialClickLister(): View.OnClickListener = View.OnClickListener {
        if (state == CONFIRMATION) CashoutManager.cancelConfirmation(id)
        else partialButtonClickCallback(partialCashoutModel)
    }

    fun buttonClickListener(): View.OnClickListener = View.OnClickListener {
        // The current state is passed with the click, so the callback can decide what the tap
        // means, for example confirming versus starting a cashout. A button with no state yet
        // counts as DEFAULT.
        buttonClickCallback(
                Pair(
                        first = cashoutButtonClickModel,
                        second = state ?: DEFAULT
                )
        )
    }

    /**
     * Checks run in this order: DISABLED, then ERROR (only while cashout is available), DONE,
     * CONFIRMATION, and finally plain availability. The first match picks the text, so a DISABLED
     * state wins over every other case.
     */
    private fun getCashoutButtonText(
            cashoutViewType: CashoutButtonViewType,
            cashoutReturns: Double,
            isCashoutAvailable: Boolean,
            disabled: Boolean,
            done: Boolean,
            confirmation: Boolean,
            error: Boolean,
            cashoutValueNumberFormat: NumberFormat?,
            getStringDelegate: GetStringDelegate
    ): (Unit) -> CharSequence {
        // The result is a (Unit) -> CharSequence that cashoutButtonText invokes with Unit right
        // away.
        return getStringDelegate.ifElse(
                disabled.mySelf() to { _: Unit -> getStringDelegate.getString(R.string.user_bets_cashout_disabled) },
                (isCashoutAvailable && error).mySelf() to { _: Unit -> getStringDelegate.getString(R.string.user_bets_cashout_error) },
                done.mySelf() to { _: Unit -> getStringDelegate.getString(R.string.user_bets_cashout_done) },
                confirmation.mySelf() to { _: Unit -> getStringDelegate.getString(R.string.user_bets_cashout_confirmation) },
                isCashoutAvailable.mySelf() to getCashoutReturnsString(cashoutViewType, cashoutReturns, cashoutValueNumberFormat, getStringDelegate)
        )
    }

    /**
     * The builder holds the cashout label followed by a separator. COLLAPSED puts any appended
     * amount on a second line, and other view types use a single space.
     */
    private fun getCashoutReturnsString(
            cashoutViewType: CashoutButtonViewType,
            cashoutReturns: Double,
            cashoutValueNumberFormat: NumberFormat?,
            getStringDelegate: GetStringDelegate
    ): (Unit) -> CharSequence {
        return {
            SpannableStringBuilder()
                    .append(getStringDelegate.getString(R.string.user_bets_cashout))
                    .apply { if (cashoutViewType == CashoutButtonViewType.COLLAPSED) append("\n") else append(" ") }
        }
    }

    /**
     * Curried, so the availability flag is fixed first and the state is applied later by the lazy
     * isCashoutButtonEnabled.
     */
    private fun getIsCashoutButtonEnabled(isCashoutAvailable: Boolean): (CashoutStates?) -> Boolean {
        return { state -> isCashoutAvailable && state != DISABLED && state != DONE }
    }

}
