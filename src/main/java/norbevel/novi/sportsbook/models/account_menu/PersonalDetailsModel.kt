/*
 * Exposes the personal details list and its main title through plain getters, with fixed resource
 * colours for titles and values.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

/**
 * The personal details section: pairs of a field title and the user's value, under a main title.
 */
data class PersonalDetailsModel(
    val personalDetailsList: List<Pair<Int, String>>? = null,
    @StringRes val personalDetailsMainTitle: Int? = null
) {
    /**
     * Null when no list was given, which is not the same as an empty list.
     */
    val details: List<Pair<Int, String>>? get() = personalDetailsList
    val titleValue: Int? get() = personalDetailsMainTitle

    val titleTextColor: Int
        get() = R.color.colorPrimaryGreyDark700opacity

    val valueTextColor: Int
        get() = R.color.colorPrimaryGreyDark
}
