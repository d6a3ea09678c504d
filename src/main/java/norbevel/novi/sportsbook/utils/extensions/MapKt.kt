/*
 * Key lookup by a value predicate and in-place rewriting of map values.
 */
package norbevel.novi.sportsbook.utils.extensions

@Suppress("UNCHECKED_CAST")
fun <T, K> Map<T, K>?.firstOrNull(where: (K) -> Boolean) =
    this?.keys?.firstOrNull { where(this[it] as K) }

fun <K, V : Any> HashMap<K, V>.uniformToValue(transform: (V) -> V?) {
    // A null transform result keeps the old value.
    keys.forEach { this[it] = this[it]?.let(transform) ?: return@forEach }
}
