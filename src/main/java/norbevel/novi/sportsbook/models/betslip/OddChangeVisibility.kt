/*
 * Groups Int view settings for an odds change with an optional rejection message.
 */
package norbevel.novi.sportsbook.models.betslip

data class OddChangeVisibility(
    val layoutOddChange: Int,
    val oddImgState: Int,
    val layoutReturns: Int,
    val betSlipOddPriceColor: Int,
    val oddImgStateIcon: Int?,
    val rejectionMessage : String? = null
)
