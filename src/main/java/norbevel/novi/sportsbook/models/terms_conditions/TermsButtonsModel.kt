/*
 * Describes two buttons by Android resource ints for their labels and text colors, where null
 * means none given.
 */
package norbevel.novi.sportsbook.models.terms_conditions

import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class TermsButtonsModel(
    @JvmField @StringRes val firstButtonName: Int? = null,
    @JvmField @IdRes val firstTextColor: Int? = null,
    @JvmField @StringRes val secondButtonName: Int? = null,
    @JvmField @IdRes val secondTextColor: Int? = null,
)
