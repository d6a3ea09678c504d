/*
 * Holds the per-page content settings that Configuration compares when deciding whether two
 * configurations are equal.
 */
package novi.norbevel.library.sportsbook.internal.models

data class ContentConfiguration(
    val contentGroups: ContentGroupConfiguration,
    val liveInPlay: LiveInPlayPageSettings,
    val prelive: PrelivePageSettings,
    val liveSchedule: LiveSchedulePageSettings,
    val couponOfTheDay: CouponOfTheDayPageSettings
) {
    override fun equals(other: Any?): Boolean {
        if (other !is ContentConfiguration) return false

        // All five settings must match, so a change to any one of them makes the enclosing
        // Configuration unequal.
        return this.contentGroups == other.contentGroups &&
            this.liveInPlay == other.liveInPlay &&
            this.prelive == other.prelive &&
            this.liveSchedule == other.liveSchedule &&
            this.couponOfTheDay == other.couponOfTheDay
    }
}
