package novi.norbevel.library.sportsbook.internal.models

/**
 * One runner of a horse race. teamBetCode is the code of the runner's bet items.
 */
data class EventHorseModel(
    val teamBetCode: String? = null,
    val horseName: String? = null,
    val horseNumber: Int? = null,
    val stall: Int? = null,
    val jockeyImageFilename: String? = null,
    val horseFormFigures: String? = null,
    val comment: String? = null
)
