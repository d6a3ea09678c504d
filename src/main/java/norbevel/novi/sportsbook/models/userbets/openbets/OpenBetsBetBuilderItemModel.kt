/*
 * Holds one leg of a bet-builder bet as ready-to-bind values: caption, prediction, circle size and
 * connector-line visibilities. By default the prediction text is black and the live icon is
 * hidden.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.view.View
import norbevel.novi.sportsbook.R

data class OpenBetsBetBuilderItemModel(
    val caption: String,
    val prediction: String,
    val circleSize: Int,
    val topLineVisibility: Int,
    val bottomLineVisibility: Int,
    val predictionTextColor: Int = R.color.colorBlack,
    val liveIconVisibility: Int = View.GONE,
    val resultIcon: Int?,
    val betInstanceId: String?,
    val betContextId: Int?,
    val betContextTypeSysname: String?,
    val placementPrice: Double?
)
