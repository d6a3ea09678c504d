/*
 * Preview that builds a factory on fresh DetailsAccountPipelines and hands handleState a Loaded
 * state with a default DetailsAccountViewFactoryModel, so it shows only the sections that default
 * model fills.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

@Preview
@Composable
fun DefaultPreviewPlayerAccount() {
    DetailsAccountViewFactory(DetailsAccountPipelines())
        .handleState(
            ViewState.Loaded(
               DetailsAccountViewFactoryModel()
            )
        )
}
