/*
 * Builds the ordered list of banner messages for a bet slip from the totals model and the server
 * bet slip model. Entries are appended in a fixed order: the tax bonus notice, then the server
 * message or error with its action button, then a bet builder hint, then the non-combined markets
 * notice. Each block is checked on its own, so the result holds between zero and four messages.
 * The factory is used only to convert timing values into milliseconds.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorType
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class HandleMessagesFunction(
        private val totals: BetSlipTotalsModel,
        private val factory: BetSlipDataFactory
): (BetSlipModel) -> List<BetSlipModelMessage> {

    override fun invoke(betSlipModel: BetSlipModel): List<BetSlipModelMessage> {
        val list: ArrayList<BetSlipModelMessage> = ArrayList()

        when {
            // The tax notice always comes first. Its value joins the percentage and caption; for
            // example, a percentage of 12 and a caption "bonus" give "12% (bonus)".
            totals.shouldShowTaxBonusInfo() -> {
                val percentage = StringBuilder()
                percentage.append("${totals.percentage}%")
                percentage.append(" (${totals.bonusTaxCaption})")

                list.add(BetSlipModelMessage(betSlipLocalMessage = R.string.tax_cover_message,
                        messageValue = "$percentage",
                        shouldFormat = true,
                        image = R.drawable.ic_tax_plain
                ))
            }
        }

        // Server text is shown only when it is non-empty and its sysname is neither of the two
        // excluded ones. NOTCOMBINEDBETS falls through to the builder hint check below, and the
        // maximum builder items sysname gets no server banner at all.
        betSlipModel.message?.also { message ->
            if (message.isNotEmpty() && betSlipModel.messageSysname != "NOTCOMBINEDBETS" &&
                    betSlipModel.messageSysname != "MAXIMUMBETBUILDERBETSLIPITEMSCOUNTEXCEEDED") {
                // Only these two error types get an action button: NotEnoughFunds leads to Deposit
                // and LossLimitBreach leads to Limits. Both keep the server text and show the
                // error triangle icon.
                if (betSlipModel.getError() == BetSlipErrorType.NotEnoughFunds) {
                    list.add(BetSlipModelMessage(messageValue = betSlipModel.message, betSlipLocalMessage = null, errorAction = BetSlipDataFactory.BetSlipErrorActions.Deposit, actionTextBtn = R.string.toolbar_user_deposit, image = R.drawable.ic_error_triangle))
                } else if (betSlipModel.getError() == BetSlipErrorType.LossLimitBreach) {
                    list.add(BetSlipModelMessage(messageValue = betSlipModel.message, betSlipLocalMessage = null, errorAction = BetSlipDataFactory.BetSlipErrorActions.Limits, actionTextBtn = R.string.menu_settings, image = R.drawable.ic_error_triangle))
                } else {
                    // Any other message is informational and carries timing. The raw timeLeft and
                    // expectedDelay are kept, and each is also converted by the factory into its
                    // own millisecond field.
                    val model = BetSlipModelMessage(messageValue = message, expectedDelay = betSlipModel.expectedDelay, time = betSlipModel.timeLeft, image = R.drawable.ic_info_blue)
                    model.timeInMillis = factory.calculateTimeInMillis(betSlipModel.timeLeft)
                    model.expectedTime = factory.calculateTimeInMillis(betSlipModel.expectedDelay)
                    list.add(model)
                }
            }
        }

        // Runs when there is no server message, or when the message is the non-combined one, so
        // the builder hint can appear together with the non-combined notice.
        if (betSlipModel.message.isNullOrEmpty() || betSlipModel.messageSysname == "NOTCOMBINEDBETS") {
            val selection = betSlipModel.selections?.items ?: emptyList()
            // A single selection while the session holds a bet builder context id adds the
            // empty_builder hint. With no session, no context id, or any other selection count,
            // nothing is added.
            if (selection.size == 1) {
                //if builder is being edited let's show correct message
                NoviAccountStorage.shared.userSession?.betBuilderBetContextId?.also { betContextId ->
                    list.add(
                        BetSlipModelMessage(
                            messageValue = null,
                            betSlipLocalMessage = R.string.empty_builder,
                            image = R.drawable.ic_info_blue
                        )
                    )
                }
            }
        }

        // Only the first error whose type is NotCombinedMarketInstances is shown, using its own
        // error text. Every other entry in betSlipErrors is ignored here.
        betSlipModel.betSlipErrors?.also { it ->
            val info = it.firstOrNull { it.errorType == "NotCombinedMarketInstances" }
            if (info != null) {
                list.add(BetSlipModelMessage(messageValue = info.errorMessage, betSlipLocalMessage = null, image = R.drawable.ic_vector_non_comb))
            }
        }

        // A fresh list is returned on each call. An empty list means no banner applies.
        return list
    }
}
