/*
 * Labels the half-time slot with the score info's caption, giving an empty string when no caption
 * is available.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo

private object HalfTimeCaptionLabel :
    (Pair<Int, BasketballGameQuarterScoreInfo?>) -> String {
    override fun invoke(pair: Pair<Int, BasketballGameQuarterScoreInfo?>): String {
        return pair.first.toInt().let { pair.second?.caption } ?: ""
    }
}
