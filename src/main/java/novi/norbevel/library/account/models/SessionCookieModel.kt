package novi.norbevel.library.account.models

/**
 * The session cookie handed to embedded pages; the app keeps it without reading its content.
 */
class SessionCookieModel
