package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo

/**
 * True only when the pair's index is exactly 2, so 1 and 3 give false; the score info is unused.
 */
private object IsQuarterHalfTime : (Pair<Int, BasketballGameQuarterScoreInfo?>) -> Boolean {
    override fun invoke(pair: Pair<Int, BasketballGameQuarterScoreInfo?>): Boolean {
        return pair.first.toInt() == 2
    }
}
