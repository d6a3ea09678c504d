/*
 * Maps each PlayerViewState to view values with a when or an if on the state; any state not named
 * falls to the else branch.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.PlayerViewState

/*
 * How a scorer choice is drawn in each state: the answered mark and the loading spinner beside
 * it, the mark's image, and the name's background and text colours. An answered choice is
 * highlighted; a closed one that was not picked is marked unavailable.
 */

internal fun PlayerViewState.answeredVisibility(): Int = when (this) {
    // CLOSED shows the mark too, but answeredImage swaps it for the not-available icon.
    PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED, PlayerViewState.CLOSED -> View.VISIBLE
    else -> View.GONE
}

/**
 * Only LOADING shows the spinner, and LOADING never shows the mark, so the two are never visible
 * together.
 */
internal fun PlayerViewState.loadingVisibility(): Int =
    if (this == PlayerViewState.LOADING) View.VISIBLE else View.GONE

internal fun PlayerViewState.answeredImage(): Int =
    if (this == PlayerViewState.CLOSED) R.drawable.ic_not_available else R.drawable.ic_bonus_selection_tick

/**
 * Example: CLOSED gets the dark background, so the not-available mark sits on a name that is not
 * highlighted, while ANSWERED_CLOSED stays white.
 */
internal fun PlayerViewState.backgroundColor(): Int = when (this) {
    PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.color.colorWhite
    else -> R.color.colorBlueDeepDark
}

internal fun PlayerViewState.textColor(): Int = when (this) {
    PlayerViewState.ANSWERED, PlayerViewState.ANSWERED_CLOSED -> R.color.colorBlueDeepDark
    else -> R.color.novileague_question_option
}
