/*
 * Holds the group ids for each prelive and home live section; only top bets carries a list of ids.
 */
package novi.norbevel.library.sportsbook.internal.models

data class PrelivePageSettings(
    val headlinesGroupId: Int,
    val matchZeroOddsKeyGroupId: Int,
    val hotNowGroupId: Int,
    val liveScheduleGroupId: Int,
    val topLeaguesGroupId: Int,
    val matchOfTheDayGroupId: Int,
    val topBetsGroupIds: List<Int>,
    val homeLiveInPlayGroupId: Int,
    val homeLiveScheduledGroupId: Int
)
