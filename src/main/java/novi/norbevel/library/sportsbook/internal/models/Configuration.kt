/*
 * Groups the app's search, SignalR, media, content, bet-slip, page and link settings into one
 * model whose equality depends only on its content settings.
 */
package novi.norbevel.library.sportsbook.internal.models

data class Configuration(
    val searchUrl: String,
    val signalRUrl: String,
    val dbMediaUrl: String?,
    val paMediaUrl: String?,
    val content: ContentConfiguration,
    val betSlip: BetslipConfiguration,
    val pages: PagesConfiguration,
    val sportsBookUrls: ArrayList<String>,
    val sportsBookApp: ArrayList<String>,
    val casinoUrls: ArrayList<String>,
    val casinoApp: ArrayList<String>
) {
    override fun equals(other: Any?): Boolean {
        if (other !is Configuration) return false

        // Two configurations count as equal whenever their content matches, even if any URL or
        // list differs.
        return this.content == other.content
    }
}
