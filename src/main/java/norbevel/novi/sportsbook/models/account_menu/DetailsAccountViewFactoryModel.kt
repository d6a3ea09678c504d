/*
 * Bundles the optional section models for an account details screen into one ViewFactoryModel, and
 * each section defaults to null when absent.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * The first four sections are var and can be replaced in place; the rest change only through copy,
 * and equality compares all nine.
 */
data class DetailsAccountViewFactoryModel(
    var playerAccountModel: PlayerAccountModel? = null,
    var accountManagementModel: AccountManagementModel? = null,
    var limits: ResponsibleGabling? = null,
    var casinoSettingsModel: CasinoSettingsModel? = null,
    val communicationModel: ExpandCollapseViewWithListOfCheckBoxes? = null,
    val additionalPrivacySettingsModel: ExpandCollapseViewWithListOfCheckBoxes? = null,
    val withdrawalRequestCancellingModel: WithdrawSettingsModel? = null,
    val personalInfo: PersonalDetailsModel? = null,
    val accountComplaintsModel: AccountListPaginationModel? = null
) : ViewFactoryModel
