package norbevel.novi.sportsbook.ui.viewmodels

/**
 * The one Koin single that keeps the listener for session cookie fetches; it is made with the
 * first IUserCookieSingleton that asks for it.
 */
class UserCookieSingleton(val listener: IUserCookieSingleton)
