/*
 * Concatenates nullable lists, treating null as empty, and wraps a list's emptiness in a callback.
 */
package norbevel.novi.sportsbook.utils.extensions

infix fun <T> List<T>?.merge(secondList: List<T>?): List<T> {
    return arrayListOf<T>().apply {
        addAll(this@merge ?: emptyList())
        addAll(secondList ?: emptyList())
    }
}

/**
 * Gives the same order as merge but drops null elements; [a, null] and [b] fill slots [a, null, b]
 * and yield [a, b].
 */
infix fun <T> List<T>?.merge2(secondList: List<T>?): List<T> {
    val size1 = this?.size ?: 0
    val size2 = secondList?.size ?: 0

    // One slot per element of both lists, back to back; null elements are left out
    val merged = MutableList<T?>(size1 + size2) { null }

    val maxSize = Math.max(size1, size2)

    for (i in 0 until maxSize) {
        if (size1 > i)
            this?.get(i)?.let { merged[i] = it }
        if (size2 > i)
            secondList?.get(i)?.let { merged[size1 + i] = it }
    }
    return merged.filterNotNull()
}

fun getIsListEmptyCallback(list: List<Any>): (Unit) -> Boolean {
    // Emptiness is read once here, so later changes to the list do not change the callback's
    // answer.
    val result = list.isEmpty()
    return {
        result
    }
}
