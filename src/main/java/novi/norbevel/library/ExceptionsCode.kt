/*
 * Gives each error condition a fixed numeric code; the two timeout entries take theirs from
 * InternalErrorCode, while all the others use literal numbers.
 */
package novi.norbevel.library

enum class ExceptionsCode(val code: Int) {
    FIRSTTIMEOUT(InternalErrorCode.firstTimeOutAlert),
    TIMEOUT(InternalErrorCode.timeOut),
    LOGIUSER(4010),
    TOKENNOTFOUND(4011),
    TOKENINVALID(4012),
    INVALIDUSERLOGIN(4013),
    TOKENERROR(4040),
    INTERNALSERVER(5000),
    MAINTANCE(5030),
    INACTIVEACCOUNT(6000),
    ACCOUNTLOCKED(6010),
    BANNEDCOUNTRY(6020),
    BETSLIPERROR(6200),
    MARKETVIEWNOTFOUND(6210),
    LOCATIONNOTFOUND(6220),
    FORCEUPDATE(7000),
    SHOFTUPDATE(7010)
}
