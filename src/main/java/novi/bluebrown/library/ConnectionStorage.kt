package novi.bluebrown.library

/**
 * Two lists match only when they have equal size and equal elements, compared with equals, at each
 * index.
 */
fun <T> List<T>.sameContentWith(collection: List<T>): Boolean {
    if (this.size != collection.size)
        return false

    this.forEachIndexed { i, t ->
        if (t != collection[i])
            return false
    }

    return true
}
