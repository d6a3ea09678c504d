/*
 * Subclasses differ here only in showsFunds, which is false by default: SimpleToolbar keeps it,
 * while CasinoToolbar and HomeToolbar set it to true. None of them holds state, so any two
 * instances of one class behave alike.
 */
package norbevel.novi.sportsbook.base

/**
 * The toolbar an activity shows in its common toolbar view. The close button goes back; only a
 * toolbar that shows funds makes the user's funds visible.
 */
abstract class ToolbarType {
    open val showsFunds: Boolean = false
}

/**
 * A toolbar with the close button only.
 */
class SimpleToolbar : ToolbarType()

/**
 * The casino toolbar: the close button and the user's funds.
 */
class CasinoToolbar : ToolbarType() {
    override val showsFunds: Boolean = true
}

/**
 * The home toolbar: the user's funds, which open the account menu.
 */
class HomeToolbar : ToolbarType() {
    override val showsFunds: Boolean = true
}
