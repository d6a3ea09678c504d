/*
 * Supplies a function-typed click handler that flips a shared boolean Compose state and then calls
 * an optional callback.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.runtime.MutableState

class ParentTextFieldIconClick(
    private val iconClickedCallback: ((Unit) -> Unit)?,
    private val stateOfIcon: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Toggle the icon state, then notify the optional listener
        setIconVisible(
            stateOfIcon,
            !isIconVisible(stateOfIcon)
        )

        // This runs after the flip, so the callback already sees the new state value.
        iconClickedCallback?.invoke(Unit)
    }
}

private fun isIconVisible(state: MutableState<Boolean>): Boolean = state.value

private fun setIconVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
