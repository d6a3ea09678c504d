package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Shape

/**
 * One key / value line of a list card on the account screens; consecutive lines of one card share
 * its rounded shape, the first rounding the top and the last the bottom. The value is a text or,
 * for transaction types, a string resource.
 *
 * @property bottomSpace   space below the line, closing a card;
 * @property textAlignment alignment of the value, as a Compose TextAlign value.
 */
data class UserAccountListModel(
    @StringRes val keyName: Int,
    val valueName: String?,
    val corneShape: Shape,
    @ColorRes val backgroundColor: Int,
    @ColorRes val stateColor: Int? = null,
    val bottomSpace: Int = 0,
    @StringRes val valueNameRes: Int? = null,
    val textAlignment: Int? = null
) {
    /**
     * A line of the casino history list.
     */
    constructor(
        labelTextId: Int,
        labelText: String?,
        shape: Shape,
        backgroundColor: Int,
        spacerHeight: Int = 0
    ) : this(labelTextId, labelText, shape, backgroundColor, bottomSpace = spacerHeight)

    /**
     * A line of the transaction history list.
     */
    constructor(
        titleId: Int,
        typeShape: Shape,
        backgroundColor: Int,
        valueString: String? = null,
        typeStringId: Int? = null,
        textAlignment: Int? = null
    ) : this(titleId, valueString, typeShape, backgroundColor, valueNameRes = typeStringId, textAlignment = textAlignment)
}
