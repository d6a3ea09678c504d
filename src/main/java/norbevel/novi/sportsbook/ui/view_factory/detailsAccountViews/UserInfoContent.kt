/*
 * Renders one personal-details row: pair.first is a string resource id resolved into the start
 * label, pair.second is shown unchanged at the end, and both colours come from the
 * PersonalDetailsModel.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel

class UserInfoContent(
    private val pair: Pair<Int, String>,
    private val data: PersonalDetailsModel,
    private val factory: DetailsAccountViewFactory
) {
    @Composable
    operator fun invoke() {
        factory.RowItemTextAtStartAndEnd(
            startText = stringResource(pair.first),
            endText = pair.second,
            textColorTitle = data.titleTextColor,
            textColorValue = data.valueTextColor
        )
    }
}
