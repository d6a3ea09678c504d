/*
 * Holds the details shown for one runner, plus a mutable expanded flag.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

data class HorseInfo(
    val order: Int,
    val number: String,
    val name: String,
    val subtitle: String,
    val horseBreederName: String,
    val horseAge: String,
    val horseWeight: String,
    val figure: String,
    val country: String,
    val image: String,
    var isExpanded: Boolean = false
) {
    /**
     * Ignores image and isExpanded, so toggling expansion keeps two otherwise identical rows
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HorseInfo && (order == other.order && number == other.number &&
                TextUtils.equals(name, other.name) &&
                TextUtils.equals(subtitle, other.subtitle) &&
                TextUtils.equals(name, other.name) &&
                TextUtils.equals(horseBreederName, other.horseBreederName) &&
                TextUtils.equals(horseAge, other.horseAge) &&
                TextUtils.equals(horseWeight, other.horseWeight) &&
                TextUtils.equals(figure, other.figure) &&
                TextUtils.equals(country, other.country)
                )
    }
}
