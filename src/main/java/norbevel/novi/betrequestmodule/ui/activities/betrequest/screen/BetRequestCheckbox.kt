/*
 * Draws a small Material checkbox that shows the model's checked state and hands toggles to the
 * handler built by BetRequestCheckedChange from the model, scope and pipelines.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.betrequestmodule.ui.theme.colorLightCyan

import kotlinx.coroutines.CoroutineScope

/** 16dp checkbox bound to the model's checked state. */
@Composable
fun BetRequestCheckbox(
    model: BetRequestViewFactoryModel,
    scope: CoroutineScope,
    pipelines: BetRequestPipelines,
) {
    // Equal width and height constrain the checkbox to a 16dp square.
    val modifier = Modifier
        .width(16.dp)
        .height(16.dp)

    // Arguments are positional in Material's order: checked box light cyan, unchecked box,
    // checkmark and disabled box white, disabled indeterminate box red.
    val colors = CheckboxDefaults.colors(colorLightCyan, Color.White, Color.White, Color.White, Color.Red)

    // BetRequestCheckedChange's result is passed as the onCheckedChange handler.
    Checkbox(model.isChecked.value, BetRequestCheckedChange(model, scope, pipelines),
        modifier, colors = colors)
}
