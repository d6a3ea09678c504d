/*
 * Describes one account-menu checkbox: its checked state, title resource and arbitrary tag.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class ComposeCheckBoxModel(
    val isChecked: Boolean = false,
    val titleCheckBox: Int? = null,
    val checkBoxTag: Any? = null
) {
    /**
     * Declared outside the constructor, so equality and copy ignore it.
     */
    val checkBoxColor = R.color.casinoHistoryBonusCyan
}
