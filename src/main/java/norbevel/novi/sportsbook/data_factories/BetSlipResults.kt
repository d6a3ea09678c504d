package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel

/**
 * What the bet slip shows: its rows, the totals of the bar below them (null on a receipt and when
 * nothing is to be placed), and the messages listed apart from the rows.
 */
class BetSlipResults(
    val listOfBets: ArrayList<Any>,
    val totals: BetSlipTotalsModel? = null,
    val messages: List<Any>? = null
)
