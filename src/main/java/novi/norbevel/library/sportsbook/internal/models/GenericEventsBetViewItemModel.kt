/*
 * The shared base of event rows. Gson fills the fields, which otherwise keep their -1, empty or
 * null defaults, and additionalCaptions_2 parses the raw captions when it is read.
 */
package novi.norbevel.library.sportsbook.internal.models

import com.google.gson.JsonElement

/**
 * Fields every event row of a market view carries; additionalCaptions_2 reads the raw captions.
 */
open class GenericEventsBetViewItemModel {
    val eventBetContextId: Int = -1
    val startTime: String = ""
    val startDate: String? = null
    val isLive: Boolean = false
    val hasBetContextInfo: Boolean = false
    val additionalCaptions: JsonElement? = null

    /**
     * Builds a new EventCaptionTypes, and so parses again, on every read; keep the result when it
     * is needed more than once.
     */
    val additionalCaptions_2: EventCaptionTypes
        get() = EventCaptionTypes(additionalCaptions)
}
