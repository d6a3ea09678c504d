/*
 * Holds one limit entry read from a payload map.
 */
package norbevel.novi.sportsbook.models.limits

/**
 * A limit that reached a step (80 or 100 percent) of its value in the given period, read from an
 * account notification payload.
 */
data class LimitNotificationModel(
    val reachedStep: Double?,
    val limitPeriod: String?
) {
    /**
     * A missing key gives null; a period that is not a string is turned into text with toString.
     */
    constructor(data: Map<String, Any?>) : this(
        data.payloadDouble("ReachedStep"),
        data.payloadValue("LimitPeriod")?.toString()
    )
}
