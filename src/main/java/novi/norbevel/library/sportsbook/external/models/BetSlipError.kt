/*
 * An exception whose code is BETSLIP only when it is built from a message alone; both constructors
 * that take a cause set code to NOT_HANDLE.
 */
package novi.norbevel.library.sportsbook.external.models

class BetSlipError : Exception {
    val code: ErrorTypes

    constructor(message: String) : super(message) {
        code = ErrorTypes.BETSLIP
    }

    constructor(message: String, cause: Throwable) : super(message, cause) {
        code = ErrorTypes.NOT_HANDLE
    }

    constructor(cause: Throwable) : super(cause) {
        code = ErrorTypes.NOT_HANDLE
    }

}
