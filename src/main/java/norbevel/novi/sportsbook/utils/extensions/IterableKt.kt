/*
 * These are thin wrappers over Kotlin standard library calls that give the rest of the code its
 * own names for them. None of them keeps state, and each returns or runs exactly what the wrapped
 * call does. filterWithAndReturnType builds a lambda meant to be passed to compactMap, so one pass
 * both filters and maps.
 */
package norbevel.novi.sportsbook.utils.extensions

/**
 * Maps each item and drops the null results.
 */
inline fun <T, R : Any> Iterable<T>.compactMap(transform: (T) -> R?): List<R> = mapNotNull(transform)

/**
 * Gives a transform that returns returnType of the item when condition holds, else null; meant
 * for compactMap.
 */
fun <T, R> filterWithAndReturnType(condition: (T) -> Boolean, returnType: (T) -> R?): (T) -> R? = {
    if (condition(it)) returnType(it) else null
}

/**
 * The transform of the first item that meets condition; null when none does.
 */
fun <T, R> Iterable<T>.firstOrNullAndTransform(condition: (T) -> Boolean, transform: (T) -> R?): R? =
    firstOrNull(condition)?.let(transform)

/**
 * Runs action on each item, skipping (continuing past) the items for which skip holds.
 */
inline fun <T> Iterable<T>.foreachContinued(action: (T) -> Unit, skip: (T) -> Boolean) {
    // skip is checked before action for each item, so action never sees a skipped item; on an
    // empty iterable neither runs.
    forEach { if (!skip(it)) action(it) }
}

/**
 * Runs action with each item and its index in the whole list, skipping the items for which skip
 * holds; skipped items still take up their index.
 */
inline fun <T> Iterable<T>.foreachContinuedIndexed(action: (Int, T) -> Unit, skip: (T) -> Boolean) {
    // Example: for [a, b, c] with b skipped, action gets (0, a) and then (2, c).
    forEachIndexed { index, item -> if (!skip(item)) action(index, item) }
}

/**
 * True when at least one item meets predicate.
 */
inline fun <T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean = any(predicate)

/**
 * True when no item meets predicate.
 */
inline fun <T> Iterable<T>.notContains(predicate: (T) -> Boolean): Boolean = none(predicate)

/**
 * Gives null for a list shorter than two items instead of throwing.
 */
fun <T> List<T>.secondOrNull(): T? = getOrNull(1)

/**
 * Gives null for a negative index or one at or past size, e.g. index 3 on a list of 3.
 */
fun <T> List<T>.getIndexOrNull(index: Int): T? = getOrNull(index)

/**
 * The check is by equality, so every state other than EXPANDED reads false.
 */
fun ExpandedCollapsedState.isExpanded(): Boolean = this == ExpandedCollapsedState.EXPANDED

fun ExpandedCollapsedState.isCollapsed(): Boolean = this == ExpandedCollapsedState.COLLAPSED
