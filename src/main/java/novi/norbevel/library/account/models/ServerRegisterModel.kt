package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.registration.BannerPostRegistration

/**
 * The registration form: its fields and the banner shown above it.
 */
data class ServerRegisterModel(
    val fields: RegisterFieldsModel? = null,
    val banner: BannerPostRegistration? = null
)
