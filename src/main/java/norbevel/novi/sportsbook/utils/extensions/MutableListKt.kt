package norbevel.novi.sportsbook.utils.extensions

/**
 * Executes [findAction] on each element and if the [findAction] returns true at any element
 * that item's position will be set to [objToChange]. If [objToChange] is null
 * then the item's position will not be affected, but still the iteration will break
 * */
fun <T> MutableList<T>?.replaceFirst(objToChange: T?, findAction: (T) -> Boolean) {
    if (this != null) {
        val index = indexOfFirst { findAction(it) }

        // The index is computed before this check, so findAction still runs over the list even
        // when there is nothing to write.
        objToChange ?: return
        if (index == -1) return
        this[index] = objToChange
    }
}

/**
 * findAction runs twice over the list, once to find the element and once for its index, so it
 * should be side-effect free.
 */
fun <T> MutableList<T>?.replaceFirst(findAction: (T) -> Boolean, action: (T) -> T?) {
    if (this != null) {
        val obj = find { findAction(it) } ?: return

        // A null result from action leaves the list unchanged.
        val newObj = action(obj) ?: return

        val index = indexOfFirst { findAction(it) }

        this[index] = newObj
    }
}
