/*
 * Turns the raw additional captions of an event row into at most one typed caption. All the work
 * happens once, in the constructor: it checks that the JSON is an object, picks the caption kind
 * by which key is present, and lets Gson fill the matching data class. After that, both properties
 * are read-only from outside.
 */
package novi.norbevel.library.sportsbook.internal.models

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Reads an event's additional captions: an object with competitor1 is a two competitor caption,
 * an object with only a caption is a simple caption. Anything else leaves both null.
 */
class EventCaptionTypes(additionalCaptions: JsonElement?) {
    var twoCompetitors: TwoCompetitorsCaption? = null
        private set
    var simpleCaption: SimpleCaption? = null
        private set

    init {
        // A JSON null, array or primitive becomes null here, so both captions stay null and Gson
        // is never handed a non-object.
        val json = additionalCaptions?.takeIf { it.isJsonObject }?.asJsonObject
        if (json != null) {
            // competitor1 is tested first, so an object carrying both competitor1 and caption
            // becomes a two competitor caption and simpleCaption stays null.
            if (json.has("competitor1")) {
                twoCompetitors = Gson().fromJson(json, TwoCompetitorsCaption::class.java)
            } else if (json.has("caption")) {
                simpleCaption = Gson().fromJson(json, SimpleCaption::class.java)
            }
        }
    }
}

/**
 * Names and image ids of the two sides of an event.
 */
data class TwoCompetitorsCaption(
    val competitor1: String? = null,
    val competitor2: String? = null,
    val competitor1ImageId: Int? = null,
    val competitor2ImageId: Int? = null
)

/**
 * A single caption for events without two sides, such as outrights.
 */
data class SimpleCaption(
    val caption: String? = null
)
