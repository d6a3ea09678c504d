/*
 * Supplies one shared palette that maps each cash-out button state to a pair of background
 * drawable and text color resource, plus single drawables for the partial cash-out cog and its
 * icon backgrounds.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R

/**
 * An object, so every caller shares one stateless instance; each pair is (background drawable,
 * text color).
 */
object OpenBetsColorConformer : CashoutButtonColorConformer {
    /**
     * Uses the same background and text color as confirmationWithPartialState, so the error and
     * partial confirmation states look alike.
     */
    override fun erroState(): Pair<Int, Int> =
        Pair(R.drawable.cashout_btn_background_confirmation, R.color.colorWhite)

    override fun confirmationWithPartialState(): Pair<Int, Int> =
        Pair(R.drawable.cashout_btn_background_confirmation, R.color.colorWhite)

    /**
     * Only the finished cash-out uses dark grey text instead of white.
     */
    override fun confirmationCashOut(): Pair<Int, Int> =
        Pair(R.drawable.cash_out_done_corners, R.color.colorPrimaryGreyDark)

    /**
     * The without-partial states use the corners drawables, while their with-partial counterparts
     * do not.
     */
    override fun confirmationWithOutPartialState(): Pair<Int, Int> =
        Pair(R.drawable.cashout_btn_background_confirmation_corners, R.color.colorWhite)

    override fun normalStateWithPartial(): Pair<Int, Int> =
        Pair(R.drawable.cashout_btn_background_enabled, R.color.colorWhite)

    override fun normalStateWithOutPartial(): Pair<Int, Int> =
        Pair(R.drawable.cashout_btn_background_enable_corners, R.color.colorWhite)

    /**
     * Fallback for any other state: a disabled background with opaque grey text.
     */
    override fun elseState(): Pair<Int, Int> =
        Pair(R.drawable.cashout_btn_background_disabled, R.color.colorGreyOpaque)

    override fun partialCashoutCogActive(): Int = R.drawable.ic_cog_active_white_yellow
    override fun partialCashoutCogNormal(): Int = R.drawable.ic_cog_white
    override fun partialCashoutIconBackgroundConfirmation(): Int =
        R.drawable.partial_cashout_btn_background_confirm

    override fun partialCashoutIconBackgroundLoading(): Int = R.drawable.partial_cashout_btn_background
}
