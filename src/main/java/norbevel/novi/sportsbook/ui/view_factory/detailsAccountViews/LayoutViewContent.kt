/*
 * Lays out the account details screen as one lazy-list item, composing its sections in a fixed
 * order from player account down to complaints. The sections drawn by free functions each receive
 * the same factory.pipelines, so their events share one set of pipelines. Player account, user
 * info and complaints are drawn through factory methods instead.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

class LayoutViewContent(
    private val factory: DetailsAccountViewFactory,
    private val result: DetailsAccountViewFactoryModel
) {
    @Composable
    fun LazyItemScope.Content() {

        // Each section renders only when its model is present; a missing model skips just that
        // section, and every later section still renders.
        result.playerAccountModel?.let {
            factory.PlayerAccount(it)
        }

        result.accountManagementModel?.let {
            AccountManagement(it, factory.pipelines)
        }

        result.limits?.let {
            ResponsibleGambling(it, factory.pipelines)
        }

        result.casinoSettingsModel?.let {
            CasinoSettings(it, factory.pipelines)
        }

        // Communication and additional privacy settings share one composable and differ only in
        // the title resource passed.
        result.communicationModel?.let {
            AdditionalPrivacySettings(
                it,
                factory.pipelines,
                R.string.account_settings_contact
            )
        }

        result.additionalPrivacySettingsModel?.let {
            AdditionalPrivacySettings(
                it,
                factory.pipelines,
                R.string.account_additional_settings
            )
        }

        result.withdrawalRequestCancellingModel?.let {
            WithdrawSettings(it, factory.pipelines)
        }

        // User info always renders; complaints need their own model.
        factory.UserInfo(result.personalInfo)

        result.accountComplaintsModel?.let { factory.Complaints(it) }
    }
}
