package norbevel.novi.sportsbook.models.novileague

import android.text.SpannableString

/**
 * One league group of the totals: the player's correct predictions, the group's flag and caption,
 * and the published / total questions as three spans.
 */
data class NovileagueTotalLocal(
    val sysname: String?,
    val playerScore: String,
    val flagImageUrl: String?,
    val leagueCaption: String,
    val id: Int?,
    val firstLeague: SpannableString,
    val middleLeague: SpannableString,
    val finalLeague: SpannableString
)
