package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo

/**
 * Adds one to the index and returns it as text, e.g. index 0 gives "1"; score info unused.
 */
private object QuarterBeforeHalfTimeLabel :
    (Pair<Int, BasketballGameQuarterScoreInfo?>) -> String {
    override fun invoke(pair: Pair<Int, BasketballGameQuarterScoreInfo?>): String {
        return pair.first.toInt().plus(1).toString()
    }
}
