package norbevel.novi.sportsbook.models.betslip

/**
 * A plain pair of values the bet slip computes together.
 */
typealias RegularPair<A, B> = Pair<A, B>
