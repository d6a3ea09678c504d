package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Season totals: the informative text, the player's score per league group and the player.
 */
data class NoviLeagueTotals(
    val totalsInformativeText: TotalsInformativeText? = null,
    val groups: List<TotalsGroup>? = null,
    val totalPlayer: TotalPlayer? = null
)

/**
 * Date and HTML texts shown above the totals.
 */
data class TotalsInformativeText(
    val day: Int? = null,
    val month: String? = null,
    val title: String? = null,
    val subtitle: String? = null
)

/**
 * One league group with how many of its questions are published and the player's result in it.
 */
data class TotalsGroup(
    val id: Int? = null,
    val sysname: String? = null,
    val caption: String = "",
    val icon: String? = null,
    val publishedQuestionsCount: Int? = null,
    val totalQuestionsCount: Int? = null,
    val player: TotalPlayer? = null
)
