/*
 * Generic helpers that find a map key by its value, toggle whether one item or a group is in a
 * collection, add an item only when it is missing, and toggle a slot in a list padded with nulls.
 */
package norbevel.novi.sportsbook.utils.extensions

// map extension func to look up a key by its value
fun <T, E> Map<T, E>.getKey(value: E): T? {
    // Returns the key of the first matching entry in iteration order, or null if no value matches;
    // when values repeat, only one key comes back.
    return entries.firstOrNull {
        value == it.value
    }?.key
}


// set extension func
fun <T> MutableSet<T>.addOrRemove(item: T) {
    if (contains(item)) remove(item) else add(item)
}

fun <T> MutableCollection<T>.addIfNotContains(item: T) {
    if (!contains(item)) {
        add(item)
    }
}

fun <T> MutableCollection<T>.addOrRemoveAll(items: Collection<T>) {
    // Removes the items only when every one is present; otherwise it adds them all, which can
    // duplicate items a list already has.
    if (containsAll(items)) removeAll(items) else addAll(items)
}

fun <T> MutableCollection<T>.addOrRemove(item: T) {
    if (contains(item)) remove(item) else add(item)
}

/**
 * Returns true when the item was added and false when it was removed.
 */
fun <T> MutableCollection<T>.addOrRemoveReturn(item: T) = if (contains(item)) {
    remove(item)
    false
} else {
    add(item)
    true
}

fun <T> ArrayList<T?>.addOrRemoveAtIndex(item: T?, index: Int) {
    // Pads with nulls up to the index: with size 2 and index 4, nulls go in at 2, 3 and 4, then
    // the item is set at 4.
    if (size < (index + 1)) {
        for (i in size..index) {
            add(i, null)
        }
        set(index, item)
    } else {
        // Setting an equal item again clears the slot to null and keeps the list size.
        if (get(index) == item) set(index, null) else set(index, item)
    }
}

fun <T> ArrayList<T>.areAllNullOrEmpty() : Boolean {
    return !contains { it != null }
}

fun <T> ArrayList<T>.notNullCount() : Int {
    return filterNotNull().size
}
