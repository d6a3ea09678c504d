/*
 * Enumerates four error kinds: unhandled, logout, register and forgot-password.
 */
package novi.norbevel.library.account.models

enum class ErrorTypes {
    NOT_HANDLE,
    LOGOUT,
    REGISTER,
    FORGOT_PASS
}
