package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

/**
 * Lays out the account details sections in a fixed top-to-bottom order.
 */
class LayoutViewContent(
    private val factory: DetailsAccountViewFactory,
    private val result: DetailsAccountViewFactoryModel
) {
    @Composable
    fun LazyItemScope.Content() {

        // Each `?: return` stops the whole layout at the first missing model, so every later
        // section is hidden too. For example, a null casinoSettingsModel also drops privacy,
        // withdrawal, user info and complaints.
        result.playerAccountModel?.let {
            factory.PlayerAccount(it)
        } ?: return

        result.accountManagementModel?.let {
            AccountManagement(it, factory.pipelines)
        } ?: return

        result.limits?.let {
            ResponsibleGambling(it, factory.pipelines)
        } ?: return

        result.casinoSettingsModel?.let {
            CasinoSettings(it, factory.pipelines)
        } ?: return

        // The same composable serves two sections, told apart only by its title resource.
        result.communicationModel?.let {
            AdditionalPrivacySettings(
                it,
                factory.pipelines,
                R.string.account_settings_contact
            )
        } ?: return

        result.additionalPrivacySettingsModel?.let {
            AdditionalPrivacySettings(
                it,
                factory.pipelines,
                R.string.account_additional_settings
            )
        } ?: return

        result.withdrawalRequestCancellingModel?.let {
            WithdrawSettings(it, factory.pipelines)
        } ?: return

        // User info always renders once every earlier model is present; complaints need their
        // own model too.
        factory.UserInfo(result.personalInfo)

        result.accountComplaintsModel?.let { factory.Complaints(it) }
    }
}
