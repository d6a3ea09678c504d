/*
 * Shows a header above a scrolling list and reports each vertical scroll delta to the caller, who
 * can then change visibilityCondition to show or hide the header. The Box's nested-scroll
 * connection sees each drag before the LazyColumn handles it. AnimatedVisibility follows
 * visibilityCondition, and the ConstraintLayout ties the list's top to the header's bottom.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

@Composable
fun CollapsingViewWithLazyColumn(
    visibilityCondition: Boolean,
    collapsingView: @Composable () -> Unit,
    lazyColumnView: @Composable () -> Unit,
    pipelineIsCollapsing: (Float) -> Unit
) {
    // Remembered so that the list keeps its scroll position across recompositions.
    val myListState = rememberLazyListState()
    // Reports the vertical scroll delta without consuming any of it
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // An upward drag gives a negative y, for example -20f for a 20-pixel upward drag.
                pipelineIsCollapsing(available.y)
                // Returning zero leaves the whole delta to the LazyColumn, so the list still
                // scrolls by the full amount.
                return Offset.Zero
            }
        }
    }
    Box(modifier = Modifier
        .nestedScroll(nestedScrollConnection)
        .background(Color.White), contentAlignment = Alignment.TopStart) {
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()) {
            val (linearLayoutView, listView) = createRefs()

            // The header spans the parent's width, sits 8dp below the parent's top and ends where
            // the list begins.
            val linearLayoutContraints : ConstrainScope.() -> Unit = {
                this.linkTo(start = parent.start, end = parent.end)
                this.top.linkTo(parent.top, margin = 8.dp)
                this.bottom.linkTo(listView.top)
                this.width = Dimension.fillToConstraints
            }

            // With fillToConstraints, the list's height is whatever space lies between the
            // header's bottom and 8dp above the parent's bottom.
            val listViewContraints : ConstrainScope.() -> Unit = {
                this.linkTo(start = parent.start, end = parent.end)
                this.visibility = Visibility.Visible
                this.top.linkTo(anchor = linearLayoutView.bottom, margin = 0.dp)
                this.bottom.linkTo(anchor = parent.bottom, margin = 8.dp)
                this.height = Dimension.fillToConstraints
                this.width = Dimension.fillToConstraints
            }

            // Changes to visibilityCondition run the default enter and exit animations.
            AnimatedVisibility(visible = visibilityCondition, modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .constrainAs(linearLayoutView, linearLayoutContraints)) {
                collapsingView()
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(listView, listViewContraints), state = myListState) {
                // The whole lazyColumnView is a single item, so it is composed and measured as one
                // block rather than row by row.
                item {
                    lazyColumnView.invoke()
                }
            }
        }
    }
}
