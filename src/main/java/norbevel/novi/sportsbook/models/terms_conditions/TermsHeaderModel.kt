package norbevel.novi.sportsbook.models.terms_conditions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Header of the terms and conditions screen: title, the "last updated" line and the logo.
 */
data class TermsHeaderModel(
    @StringRes val titleText: Int? = null,
    val subTitleText: String? = null,
    @DrawableRes val titleImage: Int? = null
)
