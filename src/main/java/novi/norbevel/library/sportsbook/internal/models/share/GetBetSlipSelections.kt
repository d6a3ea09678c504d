/*
 * A shared betslip selection that derives its composite id on demand through computerCompositeId.
 */
package novi.norbevel.library.sportsbook.internal.models.share

/**
 * One selection of a shared betslip. compositeId is empty until computerCompositeId has run.
 */
data class GetBetSlipSelections(
    val betContextId: Int = -1,
    val betContextTypeSysname: String? = null,
    val betInstanceId: String? = null
) {
    /**
     * The setter is private, so only computerCompositeId writes this value.
     */
    var compositeId: String = ""
        private set

    /**
     * Competition contexts take the "c" prefix and every other context "e", as on the bet slip:
     * context 7 and instance "42" give "e7-42".
     */
    fun computerCompositeId() {
        val prefix = if (betContextTypeSysname == "COMPETITION") "c" else "e"
        // A null betInstanceId is concatenated as the text null, giving for example e7-null.
        compositeId = prefix + betContextId + "-" + betInstanceId
    }
}
