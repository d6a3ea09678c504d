package norbevel.novi.betrequestmodule.ui.models

import androidx.annotation.DrawableRes

/**
 * A match the bet request is about: its bet context, "home - away" caption, start, region and
 * competition path, and the sport with its icon.
 */
data class BetRequestMatchModel(
    val betContextId: Int?,
    val caption: String?,
    val dateTime: String?,
    val path: String?,
    @DrawableRes val urlForImage: Int,
    val sport: String?
)
