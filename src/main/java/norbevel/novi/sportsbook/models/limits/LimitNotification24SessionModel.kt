/*
 * Builds the session state from the raw payload map using the helpers in LimitNotificationPayload.
 */
package norbevel.novi.sportsbook.models.limits

/**
 * The 24-hour session limit notification: whether the limit is reached and at which step.
 */
data class LimitNotification24SessionModel(val sessionInfo: SessionInfo) {

    constructor(data: Map<String, Any?>) : this(
        data.payloadMap("SessionInfo").let {
            // If SessionInfo is missing or is not a map, both values are null; a Reached that is
            // not a Boolean becomes null, and an integer step such as 100 becomes 100.0.
            SessionInfo(it?.payloadValue("Reached") as? Boolean, it?.payloadDouble("ReachedStep"))
        }
    )

    data class SessionInfo(
        val reached: Boolean?,
        val reachedStep: Double?
    )
}
