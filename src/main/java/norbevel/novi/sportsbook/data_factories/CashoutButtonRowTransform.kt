/*
 * Builds the cashout button model for an open bet cell. It wraps the item, the number format, both
 * click callbacks, the event color conformer and any rejection message in a
 * CashoutButtonConformer. Unlike the other row transforms it returns the bare cell rather than the
 * pair, so nothing that expects a pair can follow it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.EventOpenBetsColorConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import java.text.NumberFormat
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * The number format and both callbacks are held for the transform's lifetime and handed unchanged
 * to every conformer it builds.
 */
class CashoutButtonRowTransform(
    private val cashoutNumberFormat: NumberFormat,
    private val buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
    private val partialButtonClickCallback: (PartialCashoutModel) -> Unit
    ) : (Pair<OpenBetItem, EventOpenBetsCell>) -> EventOpenBetsCell {

        override fun invoke(pair: Pair<OpenBetItem, EventOpenBetsCell>): EventOpenBetsCell {
            val item = pair.first
            val cell = pair.second
            // Takes the message of the first rejected definition. Messages [null, "A", "B"] give
            // "A", and a null or all-clear list gives null.
            val rejectionReason = item.betDefinitions?.firstOrNull{
                it.rejectionMessage != null
            }?.rejectionMessage

            val cashoutButtonConformer = CashoutButtonConformer(
                item,
                cashoutValueNumberFormat = cashoutNumberFormat,
                buttonClickCallback = buttonClickCallback,
                partialButtonClickCallback = partialButtonClickCallback,
                colorConf = EventOpenBetsColorConformer,
                errorMessage = rejectionReason,
            )
            // The button is set on the caller's cell object itself, so the returned cell and the
            // one in the pair are the same instance.
            cell.button = OpenBetsCashoutButtonBinderModel(cashoutButtonConformer)
            return cell
        }
    }
