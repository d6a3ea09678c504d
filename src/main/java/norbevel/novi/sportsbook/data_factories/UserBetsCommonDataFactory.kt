/*
 * Returns a predicate, not a Boolean: a list with zero or one item counts as empty.
 */
package norbevel.novi.sportsbook.data_factories

fun areViewItemsEmpty() = { viewItems: List<Any> ->
    viewItems.size <= 1
}
