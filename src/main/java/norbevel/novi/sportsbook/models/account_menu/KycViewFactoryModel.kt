/*
 * Groups a KycSummaryModel, an IxrerexDocBodyModel and a CardsViewModel into one immutable
 * ViewFactoryModel; each defaults to its no-argument instance, so KycViewFactoryModel() needs no
 * arguments.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel

data class KycViewFactoryModel(
    val kycSummaryModel: KycSummaryModel = KycSummaryModel(),
    val ixrerexFilesToUploadModels: IxrerexDocBodyModel = IxrerexDocBodyModel(),
    val cardsViewModel: CardsViewModel = CardsViewModel()
) : ViewFactoryModel
