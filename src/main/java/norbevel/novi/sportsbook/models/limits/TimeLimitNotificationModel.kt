/*
 * Reads the Limits list of a time limit notification.
 */
package norbevel.novi.sportsbook.models.limits

/**
 * The time limits that reached a step, read from an account notification payload.
 */
data class TimeLimitNotificationModel(val limits: List<LimitNotificationModel>?) {

    /**
     * When Limits is missing or is not a list, the result is null; entries that are not maps are
     * skipped instead of failing.
     */
    constructor(data: Map<String, Any?>) : this(
        (data.payloadValue("Limits") as? List<*>)?.mapNotNull { limit ->
            @Suppress("UNCHECKED_CAST")
            (limit as? Map<String, Any?>)?.let { LimitNotificationModel(it) }
        }
    )
}
