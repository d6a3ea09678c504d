package norbevel.novi.sportsbook.utils

/** throw an error if an invalid action is configured */
object InvalidActionName : () -> Unit {
    /**
     * Reaching any configured action with this name always fails at runtime.
     */
    override fun invoke() { throw Exception("Not valid action name") }
}
