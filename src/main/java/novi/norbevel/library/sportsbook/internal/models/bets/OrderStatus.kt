/*
 * Statuses an order can take, including automatic and manual cashout, settlement and cancellation.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class OrderStatus { Pending, Initialized, Triggered, CashedoutAuto, CashedoutManual, Settled, CannotCashout, Canceled }
