/*
 * The callback contract for cookie fetches. Its single listener is held by UserCookieSingleton.
 */
package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Told when the user's session cookie has been fetched again (UserViewModel restarts its session
 * refresh timer then).
 */
interface IUserCookieSingleton {
    fun onGetUserSessionCookie()
}
