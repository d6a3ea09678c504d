/*
 * Derives display values from live event data: timer seconds, scores, red cards, a cancel flag,
 * score text, stoppage time, the half-time score, and soccer cards and corners. Every function
 * accepts a null receiver and returns a default value for it instead of failing.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLiveDataModel

// Check if GameInfo contains timer variable : {time}
fun GenericEventLiveData?.getElapsedDate(): Long{
    return if(this != null && this.gameInfo?.contains("{time}") == true){
        SportBookUtils.getTimeAsLong(this.gameTimer ?: "")
    }else 0L
}

fun GenericEventLiveData?.getHomeAwayScores(): Pair<String, String> {
    var home = this?.teamHomeScore?.firstOrNull() ?: ""
    var away = this?.teamAwayScore?.firstOrNull() ?: ""

    return home to away
}

/**
 * Zero and missing counts both become null, so the two cases cannot be told apart.
 */
fun GenericEventLiveData?.getHomeAwayRedCards(): Pair<String?, String?>{
    var home = this?.homeRedCards
    var away = this?.awayRedCards

    return (if(home != null && home != 0) home.toString() else null) to
            (if(away != null && away != 0) away.toString() else null)
}


/**
 * True only when gameIsLive is false. A null receiver or a null flag gives false.
 */
fun GenericEventLiveData?.shouldCancelEvent() = this?.gameIsLive == false

fun GenericEventLiveData?.getEventScore(): String {
    val score = this?.teamAwayScore?.firstOrNull()
    // Home "2" and away "1" give "2-1 | ". Without an away score only the home score remains, and
    // without a home score the text starts with a single space.
    val awayScore = if (score != null) "-${this!!.teamAwayScore!!.first()} | " else ""

    return "${this?.teamHomeScore?.firstOrNull() ?: " "}$awayScore"
}

fun GenericEventLiveData?.getStoppageTime(): String {
    return this?.stoppageTime ?: ""
}

fun GenericEventLiveData?.getHalfTimeScore(): String? {
    var halfTimeScore: String? = null

    // Only the first EndOfFirstHalf entry counts, and its captions are joined into text such as "1
    // - 0". If there is no such entry or it has no captions, the result is null.
    this?.timeline?.firstOrNull { it.type == "EndOfFirstHalf" }?.let {
        halfTimeScore = it.captions?.joinToString(" - ")
    }

    return halfTimeScore
}


fun SoccerMatchLiveDataModel?.getHomeAwayCardsAndCorners(): Pair<Triple<String, String, String>, Triple<String, String, String>>{
    // Each triple holds yellow cards, red cards and corners, in that order; unlike the red-card
    // pair, zero stays as "0". A missing count is empty.
    var home = Triple(
        this?.homeYellowCards?.toString() ?: "",
        this?.homeRedCards?.toString() ?: "",
        this?.homeCorners?.toString() ?: "",
    )
    var away = Triple(
        this?.awayYellowCards?.toString() ?: "",
        this?.awayRedCards?.toString() ?: "",
        this?.awayCorners?.toString() ?: "",
    )

    return home to away
}
