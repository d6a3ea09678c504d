/*
 * Three data-loading states, whose declaration order fixes their ordinals at 0, 1, 2.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

enum class LoadData {
    LOADED,
    LOADING,
    EMPTY
}
