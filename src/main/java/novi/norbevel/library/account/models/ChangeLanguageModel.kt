package novi.norbevel.library.account.models

/**
 * The language section of the account details; the app keeps it without reading its content.
 */
class ChangeLanguageModel
