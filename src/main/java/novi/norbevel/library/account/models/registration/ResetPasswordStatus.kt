/*
 * Names three password reset states: no action, soft or hard.
 */
package novi.norbevel.library.account.models.registration

enum class ResetPasswordStatus {
    NoAction, SoftReset, HardReset
}
