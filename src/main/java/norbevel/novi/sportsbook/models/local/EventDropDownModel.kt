package norbevel.novi.sportsbook.models.local

/**
 * The related live events offered in an event's drop-down, for the sport of the event.
 */
data class EventDropDownModel(
    val eventSysName: String?,
    val items: List<Any>
)
