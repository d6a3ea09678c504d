/*
 * Renders the account details screen with Jetpack Compose from a view state: loading shows a
 * spinner, an error fills the screen red, and a loaded model is handed to LayoutViewContent inside
 * a scrolling column. LayoutViewContent is given this factory, so it can reach the internal
 * section composables declared here. Data flows down from the models into rows, expandable boxes
 * and password fields. User actions flow back only as posts to the pipelines: typed password text,
 * focus-lost validation requests and requests for the next complaints page. Each password field
 * keeps its own remembered text, seeded from the model on first composition.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel
import norbevel.novi.sportsbook.models.account_menu.PlayerAccountModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

import kotlin.Pair

/**
 * Builds every section from the pipelines held by the base class. No composable here returns a
 * result to its caller; each reacts to input by posting to a pipeline stream and waits for a new
 * view state.
 */
class DetailsAccountViewFactory (pipelines: DetailsAccountPipelines) :
    BaseViewFactory<DetailsAccountPipelines, DetailsAccountViewFactoryModel>(
        pipelines
    ){
    @Composable
    override fun handleState(
        viewstate: ViewState<DetailsAccountViewFactoryModel>
    ) {
        // Any state other than the three handled ones draws nothing. The error surface has empty
        // content, so no message text is shown.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> LayoutView(viewstate.result)
            is ViewState.Error -> Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Red
            ) {}

            else -> {}
        }
    }

    @Composable
    private fun LayoutView(model: DetailsAccountViewFactoryModel?) {
        // The whole page is one lazy item, so it scrolls as a single block rather than being
        // recycled section by section.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 8.dp),
        ) {
            item {
                // player account, account management, limits, casino, contact, privacy, withdraw
                // settings, user info and complaints, as LayoutViewContent orders them

                // A loaded model is never null; the non-null assertion throws if it is.
                with(LayoutViewContent(this@DetailsAccountViewFactory, model!!)) { Content() }
            }
        }
    }

    /**
     * With a null model only the spacer and the empty_header title are drawn, because both the
     * title and the details loop go through safe calls.
     */
    @Composable
    internal fun UserInfo(model: PersonalDetailsModel?) {

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp)
        )

        // titleValue is a string resource id, so the fallback must also be a resource id rather
        // than a literal string.
        TextBold(textId = model?.titleValue ?: R.string.empty_header, fontSize = 12)

        // One rounded row is drawn for each entry in details. The first value of each pair is a
        // string resource id for the label, the second the value shown.
        model?.details?.forEach {

            BoxWithBackgroundAndRoundItCorners(backgroundColor =R.color.grey_light_slight_trans, roundCorners = 8, modifier = Modifier.padding(vertical = 4.dp)) {

                RowItemTextAtStartAndEnd(
                    startText = stringResource(id = it.first),
                    endText = it.second,
                    textColorTitle = R.color.grey_light_betslip_textcolor,
                    textColorValue = R.color.green_bright
                )
            }
        }



    }

    @Composable
    internal fun Complaints(model: AccountListPaginationModel) {

        // The Unit argument is ignored. Every call posts a fresh Unit to fetchPagination, so each
        // page request reaches the pipeline as a separate event.
        val event = { unit: Unit ->
            pipelines.fetchPagination.postValue(Unit)
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(12.dp)
        )

        // This local flag is toggled on click; the arrow and the expanded content below follow it.
        val expand = remember {
            // The flag starts false, so the section opens collapsed. remember keeps it across
            // recompositions, but it resets if Complaints leaves the composition.
            mutableStateOf(false)
        }
        BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.grey_light_slight_trans, roundCorners = 8) {

            // clickable is applied before padding, so taps on the 8dp padded border also toggle
            // the section, not just taps on the text.
            Column(modifier = Modifier
                .clickable { expand.value = !expand.value }
                .padding(8.dp)
                .fillMaxWidth()
                .wrapContentHeight()) {

                TextBold(textId = R.string.complaints, fontSize = 11)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the text has a weight, so the arrow icon keeps its natural size and the
                    // text takes the rest of the padded row.
                    TextNormal(textValue = model.noResult, fontSize = 11, textColor = R.color.colorPrimaryGreyDark, modifier = Modifier.weight(8f))

                    // ArrowDropDown points down as is, so the arrow points down when expanded and
                    // is turned 180 degrees to point up when collapsed.
                    if (expand.value)
                        Icon(Icons.Filled.ArrowDropDown, "")
                    else
                        Icon(Icons.Filled.ArrowDropDown, "", modifier = Modifier.rotate(180f))

                }

                // The subtitle and the paged list are composed only while expanded, so the list is
                // built on opening and dropped on collapse.
                if (expand.value) {

                    TextNormal(textValue = model.title, fontSize = 10, textColor = R.color.grey_light_betslip_textcolor,modifier = Modifier.padding(start= 16.dp))

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(4.dp)
                    )

                    // The complaints, a page at a time: the list asks for the next page while the
                    // model says more data is needed.
                    ListView(model, event)
                }
            }

        }

    }

    @Composable
    internal fun PlayerAccount(model: PlayerAccountModel) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(20.dp)
        )
        // The username box is drawn before the change-password box under one header.
        UserNameView(model = model)

        ChangePasswordView(model = model.changePasswordModel)

    }

    @Composable
    private fun UserNameView(model: PlayerAccountModel) {
        TextBold(textId = model.headerValue, fontSize = model.headerTextSize)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )

        // A null usernameModel skips the box entirely. The lambda parameter shadows the outer
        // model, so the fields below come from the username model.
        model.usernameModel?.let { model ->

            BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.grey_light_slight_trans, roundCorners = model.roundCorners) {

                // If valueText is null, the return leaves the box content before
                // RowItemIconAndTexts runs, so the rounded background is still drawn but stays
                // empty.
                RowItemIconAndTexts(
                    icon = model.iconStart,
                    textValueNearIcon = model.descriptionText,
                    textValue = model.valueText ?: return@BoxWithBackgroundAndRoundItCorners,
                    textColorTitle = model.titleTextColor,
                    textColorValue = model.valueTextColor,
                    textSize = model.textSize
                )
            }
        }

    }

    @Composable
    private fun ChangePasswordView(model: ChangePasswordModel?) {

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp)
        )

        // With a null model only the 8dp spacer is drawn.
        model?.let { safeModel ->

            BoxWithBackgroundAndRoundItCorners(backgroundColor = R.color.grey_light_slight_trans, roundCorners = safeModel.roundCorners) {

                ChangePassExpandView(model = safeModel)
            }
        }
    }

    /**
     * A null model leaves a spacer and an empty full-width column.
     */
    @Composable
    internal fun ChangePassExpandView(model: ChangePasswordModel?) {

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp)
        )


        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 4.dp)) {


            model?.let { safeModel ->

                TextNormal(textValue = stringResource(id = safeModel.expandedTitle), fontSize = safeModel.textSizeExpandView, textColor = safeModel.valueTextColorExpandView, modifier = Modifier.fillMaxWidth())

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(16.dp)
                )

                // The three fields are drawn in a fixed order (current, new, confirm), separated
                // by 16dp gaps.
                CurrentPassword(model = safeModel)

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(16.dp)
                )

                NewPassword(model = safeModel)

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(16.dp)
                )

                ConfirmPassword(model = safeModel)

                //message after call
                safeModel.callResponseMessage?.let { msg ->

                    val message = if(safeModel.callResponseIsSuccessful) stringResource(id = safeModel.harcodeSuccessMessage) else msg

                    // The message appears only when callResponseMessage is non-null, even on
                    // success. On success, the hardcoded success resource replaces the received
                    // text and is shown in green. On failure, the received text is shown in red.
                    TextNormal(textValue = message,
                        fontSize = 11, textColor = if(safeModel.callResponseIsSuccessful) R.color.green_bright else R.color.red,
                    modifier = Modifier.padding(horizontal = 16.dp))
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(16.dp)
                )

                // The shared buttons receive the ChangePassword flow and this factory's pipelines.
                BottomButtons(flowTriggered = DetailsAccountViewModel.FlowTriggered.ChangePassword,pipelines = pipelines)

            }
        }

    }

    @Composable
    private fun CurrentPassword(model: ChangePasswordModel) {

        // remember has no key, so the field is seeded from model.currentPassword only once. A
        // later model with a different currentPassword does not replace what the user typed while
        // this composable stays in the composition.
        val currentPass = remember {
            mutableStateOf(model.currentPassword)
        }

        // Local state is set first so the field shows the keystroke at once. The post tags the
        // value with ChangePasswordCurrent so its reader can tell which of the three fields
        // changed.
        val event = {value: String ->
            currentPass.value = value
            pipelines.passwordValue.postValue(Pair(DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent, value))
        }

        TextBold(textId = model.currentPasswordTitle, fontSize = model.currentPasswordTextSize)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )

        // If the model gives no specific error id, wrong_password is shown. Losing focus posts a
        // validation request for this field with InnerFlowTriggered.NoNeed.
        PasswordTextFieldView(errorText = stringResource(id = model.currentPasswordError ?: R.string.wrong_password), validationHasError = model.currentPasswordErrorState, validationPassed = model.currentPasswordValidationPassed, textValue = currentPass.value, valueCallback = event, focusLostHandler = { pipelines.focusLostRunValidation.postValue(Pair(DetailsAccountViewModel.FlowTriggered.ChangePasswordCurrent, DetailsAccountViewModel.InnerFlowTriggered.NoNeed)) })
    }

    @Composable
    private fun NewPassword(model: ChangePasswordModel) {


        val currentPass = remember {
            mutableStateOf(model.newPassword)
        }

        val event = {value: String ->
            currentPass.value = value
            pipelines.passwordValue.postValue(Pair(DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord, value))
        }

        // The title size comes from currentPasswordTextSize, which all three field titles share.
        TextBold(textId = model.newPasswordTitle, fontSize = model.currentPasswordTextSize)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )

        // Same wiring as the current-password field, but tagged ChangePasswordNewPassWord, so both
        // value and focus-lost posts target the new password.
        PasswordTextFieldView(errorText = stringResource(id = model.newPasswordError ?: R.string.wrong_password), validationHasError = model.newPasswordErrorState, validationPassed = model.newPasswordValidationPassed, textValue = currentPass.value, valueCallback = event, focusLostHandler = { pipelines.focusLostRunValidation.postValue(Pair(DetailsAccountViewModel.FlowTriggered.ChangePasswordNewPassWord, DetailsAccountViewModel.InnerFlowTriggered.NoNeed)) })
    }

    @Composable
    private fun ConfirmPassword(model: ChangePasswordModel) {


        val currentPass = remember {
            // confirmPassword is nullable here, so null is seeded as an empty string. The other
            // two fields pass their model values as they are.
            mutableStateOf(model.confirmPassword ?: "")
        }

        val event = {value: String ->
            currentPass.value = value
            pipelines.passwordValue.postValue(Pair(DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord, value))
        }

        TextBold(textId = model.confirmPasswordTitle, fontSize = model.currentPasswordTextSize)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )

        // Only this last field sets ImeAction.Done; the other fields use whatever default
        // PasswordTextFieldView applies.
        PasswordTextFieldView(errorText = stringResource(id = model.confirmPasswordError ?: R.string.wrong_password), validationHasError = model.confirmPasswordErrorState, validationPassed = model.confirmPasswordValidationPassed, textValue = currentPass.value, valueCallback = event, focusLostHandler = { pipelines.focusLostRunValidation.postValue(Pair(DetailsAccountViewModel.FlowTriggered.ChangePasswordConfirmPassWord, DetailsAccountViewModel.InnerFlowTriggered.NoNeed)) }, keyboardAction = ImeAction.Done)
    }

    @Composable
    private fun RowItemIconAndTexts(icon: Int, textValueNearIcon: Int, textValue: String, textColorTitle: Int, textColorValue: Int, textSize: Int) {
        // The 50dp minimum keeps the row height steady even when the texts are short.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(4.dp)
            )

            // The icon is sized 18 by 20dp regardless of the resource's own size, and it has an
            // empty content description.
            Image(
                painter = painterResource(id = icon),
                "",
                modifier = Modifier
                    .width(18.dp)
                    .height(20.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(12.dp)
            )

            // The label and value columns share the space left after the spacers and icon in a 2:1
            // ratio, so the label gets two thirds.
            Column(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .weight(2f)){

                TextNormal(
                    textValue = stringResource(id = textValueNearIcon),
                    fontSize = textSize,
                    textColor = textColorTitle,
                    textAlign = TextAlign.Center
                )

            }


            // The value column aligns its content to the end, so the value sits at the right edge
            // of its third.
            Column(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .weight(1f), horizontalAlignment = Alignment.End){

                TextNormal(
                    textValue = textValue,
                    fontSize = textSize,
                    textColor = textColorValue,
                    textAlign = TextAlign.Center
                )

            }



        }
    }

    /**
     * Lays out a label and a value like RowItemIconAndTexts but without an icon and with a fixed
     * font size of 12. UserInfo uses it for each detail pair.
     */
    @Composable
    internal fun RowItemTextAtStartAndEnd(startText: String, endText: String, textColorTitle: Int, textColorValue: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically
        ) {

            // Worked split: on a 300dp-wide row, the 16dp side paddings leave 268dp. Weights 2 and
            // 1 then give the label about 178.7dp and the value about 89.3dp.
            Column(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .weight(2f)){

                TextNormal(
                    textValue = startText,
                    fontSize = 12,
                    textColor = textColorTitle,
                    textAlign = TextAlign.Center
                )

            }


            // End alignment pushes the value to the right edge, while TextAlign.Center only
            // centres lines within the text's own width.
            Column(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .weight(1f), horizontalAlignment = Alignment.End){

                TextNormal(
                    textValue = endText,
                    fontSize = 12,
                    textColor = textColorValue,
                    textAlign = TextAlign.Center
                )

            }

        }

    }

}
