/*
 * Lets a composable fire a one-shot side effect, such as a page request, from inside the
 * composition.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs call once when it enters the composition; it runs again only after it has left and come
 * back, not on every recomposition.
 */
@Composable
fun CallCompose(call: (Unit) -> Unit) {
    LaunchedEffect(Unit) {
        call(Unit)
    }
}
