package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo

/**
 * Turns the raw index into text with no plus-one offset, e.g. index 3 gives "3"; score info
 * unused.
 */
private object QuarterAfterHalfTimeLabel :
    (Pair<Int, BasketballGameQuarterScoreInfo?>) -> String {
    override fun invoke(pair: Pair<Int, BasketballGameQuarterScoreInfo?>): String {
        return pair.first.toInt().toString()
    }
}
