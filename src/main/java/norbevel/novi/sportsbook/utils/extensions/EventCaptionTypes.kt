package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes

fun EventCaptionTypes?.getHomeAwayCompetitors(): Pair<String, String> {
    var home: String? = null
    var away: String? = null

    this?.twoCompetitors?.let { captions ->
        home = if (captions.competitor1 != null) captions.competitor1 else ""
        away = if (captions.competitor2 != null) captions.competitor2 else ""
    }
    // A simple caption overrides the home name set from two competitors, while the away name is
    // kept. A name that no caption gives is empty.
    this?.simpleCaption?.let { captions ->
        home = if (captions.caption != null) captions.caption else ""
    }
    return (home ?: "") to (away ?: "")
}
