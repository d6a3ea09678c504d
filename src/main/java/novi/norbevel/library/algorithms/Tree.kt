/*
 * A non-empty node of RedBlackTree. Inserting copies only the nodes on the search path and shares
 * every other subtree with the old tree. Each rebuilt node calls balance on the way back up, so
 * red-red pairs move toward the root, where insert blackens them.
 */
package novi.norbevel.library.algorithms

import novi.norbevel.library.algorithms.RedBlackTree.Color
import novi.norbevel.library.algorithms.RedBlackTree.Color.BLACK
import novi.norbevel.library.algorithms.RedBlackTree.Color.RED

/**
 * A node of a RedBlackTree: a value with the smaller values on the left and the greater ones on
 * the right.
 */
class Tree<T : Comparable<T>>(
    val color: Color,
    val left: RedBlackTree<T>,
    val value: T,
    val right: RedBlackTree<T>
) : RedBlackTree<T>() {

    override fun ins(value: T): Tree<T> {
        val order = value.compareTo(this.value)
        // An equal value replaces the stored one in place and keeps the color and subtrees, so no
        // rebalance is needed.
        return when {
            order < 0 -> Tree(color, left.ins(value), this.value, right).balance()
            order > 0 -> Tree(color, left, this.value, right.ins(value)).balance()
            else -> Tree(color, left, value, right)
        }
    }

    override fun contains(value: T): Boolean {
        val order = value.compareTo(this.value)
        return when {
            order < 0 -> left.contains(value)
            order > 0 -> right.contains(value)
            else -> true
        }
    }

    override fun values(): List<T> = left.values() + value + right.values()

    /**
     * Walks right until the right child is Empty, whose max is null.
     */
    override fun max(): T? = right.max() ?: value

    /**
     * Mends a red node with a red child below this black node by making the middle value the
     * red top of two black nodes. Any other node is returned as it is.
     */
    fun balance(): Tree<T> {
        // Red nodes are passed up unchanged; their red-red pair is repaired at the black node
        // above them.
        if (color != BLACK) return this
        val l = left as? Tree<T>
        val r = right as? Tree<T>
        val ll = l?.left as? Tree<T>
        val lr = l?.right as? Tree<T>
        val rl = r?.left as? Tree<T>
        val rr = r?.right as? Tree<T>
        return when {
            l?.color == RED && ll?.color == RED ->
                Tree(RED, Tree(BLACK, ll.left, ll.value, ll.right), l.value, Tree(BLACK, l.right, value, right))
            l?.color == RED && lr?.color == RED ->
                Tree(RED, Tree(BLACK, l.left, l.value, lr.left), lr.value, Tree(BLACK, lr.right, value, right))
            r?.color == RED && rl?.color == RED ->
                Tree(RED, Tree(BLACK, left, value, rl.left), rl.value, Tree(BLACK, rl.right, r.value, r.right))
            // Inserting 1, 2, 3 gives black 1 with right red 2 and its right red 3, which becomes
            // red 2 over black 1 and black 3.
            r?.color == RED && rr?.color == RED ->
                Tree(RED, Tree(BLACK, left, value, r.left), r.value, Tree(BLACK, rr.left, rr.value, rr.right))
            else -> this
        }
    }
}
