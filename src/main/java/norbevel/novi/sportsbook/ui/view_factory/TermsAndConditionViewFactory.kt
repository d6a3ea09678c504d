/*
 * Shows a terms-and-conditions screen built from a view-state model and reports whether the user
 * accepts or rejects. handleState chooses what to draw for each state. A loaded model goes to
 * ScaffoldView, which puts a header in the top bar, an HTML body in the middle and two buttons in
 * the bottom bar, reading each part of the model through its value property during composition.
 * Each button tap launches a coroutine that emits a button type into the pipelines' termsClicked
 * stream, and whatever collects that stream acts on the choice.
 */
package norbevel.novi.sportsbook.ui.view_factory

import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.models.terms_conditions.TermsAndConditionsViewFactoryModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsButtonsModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHeaderModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import kotlinx.coroutines.launch

/**
 * The constructor parameter is not kept as a property, so the pipelines used later in the button
 * handlers are reached through BaseViewFactory.
 */
class TermsAndConditionViewFactory(pipelines: TermsAndConditionsPipelines) :
        BaseViewFactory<TermsAndConditionsPipelines, TermsAndConditionsViewFactoryModel>(pipelines) {
    @Composable
    override fun handleState(viewstate: ViewState<TermsAndConditionsViewFactoryModel>) {
        // Loading shows the shared spinner composable and Loaded builds the full screen. Error
        // fills the screen with a red surface that has no content, and any other ViewState subtype
        // draws nothing.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> ScaffoldView(castedData = viewstate.result)
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
            else -> {}
        }
    }

    @Composable
    fun ScaffoldView(castedData: TermsAndConditionsViewFactoryModel) {
        // The scaffold state is remembered with its drawer starting open; this Scaffold call
        // passes no drawer content.
        val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Open))
        // The scroll state is remembered here rather than inside Html, so the body keeps its
        // scroll position when Html recomposes.
        val scrollState = rememberScrollState()
        // Both bars are fixed at 72dp tall. Scaffold passes its inner padding as it, and applying
        // it to the Box keeps the body from sitting under the bars, with one more dp of gap at the
        // top. A null termsText gives an empty body.
        Scaffold(topBar = {
            TopAppBar(modifier = Modifier
                    .height(72.dp)
                    .fillMaxWidth(),
                    backgroundColor = Color.White, content = {
                Title(titleModel = castedData.titleModel.value)
            })
        }, bottomBar = {
            BottomAppBar(modifier = Modifier
                    .height(72.dp)
                    .fillMaxWidth(),
                    backgroundColor = Color.White, content = {
                bottomView(footerModels = castedData.footerModels.value)
            })
        }, scaffoldState = scaffoldState,
                content = {
                    Box(modifier = Modifier
                            .padding(it)
                            .padding(top = 1.dp)
                            .background(Color.White)
                            .fillMaxSize(),
                            Alignment.TopStart, content = {
                        Html(text = castedData.bodyModels.value.termsText
                                ?: "", scroll = scrollState)
                    })
                })
    }

    @Composable
    fun Title(titleModel: TermsHeaderModel) {
        // titleImage and titleText are resource ids. A null image falls back to
        // R.drawable.ic_image, a null title to R.string.empty, and a null subtitle to an empty
        // string.
        Row(modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.Top, content = {
            Image(
                    painter = painterResource(id = titleModel.titleImage
                            ?: R.drawable.ic_image), contentDescription = null, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            Column(content = {
                Text(stringResource(id = titleModel.titleText ?: R.string.empty), style = TextStyle(
                        color = colorResource(id = R.color.colorPrimaryGreyDark),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                ))
                Text(text = titleModel.subTitleText ?: "", color = colorResource(id = R.color.colorPrimaryGreyDark))
            })
        })
    }

    @Composable
    fun Html(text: String, scroll: ScrollState) {
        // AndroidView calls factory once, when it creates the TextView, and no update block is
        // given, so the text is converted and set only at that point. FROM_HTML_MODE_LEGACY
        // separates block-level elements with blank lines. Compose does the scrolling through
        // verticalScroll, not the TextView itself.
        AndroidView(
                // renders the terms markup in a plain TextView
                factory = { context ->
                    val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    TextView(context).apply { setText(html) }
                },
                modifier =
                Modifier
                        .verticalScroll(scroll)
                        .padding(horizontal = 16.dp)
        )
    }


    //bottom button View
    @Composable
    fun bottomView(footerModels: TermsButtonsModel) {
        // The scope is tied to this composable's place in composition, so an emit still pending
        // when bottomView leaves composition is cancelled. Emit can suspend, which is why each tap
        // launches a coroutine.
        val coroutineScope = rememberCoroutineScope()
        // Both buttons share this one interaction source. Their indication is null, so a tap draws
        // no ripple or highlight.
        val interactionSource = MutableInteractionSource()
        // Each button has weight 1f, so the two split the row width equally after the 16dp
        // spacing. The left button rejects and the right button accepts.
        Row(modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                verticalAlignment = Alignment.Top, content = {
            customButton(
                    modifier =
                    Modifier
                            .height(40.dp)
                            .weight(1f)
                            .background(
                                    colorResource(id = R.color.partialComponentDisabledBackground),
                                    shape = RoundedCornerShape(12)
                            )
                            .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        coroutineScope.launch {
                                            // The first button, drawn on the disabled-style
                                            // background with grey text, emits Reject.
                                            pipelines.termsClicked.emit(TermsAndConditionsViewModel.TypeOfButtonClicked.Reject)
                                        }
                                    }
                            ),
                    stringResource(id = footerModels.firstButtonName ?: R.string.empty), TextStyle(
                    color = colorResource(R.color.colorPrimaryGrey60Opacity),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
            )
            )
            customButton(
                    modifier =
                    Modifier
                            .height(40.dp)
                            .weight(1f)
                            .background(
                                    colorResource(id = R.color.colorPetrolDark),
                                    shape = RoundedCornerShape(12)
                            )
                            .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        coroutineScope.launch {
                                            // The second button, drawn on the petrol background
                                            // with white text, emits Accept. Its label comes from
                                            // secondButtonName, which falls back to R.string.empty
                                            // when null.
                                            pipelines.termsClicked.emit(TermsAndConditionsViewModel.TypeOfButtonClicked.Accept)
                                        }
                                    }
                            ),
                    stringResource(id = footerModels.secondButtonName
                            ?: R.string.empty), TextStyle(color = colorResource(R.color.white), fontSize = 12.sp)
            )
        })
    }

    /**
     * Only centres the text in a Box. Height, width, background and click handling all come from
     * the modifier the caller passes in.
     */
    @Composable
    fun customButton(modifier: Modifier, text: String, style: TextStyle) {
        Box(modifier = modifier, Alignment.Center, content = {
            Text(text = text, style = style)
        })
    }
}
