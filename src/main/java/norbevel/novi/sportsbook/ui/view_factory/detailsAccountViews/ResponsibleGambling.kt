package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import norbevel.novi.sportsbook.models.account_menu.InfoMessageViewModel
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.CustomTextFieldWithRoundCornersAndErrorText
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

@Composable
internal fun ResponsibleGambling(
    data: ResponsibleGabling,
    pipelines: DetailsAccountPipelines
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    TextBold(textId = R.string.account_menu_restriction, fontSize = 12)
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(4.dp))
    data.limitsAccountModel.forEach { limitsAccountModel ->
        Limits(model = limitsAccountModel, pipelines = pipelines)
    }
}

@Composable
private fun Limits(
    model: LimitsAccountModel,
    pipelines: DetailsAccountPipelines
) {

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))

    BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.grey_light_slight_trans, roundCorners = 8) {
        val iconStart = model.iconStart
        val valueText = model.valueText
        // When either the icon or the value text is null, the rounded background box is still
        // drawn but left empty, because the return only leaves this content lambda.
        iconStart ?: return@BoxWithBackgroundAndRoundItCorners
        valueText ?: return@BoxWithBackgroundAndRoundItCorners
        // Each id in infoMessage is resolved to its string, and the results are joined with the
        // default ", " separator. For example, two ids give "A, B". A null list or an empty list
        // both produce an empty string.
        val infoMessageText = model.infoMessage?.map {
            stringResource(id = it)
        }?.joinToString() ?: ""
        // Whether the row is open comes from model.isExpand. The expanded body is rebuilt from the
        // same model and pipelines, so the row and its detail view always reflect one
        // LimitsAccountModel.
        RowItemIconAndTextsWithCollapse(
            icon = iconStart,
            textValueNearIcon = valueText,
            textValue = infoMessageText,
            expandedView = {
                LimitsCollapseExpandView(data = model, pipelines = pipelines)
            },
            expandCollapseCallBack = LimitsExpandCollapseHandler(pipelines = pipelines, data = model),
            changeExpandState = model.isExpand,
            textColorForSecondText = model.valueTextColorExpandView,
            textColor = model.valueTextColor,

            textSize = 11
        )
    }
}

/**
 * Renders one limit as three parts: a checkbox with an optional enforced-value caption beside it,
 * then a spinner and text-field pair. Every user action is posted to a pipeline together with the
 * model's outFlow, so the receiver can tell which limit the event came from.
 */
@Composable
private fun Limit(
    model: AccountLimitModel,
    pipelines: DetailsAccountPipelines
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(16.dp))

    // This is a nullable Boolean. It serves as the checkbox's checked state, and it also decides
    // whether the spinner below is enabled, where null counts as disabled.
    val isCheckBoxesEnabled = model.isCheckBoxesEnabled

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Using weight with fill = false lets the two columns share the row's width without
        // stretching to fill their halves, so short content stays compact.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Without the check box state nothing of this limit is shown
            isCheckBoxesEnabled ?: return
            CheckBoxWithText(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                isChecked = isCheckBoxesEnabled,
                checkChange = {
                    model.outFlow?.apply {
                        // The posted Triple is the outFlow, the innerFlow, and the new checked
                        // value. A missing innerFlow is replaced by NoNeed, so only a null outFlow
                        // stops the post. In that case the box still toggles on screen, because
                        // CheckBoxWithText updates its own state after calling back.
                        pipelines.checkBoxClicked.postValue(
                            Triple(
                                this,
                                model.innerFlow ?: DetailsAccountViewModel.InnerFlowTriggered.NoNeed,
                                it,
                            )
                        )
                    } ?: return@CheckBoxWithText
                },
                checkColor = model.checkBoxColor,
                textValue = model.checkBoxTitle ?: R.string.empty
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The right-hand column stays empty when the caption is null or an empty string.
            val enforcedLimitValueCaption = model.enforcedLimitValueCaption
            enforcedLimitValueCaption ?: return@Column
            if (enforcedLimitValueCaption.isEmpty()) return@Column
            // The enforcedText resource is formatted with the caption as its single argument, and
            // an info icon is placed in front of the result.
            EnforcedLimitView(
                infoMessage = stringResource(
                    model.enforcedText,
                    model.enforcedLimitValueCaption ?: return@Column
                ),
                infoMessageTextSize = 11,
                infoMessageTextColor = model.textColor,
                modifier = Modifier
                    .wrapContentWidth()
            )
        }
    }
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(4.dp))
    // The spinner is enabled only when isCheckBoxesEnabled is true. Separately, the text field
    // follows isExtraTextFieldEnabled. The hint shown after the value uses the plain
    // extraTextFieldHint string first, and falls back to the extraTextFieldHintRes resource only
    // when that string is null.
    SpinnerWithTextField(
        expandedSpinnerList = model.expandedSpinnerList,
        expandedTitle = model.spinnerValue ?: "",
        spinnerCallBack = {
            model.outFlow?.apply outFlow@{
                model.innerFlow?.apply {
                    // Unlike the checkbox callback, this one needs both outFlow and innerFlow. If
                    // either is null, the selected item is dropped without being posted.
                    pipelines.spinnerClicked.postValue(
                        Triple(
                            this@outFlow,
                            this,
                            it
                        )
                    )
                } ?: return@SpinnerWithTextField
            } ?: return@SpinnerWithTextField
        },
        textFieldValue = model.extraTextFieldValue ?: "",
        textFiledCallBack = {
            model.outFlow?.apply outFlow@{
                model.innerFlow?.apply {
                    // Each text change is posted as outFlow, innerFlow, and the new text. The
                    // error message for this field is formatted with userInputMin and
                    // userInputMan, and each of those becomes 0 when null.
                    pipelines.userInputLimitsHandler.postValue(
                        Triple(
                            this@outFlow,
                            this,
                            it
                        )
                    )
                } ?: return@SpinnerWithTextField
            } ?: return@SpinnerWithTextField
        },
        errorText = stringResource(
            model.validationErrorMessage,
            model.userInputMin ?: 0,
            model.userInputMan ?: 0
        ),
        errorState = model.showError,
        textFieldEnabled = model.isExtraTextFieldEnabled,
        spinnerEnabled = model.isCheckBoxesEnabled ?: false,
        textAfterValue = model.extraTextFieldHint ?: stringResource(
            id = model.extraTextFieldHintRes ?: R.string.empty
        ),
        focusLostHandler = {
            model.outFlow?.apply outFlow@{
                model.innerFlow?.apply {
                    // When the field loses focus, only the outFlow and innerFlow pair is sent,
                    // with no value. The receiver then validates whatever input it already holds
                    // for that limit.
                    pipelines.focusLostRunValidation.postValue(
                        Pair(
                            this@outFlow,
                            this
                        )
                    )
                } ?: return@SpinnerWithTextField
            } ?: return@SpinnerWithTextField
        }
    )
}

/**
 * Builds the body of an expanded limits section in this order: the explanatory text, an optional
 * info box, every limit with its pending-change notice, the password field, the call result
 * message, and the bottom buttons.
 */
@Composable
internal fun LimitsCollapseExpandView(
    data: LimitsAccountModel,
    pipelines: DetailsAccountPipelines
) {
    // The pair sent on cancel is the notification's id and flow; a cancel without either one is
    // not posted.
    val cancelFilterCallBack: (Pair<Int?, DetailsAccountViewModel.FlowTriggered?>) -> Unit =
        cancel@{
            pipelines.cancelLimits.postValue((it.first ?: return@cancel) to (it.second ?: return@cancel))
        }

    Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
    // When expandedText is null, the empty string resource is shown, so the spacing stays the
    // same.
    TextNormal(
        textValue = stringResource(data.expandedText ?: R.string.empty),
        fontSize = 11,
        textColor = data.textColor
    )
    // The highlighted info box and the spacers around it appear only when the info message model
    // is marked visible.
    if (data.infoMessageView.isVisible) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp))
        BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.enabled_limits_bg, roundCorners = 4) {
            InfoMessageView(model = data.infoMessageView)
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp))
    }
    // For a limit that has no pending-change notification, return@forEach moves straight on to the
    // next limit, leaving out the notice and the spacers that wrap it.
    data.limitsModels.forEach { accountLimitModel ->
        Limit(model = accountLimitModel, pipelines = pipelines)
        accountLimitModel.limitsNotificationChangeViewModel ?: return@forEach
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )
        // Every notice shares the single cancel callback, which forwards the notice's id and flow
        // to cancelLimits.
        LimitInfoView(
            model = accountLimitModel.limitsNotificationChangeViewModel,
            function = cancelFilterCallBack
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp))
    }
    ConfirmPassWordView(
        model = data,
        pipelines = pipelines
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
    val errrorText = data.errorText
    // The message is shown whenever callResponseSuccess or errorText is non-null. An errorText
    // resource takes priority; otherwise callMessageResponseFixedToOneVal is displayed.
    if (!(data.callResponseSuccess == null && errrorText == null)) {
        TextNormal(
            textValue =
            errrorText?.let {  stringResource(id =  it) } ?: data.callMessageResponseFixedToOneVal,
            fontSize = 11,
            textColor = data.callResponseMessageTextColor
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp))
    }
    // The bottom buttons are drawn only when the section has a flow to report them under.
    data.flow?.apply {
        BottomButtons(
            flowTriggered = this,
            pipelines = pipelines
        )
    }
}

/**
 * Opting in is required because LocalMinimumInteractiveComponentEnforcement is marked as an
 * experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CheckBoxWithText(
    modifier: Modifier,
    isChecked: Boolean = false,
    checkChange: (Boolean) -> Unit,
    checkColor: Int,
    textValue: Int,
    textSize: Int = 11
) {
    // The local state is seeded from isChecked and reseeded whenever isChecked changes, so the
    // box follows the model's value as well as the user's last tap.
    var checked by remember(isChecked) { mutableStateOf(isChecked) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Turning off minimum interactive size enforcement removes the padding Material
            // normally adds to reach its minimum touch target, so the box sits tight against its
            // label.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // The caller is notified before the local state changes, and the local state
                // changes even if the caller posts nothing.
                Checkbox(checked = checked, onCheckedChange = {
                    checkChange.invoke(it)
                    checked = it
                }, modifier = Modifier.padding(0.dp),

                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = checkColor)
                    )
                )

            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .size(8.dp)
        )
        Column(
            modifier = Modifier
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            TextBold(textId = textValue, fontSize = textSize)
        }
    }
}

/**
 * Lays out a spinner and a text field side by side at equal widths, with an optional error line
 * underneath. The only work done here is layout and choosing colours; every event goes straight
 * back through the supplied callbacks.
 */
@Composable
private fun SpinnerWithTextField(
    expandedSpinnerList: List<String>,
    expandedTitle: String,
    spinnerCallBack: (String) -> Unit,
    textFieldValue: String,
    textFiledCallBack: (String) -> Unit,
    errorText: String,
    errorState: Boolean,
    textFieldEnabled: Boolean,
    spinnerEnabled: Boolean,
    textAfterValue: String,
    focusLostHandler : (Unit)-> Unit
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Max gives the row the height of its tallest child, which lets the
        // spinner's fillMaxHeight stretch to match the text field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically

        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(end = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A disabled spinner is drawn on the half-transparent white background, while an
                // enabled one is drawn on plain white.
                BoxWithBackgroundAndRoundItCorners(
                    backgroundColor = if (spinnerEnabled) R.color.white else R.color.whiteWith50Alpha,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(), roundCorners = 4
                ) {
                    SpinnerView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        availableQuantities = expandedSpinnerList,
                        selectedItem = expandedTitle,
                        spinnerEnabled = spinnerEnabled,
                        onItemSelected = SpinnerCallBackHandler(
                            spinnerCallBack = spinnerCallBack,
                        )
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .padding(start = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // passErrorState is true only when there is no error and the field holds text. For
                // example, "50" with no error gives true, and an empty field gives false.
                val isError = !errorState && textFieldValue.isNotEmpty()
                // The field is handed an empty errorText, so the message appears only once, in the
                // red line drawn below the row.
                CustomTextFieldWithRoundCornersAndErrorText(
                    textValue = textFieldValue,
                    valueCallback = {
                        textFiledCallBack.invoke(it)
                    },
                    errorText = "",
                    hasError = errorState,
                    passErrorState = isError,
                    enabled = textFieldEnabled,
                    textAfterValue = textAfterValue,
                    focusLostHandler = focusLostHandler
                )
            }
        }
        if (errorState) {
            TextNormal(textValue = errorText, fontSize = 11, textColor = R.color.red)

        }
    }
}

/**
 * Shows the password prompt for a limits section. Typed text and focus loss are posted under the
 * section's flow instead of any single limit's flow.
 */
@Composable
private fun ConfirmPassWordView(
    model: LimitsAccountModel,
    pipelines: DetailsAccountPipelines
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(16.dp))

    // If passwordTitle is null, the empty string resource is used.
    TextBold(textId = model.passwordTitle ?: R.string.empty, fontSize = 11)

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(4.dp))

    // When emptyPasswordValidationPassed is null, both flags are false, so the field shows neither
    // the error state nor the passed state. A value of false sets only the error flag.
    PasswordTextFieldView(
        validationHasError = model.emptyPasswordValidationPassed?.not() ?: false,
        validationPassed = model.emptyPasswordValidationPassed ?: false,
        errorText = stringResource(id = R.string.account_details_fill_field),
        valueCallback = {
            model.flow?.apply {
                // Each keystroke posts the section flow along with the current text. With a null
                // flow, nothing is posted.
                pipelines.passwordValue.postValue(Pair(this, it))
            } ?: return@PasswordTextFieldView
        },
        textValue = model.passWordValue ?: "",
        keyboardAction = ImeAction.Done,
        focusLostHandler = {
            model.flow?.apply {
                // Focus loss is reported with the NoNeed inner flow, so the validation targets the
                // whole section instead of one limit.
                pipelines.focusLostRunValidation.postValue(
                    Pair(
                        this,
                        DetailsAccountViewModel.InnerFlowTriggered.NoNeed
                    )
                )
            } ?: return@PasswordTextFieldView
        }
    )
}

/**
 * Shows a pending limit change with a Cancel link. Because the model may be null, each text falls
 * back to an empty resource or an empty string.
 */
@Composable
private fun LimitInfoView(
    model: LimitsNotificationChangeViewModel?,
    function: (Pair<Int?, DetailsAccountViewModel.FlowTriggered?>) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)

        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            TextNormal(
                textValue = stringResource(
                    id = model?.infoText ?: R.string.empty
                ),
                fontSize = 11,
                textColor = R.color.topTextColor
            )
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(4.dp)
            )
            // The formatted limit is its first part followed directly by the resolved second
            // resource, with no space between them. The whole text is empty when the first part is
            // null.
            TextNormal(
                textValue = model?.limitFormatted?.first?.let {
                    "$it${stringResource(id = model.limitFormatted?.second ?: R.string.empty)}"
                } ?: "",
                fontSize = 11,
                textColor = R.color.topTextColor
            )
        }
        // The dateText resource is formatted with dateValue, which becomes an empty string when
        // null.
        TextNormal(
            textValue = stringResource(
                id = model?.dateText ?: R.string.empty,
                model?.dateValue ?: ""
            ),
            fontSize = 11,
            textColor = R.color.topTextColor
        )
        // Tapping Cancel sends the notice's id and flow. If the model is null both values are
        // null, and the cancel callback then posts nothing.
        TextBold(
            textId = R.string.picker_cancel,
            fontSize = 11,
                modifier = Modifier
                    .clickable { function.invoke(Pair(model?.id, model?.flow)) }
        )
    }
}


/**
 * Shows an info icon followed by a caption in the given size and colour.
 */
@Composable
private fun EnforcedLimitView(
    infoMessage: String,
    infoMessageTextSize : Int,
    infoMessageTextColor : Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the drawable in its own colours rather than tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_blue),
            contentDescription = "info icon",
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(4.dp))
        TextNormal(textValue = infoMessage, fontSize = infoMessageTextSize, textColor = infoMessageTextColor)
    }
}


/**
 * Lays out an info icon next to a bold title and a message body. Sizes and colours come from the
 * model.
 */
@Composable
private fun InfoMessageView(
    model: InfoMessageViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_blue),
                contentDescription = "info icon",
                tint = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(4.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first two parts of the title are used here: a string resource id, and the
            // argument it is formatted with. A null title shows the empty resource.
            val triple = model.title
            TextBold(
                stringResource(triple?.first ?: R.string.empty, triple?.second ?: ""),
                fontSize = model.titleTextSize
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
            )
            TextNormal(
                textValue = stringResource(id = model.infoMessage ?: R.string.empty),
                fontSize = model.infoMessageTextSize,
                textColor = model.infoMessageTextColor
            )
        }
    }
}
