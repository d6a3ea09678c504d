/*
 * With a message, the match defers to the message's own compareContent. Without one, the other row
 * must also lack a message.
 */
package norbevel.novi.sportsbook.models

/**
 * A row shown when a list has no items; the message is optional.
 */
class Empty(val message: UiMessage? = null) : LocalModel(Type.EMPTY) {

    override fun compareContent(other: Any?): Boolean =
        other is Empty && message?.compareContent(other.message) ?: (other.message == null)
}
