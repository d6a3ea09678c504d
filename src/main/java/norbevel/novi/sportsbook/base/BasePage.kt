package norbevel.novi.sportsbook.base

/**
 * Paging state a view model keeps for its screen; each screen extends it with its own fields.
 */
open class BasePage
