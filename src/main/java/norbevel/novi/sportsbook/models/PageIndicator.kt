/*
 * Two paging rows match when they have the same next and previous flags. Their id is always -1.
 */
package norbevel.novi.sportsbook.models

/**
 * Paging row: tells whether a next and a previous page exist.
 */
class PageIndicator(val hasNext: Boolean, val hasPrevious: Boolean) : LocalModel(Type.PAGE_INDICATOR) {

    override fun compareContent(other: Any?): Boolean =
        other is PageIndicator && hasNext == other.hasNext && hasPrevious == other.hasPrevious
}
