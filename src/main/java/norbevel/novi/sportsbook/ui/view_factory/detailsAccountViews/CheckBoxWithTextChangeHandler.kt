/*
 * Function object for checkbox toggles: it stores the new checked value in shared Compose state,
 * then passes it to the callback.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.MutableState

class CheckBoxWithTextChangeHandler(

    private val checkChange: (Boolean) -> Unit,
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // State is written first, so checkChange already sees the updated value when it reads
        // checkedState.
        checkedState.value = isChecked
        checkChange(isChecked)
    }
}
