package norbevel.novi.sportsbook.activities

/**
 * Actions on novileague
 */
enum class NOVILEAGUE_WEB_ACTION {

    /**
     * Opens the novileague login flow.
     */
    NOVILEAGUE_LOGIN,

    /**
     * Opens the novileague registration flow.
     */
    NOVILEAGUE_REGISTER
}
