/*
 * Carries a single flag recording whether a dismiss control was clicked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

data class DismissViewModel(val isClicked: Boolean)
