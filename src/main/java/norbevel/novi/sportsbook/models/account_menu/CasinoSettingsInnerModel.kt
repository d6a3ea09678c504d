/*
 * Immutable state for one expandable casino-settings row: constructor fields hold its content,
 * spinner selection and call outcome, while body properties return fixed styling resources and
 * sizes. Because the body properties sit outside the constructor, equals, hashCode and copy ignore
 * them.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

data class CasinoSettingsInnerModel(
    val isViewExpand: Boolean = false,
    val valueText: String? = null,
    val iconStart: Int? = null,
    val title: Int? = null,
    val subTitle: Int? = null,
    val flow: DetailsAccountViewModel.FlowTriggered? = null,
    val spinnerList: List<String>? = null,
    val spinnerSelectedItem: String? = null,
    val callResponseIsSuccessful: Boolean? = null,
    val callResponseMessage: String? = null
) {

    val valueTextColor: Int
        get() = R.color.colorPrimaryGreyDark

    val valueTextColorExpandView: Int
        get() = R.color.colorPrimaryGreyDark700opacity

    /**
     * Computed once, on first read. Only an explicit true gives green, so both null (no call
     * outcome set) and false give red.
     */
    val responseTextColor: Int by lazy {
        if (callResponseIsSuccessful == true) R.color.green_bright else R.color.red
    }

    val roundCorners: Int
        get() = 8

    val textSize: Int
        get() = 12

    val textSizeExpandView: Int
        get() = 11

    val hardCodeResponseMessage: Int
        get() = R.string.procces_success

}
