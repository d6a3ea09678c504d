/*
 * Data class whose equality depends only on name, because every other property is a constant
 * getter that returns a fixed drawable, string, colour or number.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

/**
 * The user name row of the player account section; only the name changes.
 */
data class UserNameModel(val name: String?) {

    val valueText: String? get() = name

    val iconStart: Int
        get() = R.drawable.ic_user

    val descriptionText: Int
        get() = R.string.account_details_username

    val titleTextColor: Int
        get() = R.color.colorPrimaryGreyDark700opacity

    val valueTextColor: Int
        get() = R.color.colorPrimaryGreyDark

    /**
     * The 8 is a plain number; its unit is fixed by whoever draws the row.
     */
    val roundCorners: Int
        get() = 8

    val textSize: Int
        get() = 12
}
