package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel

@Preview(showBackground = true)
@Composable
fun StatusKYCCardPreview() {
    // Builds the factory with fresh default pipelines so the preview renders without any app
    // wiring.
    val viewFactory = KycViewFactory(KycPipelines())
    viewFactory.handleState(
        ViewState.Loaded(KycViewFactoryModel())
    )
}
