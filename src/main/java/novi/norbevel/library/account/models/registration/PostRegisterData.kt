/*
 * Carries the post-registration data, such as the banner, promo code, favourite team, documents,
 * limits and schemes, with flags for optional sections.
 */
package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.limits.UserLimits

/**
 * Only documents, contactSettings and limits can be reassigned; limits alone may be null.
 */
data class PostRegisterData(
    @JvmField val bonusSection: Boolean = false,
    @JvmField val limitsSection: Boolean = false,
    @JvmField val banner: BannerPostRegistration,
    @JvmField val promoCode: String,
    @JvmField val favouriteTeam: FavouriteTeam,
    @JvmField var documents: RegisterFieldModel,
    @JvmField var contactSettings: Boolean = false,
    @JvmField var limits: UserLimits?,
    @JvmField val schemes: List<Schemes>
)
