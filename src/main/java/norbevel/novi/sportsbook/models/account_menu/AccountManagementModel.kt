package norbevel.novi.sportsbook.models.account_menu

/**
 * The account management section: time out, self exclusion and account closure.
 */
data class AccountManagementModel(val accountModels: List<AccountManagementPartsModel> = emptyList())
