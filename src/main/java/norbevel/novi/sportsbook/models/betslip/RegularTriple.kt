package norbevel.novi.sportsbook.models.betslip

/**
 * A plain triple of values the bet slip computes together, such as net winnings, tax bonus and tax.
 */
typealias RegularTriple<A, B, C> = Triple<A, B, C>
