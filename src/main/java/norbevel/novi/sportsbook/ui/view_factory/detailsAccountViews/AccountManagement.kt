/*
 * Builds an account management section with Jetpack Compose: a bold heading followed by one
 * rounded, collapsible card for each entry in the model's account list. When a card is expanded,
 * its body shows the item's explanatory text, an optional result or error message, an optional
 * duration spinner with day, month and year pickers, a main spinner and a password field. The
 * composables hold only local expand flags and the typed password. Everything else is read from
 * the passed models. User actions go out by posting values onto the shared DetailsAccountPipelines
 * channels, tagged with the item's flow, or Unknown when the flow is absent.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.Spinner
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

/**
 * Draws the heading and then one card per account item, in list order. An empty list leaves only
 * the heading and its spacers.
 */
@Composable
fun AccountManagement(
    data: AccountManagementModel, pipelines: DetailsAccountPipelines
) {
    Spacer(
        Modifier
            .fillMaxWidth()
            .size(16.dp)
    )

    TextBold(R.string.account_management, 12)

    Spacer(
        Modifier
            .fillMaxWidth()
            .size(4.dp)
    )

    for (item in data.accountModels) {
        AccountView(item, pipelines)
    }
}


/**
 * Draws one item card. The 8dp spacer and grey rounded box are always emitted, even when nothing
 * can be drawn inside them.
 */
@Composable
private fun AccountView(model: AccountManagementPartsModel?, pipelines: DetailsAccountPipelines) {

    Spacer(
        Modifier
            .fillMaxWidth()
            .size(8.dp)
    )
    BoxWithBackgroundAndRoundItCorners(R.color.grey_light_slight_trans, 8) {
        // The collapsible row is only built when the model, its iconStart and its valueText are
        // all non-null. Otherwise the box stays empty. The expanded body comes from
        // AccountViewContent, whose returned composable is invoked in place, and expand clicks go
        // through an ExpandCollapseHandler built from the same pipelines and model.
        model?.iconStart?.let { icon ->
            model.valueText?.let { text ->
                RowItemIconAndTextWithCollapse(
                    icon = icon,
                    textValue = text,
                    expandedView = {
                        AccountViewContent(model, pipelines)()
                    },
                    expandCollapseCallBack = ExpandCollapseHandler(pipelines, model),
                    changeExpandState = model.isExpand
                )
            }
        }
    }
}


/**
 * Expanded content of an account management item.
 * @param model the item whose content is shown
 * @param pipelines for details account
 * will be used to notified action from customer to the @DetailsAccountViewModel
 */
@Composable
internal fun AccountViewsCollapse(
    model: AccountManagementPartsModel?, pipelines: DetailsAccountPipelines
) {
    // Because remember has no key, this is seeded only once from passWordValue (an empty string if
    // null). Later model updates do not overwrite what the user has typed while this composable
    // stays in composition.
    var textValue by remember { mutableStateOf(model?.passWordValue ?: "") }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(8.dp)
    )

    // Falls back to R.string.empty when model or expandedText is null.
    TextNormal(stringResource(model?.expandedText ?: R.string.empty), fontSize = 11 , textColor = R.color.colorPrimaryGreyDark700opacity)

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(16.dp)
    )

    // Either non-null check implies a non-null model, so Kotlin smart-casts model inside the
    // block. The errorText resource wins over callResponseMessage. The colour is green only when
    // callResponseIsSuccessful is exactly true. For example, message "Saved" with success true
    // shows green, while success false or null shows red.
    if (model?.callResponseMessage != null || model?.errorText != null) {
        TextNormal(
            textValue = model.errorText?.let { stringResource(it) } ?: model.callResponseMessage ?: "" ,
            fontSize = 11,
            textColor = when (model.callResponseIsSuccessful) {
                true -> R.color.green_bright
                else -> R.color.red
            },
            modifier = Modifier,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(16.dp)
        )
    }

    // Only a strict true shows the duration spinner. Its choices are the first element of each
    // durationOptions pair. Its selections are tagged with the AccountClosure inner flow, so they
    // can be told apart from the main spinner's NoNeed.
    if (model?.hasExtraSpinner == true) {
        TitleAndSpinner(
            title = model.durationOptionsTitle,
            isSpinnerExpand = model.isExpandDurationOptions,
            spinnerList = model.durationOptions?.map { it.first } ?: listOf(),
            selectedItem = model.durationOptionsSelected ?: "",
            externalFlow = model.flow
                ?: DetailsAccountViewModel.FlowTriggered.Unknown,
            internalFlow = DetailsAccountViewModel.InnerFlowTriggered.AccountClosure,
            pipelines = pipelines
        )
        // The date row is nested in the duration branch, so it never appears without the extra
        // spinner, whatever shouldShowDatesSelection says.
        if (model.shouldShowDatesSelection) {
            DateRowWithSpinners(
                days = model.days,
                durationOptionsDaySelected = model.getSelectedDate(),
                daysExpand = model.isDaysExpand,
                months = model.months,
                durationOptionsMonthsSelected = model.getSelectedMonth(),
                monthsExpand = model.isMonthsExpand,
                years = model.years,
                durationOptionsYearsSelected = model.getSelectedYear(),
                yearsExpand = model.isYearsExpand,
                pipelines = pipelines
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp)
            )
        }
    }

    // The main spinner is always drawn, even for a null model. In that case it has an empty title,
    // no items, an empty selection and the Unknown flow. Its initial arrow state reuses the item's
    // isExpand flag.
    TitleAndSpinner(
        title = model?.spinnerTitle ?: R.string.empty,
        isSpinnerExpand = model?.isExpand ?: false,
        spinnerList = model?.expandedSpinnerList?.map { it.first } ?: listOf(),
        selectedItem = model?.expandedSpinnerValue ?: "",
        externalFlow = model?.flow ?: DetailsAccountViewModel.FlowTriggered.Unknown ,
        internalFlow = DetailsAccountViewModel.InnerFlowTriggered.NoNeed,
        pipelines = pipelines
    )



    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(16.dp)
    )

    // Same fallback to R.string.empty as the expanded text when model or passwordTitle is null.
    TextBold(model?.passwordTitle ?: R.string.empty, 11)

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(4.dp)
    )

    // The error text is resolved on every recomposition, whether or not confirmPasswordErrorState
    // is set.
    val error = stringResource(model?.confirmPasswordErrorText ?: R.string.empty)

    // Each keystroke updates local state and posts the new text with the flow, falling back to
    // Unknown. On focus loss, the labelled return skips posting entirely when the model or its
    // flow is null. Otherwise it posts the flow with NoNeed to trigger validation.
    PasswordTextFieldView(
        validationHasError = model?.confirmPasswordErrorState ?: false,
        validationPassed = model?.validationResult ?: false,
        errorText = error,
        valueCallback = {
            textValue = it
            pipelines.passwordValue.postValue(Pair(model?.flow ?: DetailsAccountViewModel.FlowTriggered.Unknown,it))
        },
        textValue = textValue,
        keyboardAction = ImeAction.Done,
        focusLostHandler = {
            pipelines.focusLostRunValidation.postValue(
                Pair(
                    model?.flow ?: return@PasswordTextFieldView,
                    DetailsAccountViewModel.InnerFlowTriggered.NoNeed
                )
            )
        },
    )
}

/**
 * Draws a bold title above a white rounded spinner, followed by a 16dp gap. Selections are
 * reported as a Triple of external flow, inner flow and the chosen text.
 */
@Composable
private fun TitleAndSpinner(
    @StringRes title: Int,
    isSpinnerExpand: Boolean,
    spinnerList: List<String>,
    selectedItem: String,
    externalFlow: DetailsAccountViewModel.FlowTriggered,
    internalFlow: DetailsAccountViewModel.InnerFlowTriggered,
    pipelines: DetailsAccountPipelines
) {
    // This is seeded once from isSpinnerExpand and afterwards follows expandOnClick from the
    // Spinner. It only chooses between the up and down arrow icons.
    var expandState by remember { mutableStateOf(isSpinnerExpand) }

    TextBold(title, 11)
    Spacer(Modifier.fillMaxWidth().size(4.dp))

    BoxWithBackgroundAndRoundItCorners(R.color.white, 8) {
        // The spinner itself never changes selectedItem. The shown selection changes only when the
        // caller recomposes with a new value after receiving the posted Triple.
        Spinner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            enabled = true,
            items = spinnerList,
            selectedItem = selectedItem,
            onItemSelected = {
                pipelines.spinnerClicked.postValue(Triple(externalFlow, internalFlow, it))
            },
            cardHeader = { modifier, item ->
                Row(
                    modifier = modifier.padding(
                        horizontal = 12.dp,
                        vertical = 14.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With weight 1f, the text takes whatever width the arrow leaves, which pushes
                    // the arrow to the row's end.
                    Text(text = item, modifier = Modifier.weight(1f))
                    Icon(
                        painterResource(
                            if (expandState)
                                R.drawable.ic_arrow_up_black
                            else R.drawable.ic_arrow_down_black
                        ), "drop down arrow"
                    )
                }
            },
            dropdownItemFactory = { item, _ ->
                Text(text = item)
            },
            expandOnClick = {
                expandState = it
            }
        )
    }
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
}

/**
 * Lays out day, month and year pickers side by side. A null selection for any of them is shown as
 * an empty string.
 */
@Composable
private fun DateRowWithSpinners(
    days: List<String>,
    durationOptionsDaySelected: String?,
    daysExpand: Boolean,
    months: List<String>,
    durationOptionsMonthsSelected: String?,
    monthsExpand: Boolean,
    years: List<String>,
    durationOptionsYearsSelected: String?,
    yearsExpand: Boolean,
    pipelines: DetailsAccountPipelines
) {
    // There are three equal-weight columns with 4dp between them, so two gaps are subtracted
    // before splitting. For a 300dp row, each column gets (300 − 8) / 3 ≈ 97.3dp.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            BoxWithBackgroundAndRoundItCorners(R.color.white, 8) {
                // A fresh DayDurationSpinnerClick is built from the pipelines on every selection
                // and called with the chosen day. The month and year pickers below do the same
                // with their own handlers.
                CalendarSpinner(
                    modifier = Modifier
                        .fillMaxWidth(),
                    list = days,
                    selectedItem = durationOptionsDaySelected ?: "",
                    onItemSelected = {
                        DayDurationSpinnerClick(pipelines)(it)
                    },
                    isExpand = daysExpand
                )
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            BoxWithBackgroundAndRoundItCorners(R.color.white, 8) {
                CalendarSpinner(
                    modifier = Modifier
                        .fillMaxWidth(),
                    list = months,
                    selectedItem = durationOptionsMonthsSelected ?: "",
                    onItemSelected = {
                        MonthDurationSpinnerClick(pipelines)(it)
                    },
                    isExpand = monthsExpand
                )
            }
        }

        Column(modifier = Modifier.weight(1f)) {
            BoxWithBackgroundAndRoundItCorners(R.color.white, 8) {
                CalendarSpinner(
                    modifier = Modifier
                        .fillMaxWidth(),
                    list = years,
                    selectedItem = durationOptionsYearsSelected ?: "",
                    onItemSelected = {
                        YearDurationSpinnerClick(pipelines)(it)
                    },
                    isExpand = yearsExpand
                )
            }
        }

    }
}

/**
 * A compact spinner for one date part. The header's arrow direction comes from the isExpand
 * argument, so it changes only when the caller recomposes with a new value.
 */
@Composable
private fun CalendarSpinner(
    modifier: Modifier,
    list: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    isExpand: Boolean
) {
    // This starts false and is updated by expandOnClick. The header's arrow reads isExpand, not
    // this value.
    var expandState by remember { mutableStateOf(false) }
    Spinner(
        modifier = modifier,
        enabled = true,
        items = list,
        selectedItem = selectedItem,
        onItemSelected = { onItemSelected(it) },
        cardHeader = { headerModifier, item ->
            Row(
                modifier = headerModifier.padding(
                    horizontal = 12.dp,
                    vertical = 14.dp
                )
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text and arrow columns share the row in a 2:1 ratio. With 90dp of content
                // width, the text gets 60dp and the end-aligned arrow column gets 30dp.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)) {
                    Text(text = item)
                }

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), horizontalAlignment = Alignment.End) {
                    Icon(
                        painterResource(
                            if (isExpand)
                                R.drawable.ic_arrow_up_black
                            else R.drawable.ic_arrow_down_black
                        ), "drop down arrow"
                    )
                }


            }
        },
        dropdownItemFactory = { item, _ ->
            Text(text = item)
        },
        expandOnClick = {
            expandState = it
        }
    )
}
