/*
 * A generic drop-down picker whose only own state is whether the menu is open. The chosen item
 * lives with the caller, who passes it back as selectedItem. Drawing is left to the two composable
 * slots. Every way of closing the menu (a pick, an outside tap or a second header tap) also
 * reports false through expandOnClick.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A drop down list: cardHeader draws the selected item, and a tap on it opens a menu with one
 * dropdownItemFactory row per item. Picking a row reports the item and closes the menu.
 * expandOnClick is told each time the menu opens or closes; the header is not clickable while
 * enabled is false.
 */
@Composable
fun <T> Spinner(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    items: List<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
    cardHeader: @Composable (Modifier, T) -> Unit,
    dropdownItemFactory: @Composable (T, Int) -> Unit,
    expandOnClick: (Boolean) -> Unit = {}
) {
    // remember keeps the open flag across recompositions. It resets to closed if the Spinner
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        cardHeader(
            Modifier.clickable(enabled = enabled) {
                // A second tap on the header closes the menu, so expandOnClick receives true and
                // then false.
                expanded = !expanded
                expandOnClick(expanded)
            },
            selectedItem
        )
        // onDismissRequest covers taps outside the menu and the back action.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                expandOnClick(false)
            }
        ) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    expandOnClick(false)
                    onItemSelected(item)
                }) {
                    // The index is the item's position in items, starting at 0.
                    dropdownItemFactory(item, index)
                }
            }
        }
    }
}
