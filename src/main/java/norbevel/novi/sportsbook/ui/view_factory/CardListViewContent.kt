/*
 * Draws one KYC card row in Compose: a wide left part with the given card image and the model's
 * card number, and a narrower right part with the model's info message and a status icon. The
 * instance holds only the image resource and the model, and calling the instance like a function
 * emits the row, so it must be called from inside a composable.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel

class CardListViewContent(
        private val cardImageIcon : Int,
        private val cardsViewModel : KycCardModel
) {

    /**
     * Because this is an operator, a holder named content can be called as content(), and the call
     * has to happen during composition.
     */
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // The weights split the space between the two parts as 2f to 1f, so on a 300dp row the
            // left part takes 200dp and the right part 100dp.
            Row(modifier = Modifier
                    .weight(2f, fill = true)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                // Color.Unspecified turns off tinting, so the drawable keeps its own colors
                // instead of taking the current content color.
                Icon(
                        painter = painterResource(id = cardImageIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(16.dp),
                        tint = Color.Unspecified
                )

                // A null card number shows as empty text, so the row keeps its layout.
                Text(
                    text = cardsViewModel.cardNumber ?: "",
                    style = TextStyle(
                            color = colorResource(id = R.color.topTextColor),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.open_sans_bold))
                    )
                )
            }

            Row(modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // infoMessage is used as a string resource id; when it is null, the text is empty.
                Text(
                    text = cardsViewModel.infoMessage?.let { stringResource(id = it) } ?: "",
                    style = TextStyle(
                            color = colorResource(id = R.color.topTextColor),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.open_sans_regular))
                    )
                )

                // When the model has no icon, the row falls back to ic_kyc_info; the end padding
                // of 16dp mirrors the left icon's padding.
                Icon(
                        painter = painterResource(id = cardsViewModel.icon ?: R.drawable.ic_kyc_info),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(start = 8.dp, end = 16.dp),
                        tint = Color.Unspecified
                )
            }
        }
    }
}
