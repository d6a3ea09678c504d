package norbevel.novi.sportsbook.models.userbets.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

/**
 * A leg that is live right now reports no result, even if one is set.
 */
internal fun OpenBetItemDetail.getOpenBetBetResult(): BetResult? =
    if (currentIsLive == true) null else result
