/*
 * Predicate over a flow/button pair; true only when the button is Save, whatever the flow value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal object IsSaveButton :
    (Pair<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.ButtonClicked>) -> Boolean {
    override fun invoke(
        it: Pair<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.ButtonClicked>
    ) = it.second == DetailsAccountViewModel.ButtonClicked.Save
}
