/*
 * Bet builder mode states: switched on, switched off, or pending.
 */
package norbevel.novi.sportsbook.models

enum class BetBuilderModeState { BET_BUILDER_ON, BET_BUILDER_OFF, PENDING_MODE }
