/*
 * Supplies fixed drawable and colour resource ids for the cash-out button states. Each
 * Pair-returning method gives a background drawable first and a colour resource second. The choice
 * depends on whether the partial cash-out option is present and on the button state. The object
 * holds no state, so its methods can be called in any order.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R

object EventOpenBetsColorConformer : CashoutButtonColorConformer {
    override fun partialCashoutCogNormal(): Int = R.drawable.ic_cog_white

    override fun partialCashoutCogActive(): Int = R.drawable.ic_cog_active_white_yellow

    override fun normalStateWithPartial(): Pair<Int, Int> {
        return Pair(R.drawable.event_cashout_btn_background_enabled, R.color.colorWhite)
    }

    /**
     * Differs from the partial variant only in background; the colour stays white.
     */
    override fun normalStateWithOutPartial(): Pair<Int, Int> {
        return Pair(R.drawable.event_cashout_btn_background_enable_corners, R.color.colorWhite)
    }

    override fun confirmationWithPartialState(): Pair<Int, Int> {
        return Pair(R.drawable.event_cashout_btn_background_confirmation, R.color.colorWhite)
    }

    override fun confirmationWithOutPartialState(): Pair<Int, Int> {
        return Pair(R.drawable.cashout_btn_background_confirmation_corners, R.color.colorWhite)
    }

    /**
     * Unlike the other states, this pairs its background with dark grey rather than white.
     */
    override fun confirmationCashOut(): Pair<Int, Int> {
        return Pair(R.drawable.cash_out_done_corners, R.color.colorPrimaryGreyDark)
    }

    /**
     * The fallback state uses the half-opacity white colour.
     */
    override fun elseState(): Pair<Int, Int> {
        return Pair(
            R.drawable.event_cashout_btn_background_disabled,
            R.color.colorWhiteOpacity50percent
        )
    }

    /**
     * Same pair as confirmationWithOutPartialState, so these two states look identical.
     */
    override fun erroState(): Pair<Int, Int> {
        return Pair(
            R.drawable.cashout_btn_background_confirmation_corners,
            R.color.colorWhite
        )
    }

    /**
     * Returns only a drawable, with no colour, for the partial cash-out icon background.
     */
    override fun partialCashoutIconBackgroundLoading(): Int {
        return R.drawable.event_partial_cashout_btn_background
    }

    override fun partialCashoutIconBackgroundConfirmation(): Int {
        return R.drawable.event_partial_cashout_btn_background_confirm
    }
}
