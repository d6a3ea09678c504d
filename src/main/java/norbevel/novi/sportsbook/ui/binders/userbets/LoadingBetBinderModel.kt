package norbevel.novi.sportsbook.ui.binders.userbets

/**
 * The loading row at the end of a bets list; it carries no data.
 */
class LoadingBetBinderModel
