/*
 * Both codes start null; a null code means none was entered or it was cleared.
 */
package norbevel.novi.sportsbook.models.registration

/**
 * The verification codes the user typed in the fourth registration step; a code that fails
 * validation is cleared.
 */
class RegisterSubmitData {
    var smsCode: String? = null
    var emailCode: String? = null
}
