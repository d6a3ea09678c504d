package novi.norbevel.library.sportsbook.internal.models.bets

import novi.norbevel.library.sportsbook.external.SportBookUtils

/**
 * Response of the open bets calls: one page of open bets and the funds after a cash out.
 */
class OpenBetsModel {
    val openBets: OpenBets? = null
    val fundsFloored: Double? = null

    /**
     * The items of the page, or null when the response has no open bets block.
     */
    val openBetItems: List<OpenBetItem>?
        get() = openBets?.items

    /**
     * Total count of open bets, 0 when the response has no open bets block.
     */
    val openBetsCount: Int
        get() = openBets?.totalCount ?: 0

    /**
     * Seconds to wait before asking again for a delayed cash out.
     */
    val retryDelayInSeconds: Long?
        get() = openBets?.cashoutRetryDelay
}

/**
 * One page of open bets with its paging and the cash out retry delays.
 */
class OpenBets {
    val items: List<OpenBetItem>? = null
    val totalCount: Int? = null
    val currentPage: Int? = null
    val lastPage: Int? = null
    /**
     * Retry delay of a delayed cash out as a time text, read with SportBookUtils.getTimeAsLong.
     */
    val delayedCashoutRetryDelay: String? = null
    /**
     * Seconds of [delayedCashoutRetryDelay], null when the response has none.
     */
    val cashoutRetryDelay: Long?
        get() = delayedCashoutRetryDelay?.let { SportBookUtils.getTimeAsLong(it) }
}
