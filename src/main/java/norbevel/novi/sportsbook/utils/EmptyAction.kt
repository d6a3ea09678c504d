/*
 * Supplies a shared no-op callback wherever a parameterless action is required.
 */
package norbevel.novi.sportsbook.utils

internal object EmptyAction : () -> Unit {

    override fun invoke() {
        // does nothing
    }
}
