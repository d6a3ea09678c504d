/*
 * User states, each userState string matching its constant name exactly.
 */
package norbevel.novi.sportsbook.models.enums

enum class UserState(val userState: String) {
    OK("OK"),
    Verify("Verify"),
    VerifyOnly("VerifyOnly"),
    Bonus("Bonus"),
}
