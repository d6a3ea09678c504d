package novi.norbevel.library.account.models

/**
 * One security question a user can choose: its id and its text.
 */
data class UserSecurityQuestionModel(
    val id: Int? = null,
    val question: String? = null
)
