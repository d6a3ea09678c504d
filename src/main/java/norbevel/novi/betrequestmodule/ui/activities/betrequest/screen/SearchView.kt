/*
 * Renders a single-line search box whose text is held in remembered Compose state and sent to the
 * searchText stream of a BetRequestPipelines object. Each edit first updates the local state, then
 * emits the plain text from a coroutine launched on the caller's scope. The trailing close icon
 * clears the state and emits an empty string itself. A preview function renders the box on its
 * own, with fresh pipelines and a composition-bound scope.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.theme.colorForSearch
import norbevel.novi.betrequestmodule.ui.theme.colorForText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SearchView(
    pipelines: BetRequestPipelines,
    scope: CoroutineScope
) {
    // remember keeps the value across recompositions. The caller cannot set or read the text
    // except through what is emitted to the pipelines.
    val state = remember {
        mutableStateOf(
            TextFieldValue(
                text = ""
            )
        )
    }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // requiredHeight forces 50dp even if the parent offers a smaller or larger height.
        Card(
            modifier = Modifier.requiredHeight(50.dp),
            shape = RoundedCornerShape(4.dp),
            elevation = 0.dp
        ) {
            // The field is controlled: it shows only state.value. If onValueChange did not write
            // back to the state, typed characters would not appear.
            TextField(
                value = state.value,
                onValueChange = { newValue ->
                    state.value = newValue
                    scope.launch {
                        // Only the text is emitted. onValueChange also fires for cursor or
                        // selection moves, so the same text can be emitted again when only the
                        // selection changes.
                        pipelines.searchText.emit(newValue.text)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                readOnly = false,
                textStyle = TextStyle(
                    color = colorForText,
                    fontSize = 14.sp
                ),
                placeholder = {
                    if (state.value.text.isEmpty()) {
                        // The hint is shown only while the text is empty, so it disappears after
                        // the first character.
                        Text(
                            text = stringResource(norbevel.novi.betrequestmodule.R.string.betrequest_hint),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                },
                trailingIcon = {
                    // Search icon while the field is empty, a clear button otherwise
                    if (state.value == TextFieldValue("")) {
                        // This icon has no click handler and an empty contentDescription, so it is
                        // decorative only.
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(15.dp)
                                .size(24.dp)
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(15.dp)
                                .size(24.dp)
                                .clickable {
                                    // Setting the state directly does not trigger onValueChange,
                                    // so the empty string has to be emitted explicitly below.
                                    // Without it, collectors would keep the old query.
                                    state.value = TextFieldValue("")
                                    scope.launch {
                                        pipelines.searchText.emit("")
                                    }
                                }
                        )
                    }
                },
                isError = false,
                singleLine = true,
                shape = RectangleShape,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    backgroundColor = colorForSearch,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    leadingIconColor = Color.Black,
                    trailingIconColor = Color.Black
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun previewSearchView() {
    // The pipelines object is created here and nothing else in this preview collects from it, so
    // typed text only changes the field itself.
    val pipelines = BetRequestPipelines()
    // rememberCoroutineScope gives a scope that is cancelled when the preview leaves composition.
    val coroutineScope = rememberCoroutineScope()
    SearchView(pipelines, coroutineScope)
}
