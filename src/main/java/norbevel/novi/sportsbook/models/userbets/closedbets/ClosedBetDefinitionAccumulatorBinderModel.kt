/*
 * Maps one accumulator leg's history detail to display fields, turning null captions into empty
 * strings.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.prependAtSign
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

data class ClosedBetDefinitionAccumulatorBinderModel(
    override val betTypeCaption: String,
    override val competitorsCaption: String,
    val predictionPrice: String,
    val prediction: String,
    val bankerIconVisibility: Int,
    val result: BetResult
) : ClosedBetDefinitionConformer {

    /**
     * competitorsCaption is filled from betContextCaption. The banker icon shows only when
     * isBanker is exactly true, so null hides it.
     */
    constructor(data: UserBetHistoryItemDetail) : this(
        data.betTypeCaption ?: "",
        data.betContextCaption ?: "",
        data.priceText.prependAtSign() ?: "",
        data.predictionCaption ?: "",
        if (data.isBanker == true) View.VISIBLE else View.INVISIBLE,
        data.results
    )
}
