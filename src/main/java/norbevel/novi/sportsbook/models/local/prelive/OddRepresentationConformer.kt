/*
 * Lets the list builder flag rows of different types through one changeable interface.
 */
package norbevel.novi.sportsbook.models.local.prelive

/**
 * A row of odds in a competition or event list. The list builder marks the last row of each group
 * and whether the group belongs to a special league.
 */
interface OddRepresentationConformer {
    var isLast: Boolean
    var isSpecial: Boolean
}
