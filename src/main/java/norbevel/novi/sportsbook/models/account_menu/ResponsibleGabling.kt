package norbevel.novi.sportsbook.models.account_menu

/**
 * The responsible gambling section: deposit, time and loss limits.
 */
data class ResponsibleGabling(val limitsAccountModel: List<LimitsAccountModel> = emptyList())
