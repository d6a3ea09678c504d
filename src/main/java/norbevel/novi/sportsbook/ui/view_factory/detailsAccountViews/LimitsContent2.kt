/*
 * Holds a limits model and its pipelines as a composable function value, so the collapsible limits
 * view can be passed around and drawn later.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel

class LimitsContent2(
    private val data: LimitsAccountModel,
    private val pipelines: DetailsAccountPipelines
) : @Composable
() -> Unit {

    @Composable
    override operator fun invoke() {

        // Every call renders the same stored data and pipelines.
        LimitsCollapseExpandView(data, pipelines)
    }
}
