/*
 * Wraps a callback that runs again each time execute is called.
 */
package norbevel.novi.sportsbook.models

/**
 * One step of a chain of web view actions.
 */
class WebAction(private val action: () -> Unit) {
    fun execute() = action()
}
