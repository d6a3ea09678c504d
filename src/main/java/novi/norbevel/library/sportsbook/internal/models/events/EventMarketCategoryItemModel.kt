/*
 * One market category entry whose groupType maps type to a GroupType by exact constant name,
 * throwing when no constant matches.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class EventMarketCategoryItemModel(
    val id: Int?,

    val type: String,

    val sysname: String,

    val caption: String?,

    val betViews: List<EventBetViewModel>
) {
    val groupType: GroupType
        get() = GroupType.valueOf(type)
}
