/*
 * Two cashout button layouts, each tagged with a string code.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

enum class CashoutButtonViewType(val value: String) {
    EXPANDED("0"),
    COLLAPSED("1")
}
