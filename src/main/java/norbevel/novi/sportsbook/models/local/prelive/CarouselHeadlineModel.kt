/*
 * Mutable carousel state: an untyped item list and a selected position that starts at 0.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class CarouselHeadlineModel(
    val listOfHeadLineBets: ArrayList<Any>? = arrayListOf(),
    var selectedPosition: Int? = 0
)
