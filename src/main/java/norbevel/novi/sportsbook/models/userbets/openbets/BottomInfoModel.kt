/*
 * All instances are equal and share one hash code, so a list diff never sees this row change.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * The bottom info row closing an open bet card; it carries no data of its own.
 */
class BottomInfoModel {
    override fun equals(other: Any?): Boolean = other is BottomInfoModel

    override fun hashCode(): Int = BottomInfoModel::class.hashCode()
}
