/*
 * Wraps a free-bet model for display, turning the selection flag into a matching icon, background
 * and text color resource.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipFreeBetModel

data class FreeBetOption(val data: BetSlipFreeBetModel,val idSelected : Boolean = false,val date :String){

    /**
     * The price falls back to 0.0 when the model has no amount, so it is never null.
     */
    val price: Double = data.amount ?: 0.0

    val message = "Free Bet ${data.amount?.currencyFormatted()}"

    val howToMessage: String = data.howToMessage ?: ""
    val id: Int? = data.id
    val isSelected: Boolean = idSelected
    val img =  if (idSelected) R.drawable.ic_success_icon else R.drawable.ic_tax_gift_grey
     val bgColor = if (idSelected) R.color.colorPetrolBrightOpacity else R.color.color_hour_filter_unselected
     val textColor = if (idSelected) R.color.colorPetrolDark else R.color.colorGreyHint
}
