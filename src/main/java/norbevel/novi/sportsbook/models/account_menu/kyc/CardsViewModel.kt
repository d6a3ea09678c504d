package norbevel.novi.sportsbook.models.account_menu.kyc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The payment cards part of the KYC screen: the user's cards, or none with the no-card message,
 * under a title, drawn with the card icon.
 */
data class CardsViewModel(
    val cardsWrapperModel: List<KycCardModel>? = null,
    @StringRes val titleText: Int? = null,
    @StringRes val errorText: Int? = null,
    @DrawableRes val icon: Int? = null
)
