/*
 * Marker model with no data that selects the empty-state row.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

class EmptyClosedBetBinderModel
