/*
 * Draws one centered vertical block from an upload-files model: a top icon, a row with an optional
 * black-tinted icon beside a bold label, an italic grey info line, and a row with an optional icon
 * beside a status label. Every icon and text comes from a resource ID on the model. The two
 * nullable texts fall back to the kyc_pending string, and a nullable icon is simply left out when
 * absent.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexFilesToUploadModels

@Composable
fun IxrerexDocViewContent(models: IxrerexFilesToUploadModels) {
    // IntrinsicSize.Min sizes the column to the smallest height its children report, and the 24 dp
    // vertical padding adds space above and below with no horizontal inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(
                horizontal = 0.dp,
                vertical = 24.dp
            ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified keeps the drawable's own colors, unlike the black tint applied to the
        // middle icon below.
        Icon(
            painter = painterResource(models.topIcon),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            tint = Color.Unspecified
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null middleIcon the row holds only the label, which Arrangement.Center then
            // centers by itself across the full width.
            if (models.middleIcon != null) Icon(
                painter = painterResource(models.middleIcon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                tint = Color.Black
            )
            Text(
                text = stringResource(models.text),
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                style = TextStyle(
                    color = colorResource(R.color.topTextColor),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.open_sans_bold))
                )
            )
        }
        // A null infoText shows the kyc_pending string, so this line always renders some text.
        Text(
            text = stringResource(models.infoText ?: R.string.kyc_pending),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            style = TextStyle(
                color = colorResource(R.color.colorPrimaryGrey60Opacity),
                fontSize = 9.sp,
                fontFamily = FontFamily(Font(R.font.open_sans_italic))
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {


            // Same untinted rule as the top icon; with no bottomIcon the status text is centered
            // by itself.
            if (models.bottomIcon != null) Icon(
                painter = painterResource(models.bottomIcon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                tint = Color.Unspecified
            )
            // statusText uses the same kyc_pending fallback as infoText, so when both are null the
            // pending string appears twice: once in small grey italic, once in regular
            // topTextColor text.
            Text(
                text = stringResource( models.statusText ?: R.string.kyc_pending),
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                style = TextStyle(
                    color = colorResource(R.color.topTextColor),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.open_sans_regular))
                )
            )
        }
    }
}
