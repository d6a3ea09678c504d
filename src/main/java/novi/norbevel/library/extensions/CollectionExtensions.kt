/*
 * Helpers for adding items without duplicates and for index reads that return null instead of
 * throwing.
 */
package novi.norbevel.library.extensions

fun <T> MutableCollection<T>.addIfNotContains(item: T) {
    // Matching uses equals, and on a list each check scans every item.
    if (!contains(item)) {
        add(item)
    }
}

/**
 * Items already present, and repeats within items, are added only once.
 */
fun <T> MutableCollection<T>.addAllIfNotContains(items: Collection<T>) {
    items.forEach { addIfNotContains(it) }
}

fun <T> List<T>.getIndexOrNull(index: Int): T? = getOrNull(index)

fun <T> List<T>.secondOrNull(): T? = getOrNull(1)
