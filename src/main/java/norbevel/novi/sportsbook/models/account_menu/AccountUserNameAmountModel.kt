package norbevel.novi.sportsbook.models.account_menu

/**
 * Head of the account menu: the user name, the amount rows and whether the amounts are hidden.
 */
data class AccountUserNameAmountModel(
    val username: String?,
    val infoList: List<AccountInfoModel>,
    val isValuesHided: Boolean?
)
