/*
 * A persistent red-black set. insert walks down through ins, where each Tree node rebuilds its
 * path and rebalances, and then blackens the root; delete rebuilds a tree from the sorted values
 * that remain.
 */
package novi.norbevel.library.algorithms

/**
 * An immutable red-black tree: insert and delete return a new tree and leave this one as it is.
 * Values that compare as equal count as the same value, so inserting one replaces the other.
 */
sealed class RedBlackTree<T : Comparable<T>> {

    enum class Color { RED, BLACK }

    /**
     * May return a red root with a red child; only the recoloring of the root in insert restores
     * the rules.
     */
    internal abstract fun ins(value: T): Tree<T>

    internal abstract fun contains(value: T): Boolean

    internal abstract fun values(): List<T>

    abstract fun max(): T?

    /**
     * The root of the result is always black.
     */
    fun insert(value: T): RedBlackTree<T> = ins(value).let { Tree(Color.BLACK, it.left, it.value, it.right) }

    /**
     * Returns null when the tree holds no value equal to the given one; otherwise the tree of the
     * remaining values.
     */
    fun delete(value: T): RedBlackTree<T>? {
        if (!contains(value)) return null
        // Reinserting every other value costs O(n log n), so deleting 2 from {1,2,3} reinserts 1
        // and then 3 into an empty tree.
        return values().filter { it.compareTo(value) != 0 }
            .fold(emptyTree<T>()) { tree, item -> tree.insert(item) }
    }

    class Empty<T : Comparable<T>> : RedBlackTree<T>() {
        override fun ins(value: T): Tree<T> = Tree(Color.RED, this, value, this)
        override fun contains(value: T) = false
        override fun values(): List<T> = emptyList()
        override fun max(): T? = null
    }

    companion object {
        fun <T : Comparable<T>> emptyTree(): RedBlackTree<T> = Empty()
    }
}
