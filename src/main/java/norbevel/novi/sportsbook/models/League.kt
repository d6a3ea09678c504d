/*
 * League rows compare by label, time span, the live and first-league flags, and the expanded flag,
 * leaving the id out. Rows start expanded.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * League header row; the holder flips isExpanded on the model itself.
 */
class League(
    id: Int,
    val label: String,
    val timeSpan: String = "",
    val isLive: Boolean = false,
    val isFirstLeague: Boolean = false,
    var isExpanded: Boolean = true
) : LocalModel(id, Type.LEAGUE) {

    /**
     * Because isExpanded is compared, an open league and a closed one compare as different.
     */
    override fun compareContent(other: Any?): Boolean =
        other is League && TextUtils.equals(label, other.label) && TextUtils.equals(timeSpan, other.timeSpan) &&
                isLive == other.isLive && isFirstLeague == other.isFirstLeague && isExpanded == other.isExpanded
}
