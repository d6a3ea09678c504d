/*
 * Turns a ViewState carrying a KycViewFactoryModel into Compose UI: a loading composable while
 * loading, a full-screen red surface on error, and a single-item LazyColumn for loaded data. The
 * loaded item is drawn by KycLayoutItem, which receives this factory. The factory's public
 * composables build the verification-status header, the document rows and the payment-card rows
 * from their own models. Nearly every nullable model field falls back to a pending-style string,
 * icon or colour, so a partly filled model still renders. User taps leave the UI only through the
 * pipelines passed in at construction: postValue on headerLinkClicked, ixrerexDocClicked or
 * ixrerexCardClicked.
 */
package norbevel.novi.sportsbook.ui.view_factory

import novi.norbevel.library.account.models.DocumentStatus
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexFilesToUploadModels
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The pipelines object is handed to BaseViewFactory and read back as the pipelines property inside
 * every click handler below, so the instance given here is the one that receives all tap events
 * from this screen.
 */
class KycViewFactory(pipelines: KycPipelines) :
    BaseViewFactory<KycPipelines, KycViewFactoryModel>(pipelines) {


    /**
     * Picks what to draw from the concrete ViewState subtype; the else branch draws nothing, so
     * any state other than Loading, Loaded or Error leaves the screen empty.
     */
    @Composable
    override fun handleState(viewstate: ViewState<KycViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loading -> {
                // While loading, only the shared loading composable is shown and no part of the
                // model is read.
                LoadingComposable()
            }
            is ViewState.Loaded -> {
                layoutView(viewstate.result)
            }
            is ViewState.Error -> {
                // The error branch fills the screen with plain red and has no children, so nothing
                // carried by the Error state is shown to the user.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red
                ) {}
            }
            else -> {}
        }
    }

    @Composable
    private fun layoutView(model: KycViewFactoryModel) {
        // The whole KYC screen is one lazy item, so the list gives scrolling over content taller
        // than the screen but never recycles parts of it; the white background covers the full
        // size even when the content is short.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            item {
                // Passes the factory itself as well as the model, which gives KycLayoutItem a
                // receiver for this factory's composables.
                KycLayoutItem(this@KycViewFactory, model)
            }
        }

    }

    /**
     * Every nullable summary field has a pending fallback (background kycPending, pending icon,
     * kyc_pending text), so an all-null KycSummaryModel is drawn as a pending banner rather than
     * failing on a missing resource id.
     */
    @Composable
    fun KycStatusTitleView(model: KycSummaryModel) {
        // IntrinsicSize.Min makes the column only as tall as its children need, so the coloured
        // background wraps the header rows exactly instead of stretching.
        Column(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(color = colorResource(model.backGroundColor ?: R.color.kycPending)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(model.icon ?: R.drawable.ic_pending_icon_kyc_mexico),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .padding(start = 10.dp),
                    tint = Color.Unspecified
                )

                Text(
                    text = stringResource(model.text ?: R.string.kyc_pending),
                    modifier = Modifier
                        .padding(start = 10.dp, top = 14.dp, bottom = 14.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 11.sp,
                        color = colorResource(R.color.colorFabGreyOut60),
                        fontFamily = FontFamily(Font(R.font.open_sans_regular))
                    )
                )
            }

            // The second row appears only when hasInfoMessage is true; its text falls back to
            // kyc_pending when infoMessageText is null, so the flag alone decides visibility.
            if (model.hasInfoMessage){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_kyc_info),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(start = 10.dp),
                        tint = Color.Unspecified
                    )

                    // The message is plain text followed by a red span that starts with a newline,
                    // so the link text always sits on its own line under the message and is the
                    // only red part.
                    val annotatedText = buildAnnotatedString {
                        append(stringResource(model.infoMessageText ?: R.string.kyc_pending))
                        withStyle(style = SpanStyle(
                            color = Color.Red
                        )){
                            append("\n")
                            append(stringResource(R.string.lccp_verification_msg_link))
                        }
                    }

                    // The onClick lambda ignores the character offset it is given, so a tap
                    // anywhere in the text, not only on the red link line, posts Unit to
                    // headerLinkClicked.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier.padding(start = 10.dp),
                        onClick = {
                            pipelines.headerLinkClicked.postValue(Unit)
                        }
                    )
                }
            }
        }
    }



    /**
     * Emits the optional title and then one row per document straight into the caller's layout
     * scope, with no wrapping container, so their vertical arrangement depends on where this is
     * called. An empty listOfDocs draws only the title, and a null title skips it.
     */
    @Composable
    fun KycDocumentsView(model: IxrerexDocBodyModel) {

        model.title?.let { TitleView(stringResource = stringResource(it)) }

        model.listOfDocs.forEach { view ->
            IxrerexDocView(view)
        }
    }

    /**
     * Takes an already resolved string rather than a resource id, so callers do the stringResource
     * lookup and the title style stays in one place.
     */
    @Composable
    private fun TitleView(stringResource: String) {
        Text(
            text = stringResource,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 16.dp),
            style = TextStyle(
                fontSize = 10.sp,
                color = colorResource(R.color.topTextColor),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.open_sans_bold))

            )
        )
    }

    /**
     * Draws one tappable document row: the document name on the left, then a red status text, an
     * action icon and an optional trailing icon on the right.
     */
    @Composable
    private fun IxrerexDocView(models: IxrerexFilesToUploadModels) {

        // The colour is resolved here because colorResource is a composable call and cannot run
        // inside the drawBehind lambda, which only captures the already resolved value.
        val grayColor = colorResource(R.color.partialComponentDisabledBackground)

        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before clip and clickable in the chain, so the 8dp side margins and
            // 4dp vertical gaps stay outside the rounded tap area and its ripple.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 4.dp, bottom = 4.dp, start = 8.dp, end = 8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // The click posts the document and its status as a pair, so the receiver
                        // can tell which row was tapped and in which state it was; a missing
                        // document or status is read as the model reads it (ID, UNKNOWN).
                        // postValue lets the value be handed off from the click callback and
                        // delivered to observers later on the main thread.
                        pipelines.ixrerexDocClicked.postValue(
                            (models.document ?: KycDataFactory.KycDoc.IdVerificationStatus) to
                                (models.status ?: DocumentStatus.UNKNOWN)
                        )
                    }
                    .drawBehind {
                        // The 1dp stroke is centred on the bottom edge at y = size.height, so with
                        // the clip applied earlier in the chain only its upper half falls inside
                        // the drawn area.
                        val borderSize = 1.dp.toPx()
                        drawLine(
                            color = grayColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = borderSize
                        )
                    },
                backgroundColor = colorResource(R.color.datePickerBackground),
                elevation = 0.dp
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The two weighted rows share the full width in proportion, for example 0.35
                    // and 0.65 of a 360dp row give 126dp for the name and 234dp for the status
                    // side.
                    Row(
                        Modifier
                            .weight(0.35f)
                            .wrapContentHeight(),
                    ) {
                        // models.text is passed to stringResource without a fallback, unlike the
                        // status and icon fields, so every document model must carry a valid
                        // string id.
                        Text(
                            stringResource(models.text),
                            modifier = Modifier
                                .padding(top = 10.dp, bottom = 10.dp, start = 4.dp)
                                .wrapContentHeight(),
                            style = TextStyle(
                                fontSize = 10.sp,
                                color = colorResource(R.color.acc_menu_title_color),
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.open_sans_regular))

                            )
                        )


                    }

                    Row(
                        Modifier
                            .weight(0.65f)
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.End
                    ) {

                        // A missing statusText is shown as kyc_pending; the colour stays red for
                        // every status, so only the wording tells states apart here.
                        Text(
                            stringResource(models.statusText ?: R.string.kyc_pending),
                            modifier = Modifier
                                .padding(top = 10.dp, bottom = 10.dp, start = 4.dp)
                                .wrapContentHeight(),
                            style = TextStyle(
                                fontSize = 10.sp,
                                color = Color.Red,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.open_sans_condensed_bold))

                            )
                        )

                        // The action icon defaults to the upload image when middleIcon is null, so
                        // a row always shows some icon in this slot.
                        Icon(
                            painter = painterResource(models.middleIcon ?: R.drawable.ic_upload_image),
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentHeight()
                                .wrapContentWidth(),
                            tint = Color.Unspecified
                        )


                        // The trailing icon is optional and is drawn only when bottomIcon is
                        // non-null; it gets side padding and a fixed tint instead of its own
                        // colours.
                        models.bottomIcon?.let {
                            Icon(
                                painter = painterResource(it),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 6.dp, end = 6.dp)
                                    .wrapContentHeight()
                                    .wrapContentWidth(),
                                tint = Color(0xFFACB6B9)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A null cardsWrapperModel shows the no-cards placeholder, while a non-null but empty list
     * shows only the title, so the placeholder depends on null rather than on emptiness. Each card
     * row gets model.icon, or the generic card icon when that is null.
     */
    @Composable
    fun KycCardsView(model: CardsViewModel) {

        model.titleText?.let { TitleView(stringResource = stringResource(it)) }

        val cardsWrapperModel = model.cardsWrapperModel
        if (cardsWrapperModel == null) {
            CardListEmptyView(model)
        } else {
            cardsWrapperModel.forEach { view ->
                CardListView(view, model.icon ?: R.drawable.ic_card)
            }
        }

    }

    /**
     * The weights 0.45 and 0.6 add up to 1.05 and Row shares width in proportion, so the left part
     * gets 0.45/1.05, about 42.9 percent, and the right about 57.1 percent, for example roughly
     * 154dp and 206dp of a 360dp row.
     */
    @Composable
    private fun CardListView(model: KycCardModel, cardImageIcon: Int) {

        // Resolved outside the draw lambda for the same reason as in the document row, because
        // drawBehind cannot call composable resource lookups.
        val grayColor = colorResource(R.color.partialComponentDisabledBackground)

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp, bottom = 4.dp, start = 8.dp, end = 8.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    // The card id travels with its verification value as one pair, so the receiver
                    // never has to match a separate id to a separate state; a card without either
                    // posts nothing.
                    pipelines.ixrerexCardClicked.postValue(
                        (model.cardId ?: return@clickable) to (model.cardsVerification ?: return@clickable)
                    )
                }
                .drawBehind {
                    val borderSize = 1.dp.toPx()
                    drawLine(
                        color = grayColor,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = borderSize
                    )
                },
            backgroundColor = colorResource(R.color.datePickerBackground),
            elevation = 0.dp
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    Modifier
                        .weight(0.45f)
                        .wrapContentHeight(),

                    ) {
                    // The card icon comes from the caller, so every row in one list shows the same
                    // icon, chosen once in KycCardsView.
                    Icon(
                        painter = painterResource(cardImageIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(start = 6.dp),
                        tint = Color.Unspecified
                    )

                    Column(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ) {
                            // A null cardNumber shows an empty string, and the fixed vertical
                            // padding keeps the row height the same as rows that have a number.
                            Text(
                                model.cardNumber ?: "",
                                modifier = Modifier
                                    .padding(start = 4.dp, top = 12.dp, bottom = 12.dp)
                                    .wrapContentHeight(),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    color = colorResource(R.color.actionTextOddsLabels),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = FontFamily(Font(R.font.open_sans_regular))
                                )
                            )
                        }
                    }
                }

                Row(
                    Modifier
                        .weight(0.6f)
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.End
                ) {

                    // The colour is picked by comparing the resource id, not the shown text:
                    // kyc_verified uses actionVerifiedKyc, kyc_pending uses actionTextWHColor, and
                    // anything else uses actionTextOddsLabels. A null infoMessage shows the
                    // kyc_upload text and, since null matches neither id, takes the last colour.
                    Text(
                        stringResource(model.infoMessage ?: R.string.kyc_upload),
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 10.dp, start = 4.dp)
                            .wrapContentHeight(),
                        style = TextStyle(
                            fontSize = 12.sp,
                            color = if (model.infoMessage == R.string.kyc_verified) {
                                colorResource(R.color.actionVerifiedKyc)
                            } else {
                                if (model.infoMessage == R.string.kyc_pending)
                                    colorResource(R.color.actionTextWHColor)
                                else
                                    colorResource(R.color.actionTextOddsLabels)
                            },
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.open_sans_condensed_bold))

                        )
                    )

                    // The status icon falls back to the info icon when the card model has none, so
                    // the right side always ends with an icon.
                    Icon(
                        painter = painterResource(model.icon ?: R.drawable.ic_kyc_info),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        tint = Color.Unspecified
                    )
                }
            }
        }

    }

    /**
     * The placeholder card has no clickable modifier, so tapping it posts nothing to any pipeline;
     * its message string is fixed and only the icon comes from the model.
     */
    @Composable
    private fun CardListEmptyView(model: CardsViewModel) {

        val grayColor = colorResource(R.color.partialComponentDisabledBackground)

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp, bottom = 4.dp, start = 8.dp, end = 8.dp)
                .clip(RoundedCornerShape(4.dp))
                .drawBehind {
                    val borderSize = 1.dp.toPx()
                    drawLine(
                        color = grayColor,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = borderSize
                    )
                },
            backgroundColor = colorResource(R.color.datePickerBackground),
            elevation = 0.dp
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner row fills the width so the message text can take the space left after
                // the icon and wrap inside its 12dp end padding.
                Row(Modifier.fillMaxWidth().wrapContentHeight()) {
                    Icon(
                        painter = painterResource(model.icon ?: R.drawable.ic_card),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                top = 12.dp,
                                end = 8.dp,
                                bottom = 12.dp
                            ),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = stringResource(R.string.no_cards_available_during_kyc_using),
                        modifier = Modifier
                            .padding(
                                start = 4.dp,
                                end = 12.dp,
                                top = 12.dp,
                                bottom = 12.dp
                            )
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        style = TextStyle(
                            fontSize = 12.sp,
                            color = colorResource(R.color.colorFabGreyOut60),
                            textAlign = TextAlign.Left,
                            fontFamily = FontFamily(Font(R.font.open_sans_regular))

                        )
                    )
                }
            }
        }

    }
}

/**
 * The preview builds its own KycPipelines and a default KycViewFactoryModel and calls handleState
 * directly with a Loaded state. It therefore renders the loaded branch with whatever defaults the
 * model gives, and any taps go to a pipelines instance that exists only inside this preview.
 */
@Preview(showBackground = true)
@Composable
fun StatusKYCCardPreview() {
    val viewFactory = KycViewFactory(KycPipelines())
    viewFactory.handleState(
        ViewState.Loaded(KycViewFactoryModel())
    )
}
