package norbevel.novi.sportsbook.ui.views.openBet

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult

/**
 * Positions follow the triple order (background, alpha, image); these accessors name the slots.
 */
internal fun Triple<Int?, Float, Int?>.getBackground(): Int? = first

internal fun Triple<Int?, Float, Int?>.getAlpha(): Float = second

internal fun Triple<Int?, Float, Int?>.getImageResource(): Int? = third

/**
 * incoming arg triple of ( background drawable, imageview alpha, image res id)
 * */
private fun getVoidBetResultViewArgs(): Triple<Int?, Float, Int?> {

    // Open-bet void is shown at half alpha with no background, unlike closed-bet void.
    return Triple(
        null, 0.5f, R.drawable.ic_void
    )
}

fun getUserBetsResultViewArgs(isClosedBets: Boolean): (BetResult?) -> Triple<Int?, Float, Int?> =
    { betResultState ->
        when (betResultState) {
            // Closed bets never get a background; only open bets show the coloured pill.
            BetResult.Won -> Triple(
                if (isClosedBets) null else R.drawable.open_bet_text_green_bg,
                1f,
                R.drawable.ic_success_icon_closed_bets
            )
            BetResult.Lost -> Triple(
                if (isClosedBets) null else R.drawable.open_bet_text_red_bg,
                1f,
                R.drawable.ic_lost
            )
            BetResult.Void -> if (isClosedBets) Triple(
                null, 1f,
                R.drawable.ic_resource_void
            ) else getVoidBetResultViewArgs()
            // Undefined and any other or null result show no image at full alpha.
            BetResult.Undefined -> Triple(null, 1f, null)
            else -> {
                Triple(null, 1f, null)
            }
        }
    }
