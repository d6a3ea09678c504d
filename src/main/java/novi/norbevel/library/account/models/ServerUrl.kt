package novi.norbevel.library.account.models

/**
 * A page address taken from the account configuration, e.g. the deposit or withdrawal page.
 */
class ServerUrl(val baseUrl: String)
