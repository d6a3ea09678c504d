/*
 * Holds the library's own codes as compile-time constants, so they are inlined wherever they are
 * used.
 */
package novi.norbevel.library

/**
 * Codes the library raises itself rather than reading them from a server reply. They are negative
 * so they never match a server code.
 */
object InternalErrorCode {
    const val timeOut = -1
    const val firstTimeOutAlert = -2
}
