/*
 * Renders one lazy-list item by asking the given factory to draw, in order, the status title, the
 * documents view and the cards view from one KycViewFactoryModel.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel

@Composable
fun LazyItemScope.KycLayoutItem(
    factory: KycViewFactory,
    data: KycViewFactoryModel
) {
    factory.KycStatusTitleView(data.kycSummaryModel)
    factory.KycDocumentsView(data.ixrerexFilesToUploadModels)
    factory.KycCardsView(model = data.cardsViewModel)
}
