package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo

/**
 * True when the pair's index is below 2, e.g. 0 or 1; the score info is not read.
 */
private object IsQuarterBeforeHalfTime : (Pair<Int, BasketballGameQuarterScoreInfo?>) -> Boolean {
    override fun invoke(pair: Pair<Int, BasketballGameQuarterScoreInfo?>): Boolean {
        return pair.first.toInt() < 2
    }
}
