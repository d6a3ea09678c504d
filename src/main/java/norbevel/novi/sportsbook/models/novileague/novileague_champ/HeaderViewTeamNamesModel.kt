/*
 * Holds the header's values and gives the image, title, subtitle and their visibilities again
 * under the extra* names that NoviLeagueSuperGameModel also uses.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

/**
 * Header above the first scorer question: the two teams and the question's extra image, title
 * and subtitle with their visibility.
 */
data class HeaderViewTeamNamesModel(
    val homeTeamName: String?,
    val awayTeamName: String?,
    val homeTeamImage: String?,
    val homeTitle: String?,
    val homeSubTitle: String?,
    val headerTitleVisible: Int,
    val headerSubTitleVisible: Int
) {
    /**
     * extraImage returns homeTeamImage; there is no away image.
     */
    val extraImage: String? get() = homeTeamImage
    val extraTitle: String? get() = homeTitle
    val extraSubTitle: String? get() = homeSubTitle
    val extraTitleVisibility: Int get() = headerTitleVisible
    val extraSubTitleVisibility: Int get() = headerSubTitleVisible
}
