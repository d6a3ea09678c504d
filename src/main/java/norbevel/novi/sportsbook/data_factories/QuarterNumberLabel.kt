package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo

/**
 * Same computation as the before-half-time label: index plus one as text, e.g. index 3 gives "4".
 */
private object QuarterNumberLabel : (Pair<Int, BasketballGameQuarterScoreInfo?>) -> String {
    override fun invoke(pair: Pair<Int, BasketballGameQuarterScoreInfo?>): String {
        return pair.first.toInt().plus(1).toString()
    }
}
