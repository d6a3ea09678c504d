package novi.norbevel.library.account.models

/**
 * Only ixrerex is nullable, so it may be unset; lccp and requiredDocsRestriction must always be
 * given.
 */
data class AccountUserValidationAppSettingsConfig(
    val ixrerex: Boolean?,
    val lccp: Boolean,
    val requiredDocsRestriction: Boolean
)
