/*
 * Carries no data, so all instances are equal and share one hash.
 */
package norbevel.novi.sportsbook.models.novileague

/**
 * Shown when the league history has no rows.
 */
class NoDataHistoryModel {
    override fun equals(other: Any?): Boolean = other is NoDataHistoryModel

    override fun hashCode(): Int = NoDataHistoryModel::class.hashCode()
}
