/*
 * Sets the cashout button of an open bet cell and passes the (item, cell) pair on to the next step
 * of the chain. The number format and both click callbacks are fixed at construction and go into
 * every button this instance builds, so one instance can serve every cell of a list. A null number
 * format is passed on as null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsColorConformer

import java.text.NumberFormat

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

//Cashout button
internal class InitCashoutButtonRow(
    private val cashoutNumberFormat: NumberFormat?,
    private val buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
    private val partialButtonClickCallback: (PartialCashoutModel) -> Unit
) : (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {
    /**
     * The button is replaced on the cell in place, and the incoming pair itself is returned
     * unchanged.
     */
    override operator fun invoke(pair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val (item, cell) = pair
        // Any button the cell already had is replaced, so running this step twice on a cell leaves
        // only the second button. The whole item goes to the conformer along with the message
        // derived from it.
        cell.button = OpenBetsCashoutButtonBinderModel(
            CashoutButtonConformer(
                data = item,
                cashoutValueNumberFormat = cashoutNumberFormat,
                errorMessage = item.betDefinitions?.firstOrNull {
                    // The first leg that has a rejection message supplies it. Later messages are
                    // ignored, and if no leg has one, or betDefinitions is null, the message is
                    // null.
                    it.rejectionMessage != null
                }?.rejectionMessage,
                buttonClickCallback = buttonClickCallback,
                partialButtonClickCallback = partialButtonClickCallback,
                colorConf = OpenBetsColorConformer
            )
        )
        return pair
    }
}
