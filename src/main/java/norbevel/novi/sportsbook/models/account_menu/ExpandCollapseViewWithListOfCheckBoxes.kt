/*
 * Models an expandable account-menu section that lists checkboxes, and derives its summary text
 * and the colour of its server result message.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

data class ExpandCollapseViewWithListOfCheckBoxes(
    val icon: Int? = null,
    val title: Int? = null,
    val titleCollapsingView: Int? = null,
    val isExpand: Boolean = false,
    val flow: DetailsAccountViewModel.FlowTriggered? = null,
    val listOfCheckBoxes: List<ComposeCheckBoxModel> = listOf(),
    val serverResponse: Boolean? = null,
    val serverResponseMessage: String? = null
) {
    // Empty text once any box is checked, "not set" otherwise
    val valueText: Int by lazy {
        // Evaluated once on first read; an empty list gives not_set.
        if (listOfCheckBoxes.any { it.isChecked }) R.string.empty else R.string.not_set
    }

    val valueTextColor = R.color.colorPrimaryGreyDark
    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity

    /**
     * A fixed resource shown regardless of serverResponseMessage.
     */
    val hardCodeServerMessage = R.string.procces_success

    val textColor: Int by lazy {
        // Only an explicit true gives green; false or a null response both give red.
        if (serverResponse == true) R.color.green_bright else R.color.red
    }
}
