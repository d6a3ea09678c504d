package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Secondary texts of the novileague as the server sends them: the championship's title,
 * description (HTML) and prizes, the extra info of the match and scorer questions, the terms, the
 * how-it-works text (HTML) and the path of the signed-out slogan image.
 */
data class SecondaryInfo(
    val title: String? = null,
    val description: String? = null,
    val awards: List<Award> = emptyList(),
    val extraMatchInfo: ExtraMatchInfo? = null,
    val extraScorerInfo: ExtraMatchInfo? = null,
    val termsAndConditions: String? = null,
    val howItWorks: String? = null,
    val logoutSlogan: String? = null
) {
    /** A prize and the place (or score) that wins it. */
    data class Award(
        val position: String? = null,
        val prize: String? = null
    )
}
