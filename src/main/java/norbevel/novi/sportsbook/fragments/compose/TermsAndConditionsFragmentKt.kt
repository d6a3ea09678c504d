/*
 * An Android Studio preview of the terms screen, rendered with a fixed sample header in the loaded
 * state.
 */
@file:JvmName("TermsAndConditionsFragmentKt")

package norbevel.novi.sportsbook.fragments.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.models.terms_conditions.TermsAndConditionsViewFactoryModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHeaderModel
import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory

@Composable
@Preview
fun DefaultPreview() {
    // The factory is built directly with new pipelines, because the preview has no dependency
    // injection.
    val pipes = TermsAndConditionsPipelines()
    val vF = TermsAndConditionViewFactory(pipelines = pipes)
    val data = TermsAndConditionsViewFactoryModel().apply {
        titleModel.value = TermsHeaderModel(R.string.appwidget_text, "Last updated July 28, 2021", R.drawable.common_google_signin_btn_icon_dark_normal)
    }
    // Passing Loaded skips any fetch, so the preview shows only the sample data.
    vF.handleState(viewstate = ViewState.Loaded(data))
}
