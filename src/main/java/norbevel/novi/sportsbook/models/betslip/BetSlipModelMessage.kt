/*
 * Describes a bet slip message; its action button shows only when an error action is set.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory

data class BetSlipModelMessage(
    val messageValue: String? = null,
    val betSlipLocalMessage: Int? = null,
    val expectedDelay: String? = null,
    val time:String? = null,
    val shouldFormat:Boolean = false,
    val image: Int? = null,
    val errorAction: BetSlipDataFactory.BetSlipErrorActions? = null,
    val actionTextBtn: Int? = null,
){
    /**
     * Body properties are outside equals, hashCode and copy, so copies restart at this default.
     */
    var expectedTime :Long = 121000L //set default
    /**
     * Copied once at construction; it does not track later changes to expectedTime.
     */
    var timeInMillis : Long = expectedTime
    val actionButtonVisibility : Int = if(errorAction==null){ View.GONE } else { View.VISIBLE }
}
