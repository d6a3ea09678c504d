/*
 * Immutable state for the expandable change-password form. Constructor fields carry the three
 * entered passwords, each with an error flag, an optional error id and a validation-passed flag,
 * plus the call outcome. Body getters supply the fixed icon, titles, colours and sizes, and
 * equals, hashCode and copy leave them out.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

/**
 * Only confirmPassword is declared nullable, though it defaults to an empty string like the other
 * two passwords.
 */
data class ChangePasswordModel(
    val isViewExpand: Boolean = false,
    val currentPassword: String = "",
    val currentPasswordErrorState: Boolean = false,
    val currentPasswordValidationPassed: Boolean = false,
    val newPassword: String = "",
    val confirmPasswordError: Int? = null,
    val newPasswordErrorState: Boolean = false,
    val newPasswordValidationPassed: Boolean = false,
    val currentPasswordError: Int? = null,
    val confirmPasswordErrorState: Boolean = false,
    val confirmPasswordValidationPassed: Boolean = false,
    val newPasswordError: Int? = null,
    val confirmPassword: String? = "",
    val callResponseIsSuccessful: Boolean = false,
    val callResponseMessage: String? = null,
    ) {

    val valueTextColor: Int
        get() = R.color.colorPrimaryGreyDark

    val valueTextColorExpandView: Int
        get() = R.color.colorPrimaryGreyDark700opacity

    val roundCorners: Int
        get() = 8

    val textSize: Int
        get() = 12

    val textSizeExpandView: Int
        get() = 11

    val iconStart: Int
        get() = R.drawable.ic_password

    val descriptionText: Int
        get() = R.string.account_details_change_password

    val valueTextRes: Int
        get() = R.string.dots

    val expandedTitle: Int
        get() = R.string.account_password_inner_title

    val currentPasswordTitle: Int
        get() = R.string.account_details_password

    val newPasswordTitle: Int
        get() = R.string.account_details_new_password

    val confirmPasswordTitle: Int
        get() = R.string.account_details_confirm_password

    /**
     * Equals textSizeExpandView (11), but the two are independent getters, so changing one leaves
     * the other as it is.
     */
    val currentPasswordTextSize: Int
        get() = 11

    val harcodeSuccessMessage: Int
        get() = R.string.account_details_change_password_success

}
