/*
 * Takes or transforms a leading run of a sequence up to an index, and filters by text on two
 * string keys only when asked.
 */
package norbevel.novi.sportsbook.utils.extensions

fun <T>mutableListWithCapacity(capacity: Int): MutableList<T> =
    ArrayList<T>(capacity)


/**
 * Returns the first index elements. A null or non-positive index gives null, and a sequence
 * shorter than index throws from elementAt.
 */
fun <T>Sequence<T>.previousUntil(index: Int?): List<T>? {
    if (index == null)
        return null

    if (index <= 0)
        return null

    val array = mutableListOf<T>()

    val max = index - 1

    for(i in 0..max) {
        val obj = this.elementAt(i)
        array.add(obj)
    }

    return array
}
/**
 * Same bounds as previousUntil, applying transformation to each element.
 */
inline fun <T, K> Sequence<T>.mapUntil(index: Int?, transformation: (T) -> K): List<K>? {
    if (index == null)
        return null

    if (index <= 0)
        return null

    val array = mutableListOf<K>()

    val max = index - 1

    for(i in 0..max) {
        val obj = this.elementAt(i)
        array.add(transformation(obj))
    }

    return array
}

/**
 * A short sequence or a null element ends the loop early instead of throwing, and an index of 0 or
 * less does nothing.
 */
inline fun <T> Sequence<T>.forEachUntilIndex(index: Int, action: (T) -> Unit) {
    for(i in 0 until index) {
        val obj = this.elementAtOrNull(i) ?: break
        action(obj)
    }
}

/**
 * An element passes if either key matches. A null or empty filterText returns the sequence
 * unfiltered.
 */
fun <T> Sequence<T>.filterIf(shouldFilter: Boolean, filterAction: (Pair<String, String>) -> Boolean, filterFirst: (T) -> String, filterSecond: (T) -> String, filterText: String?): Sequence<T> =
    if (shouldFilter && !filterText.isNullOrEmpty())
        filter {
            filterAction(Pair(filterFirst(it), filterText)) ||
                filterAction(Pair(filterSecond(it), filterText))
        }
    else
        this
inline fun <T, K> Sequence<T>.mapIndexedUntil(index: Int?, transformation: (Int, T) -> K): List<K>? {
    if (index == null)
        return null

    if (index <= 0)
        return null

    val array = ArrayList<K>(index - 1)

    for(i in 0 until index) {
        val obj = this.elementAt(i)
        array.add(transformation(i, obj))
    }

    return array
}
