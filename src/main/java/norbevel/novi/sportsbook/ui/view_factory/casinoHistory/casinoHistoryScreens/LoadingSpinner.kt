/*
 * The progress circle used by the paged account lists, both for the first page and at the list end
 * while the next page loads.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R

/**
 * A small progress circle centred in a full-width row, shown while a list page is loading.
 */
@Composable
fun LoadingSpinner() {
    // The box takes 64 dp of height: a 32 dp circle plus 16 dp of padding above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = colorResource(id = R.color.colorPetrolBright)
        )
    }
}
