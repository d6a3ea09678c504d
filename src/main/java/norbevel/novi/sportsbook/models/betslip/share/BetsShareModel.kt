package norbevel.novi.sportsbook.models.betslip.share

/**
 * One selection to put in a shared bet slip: what it is on and at what price.
 */
data class BetsShareModel(
    val betContextId: Int,
    val betContextTypeSysname: String?,
    val betInstanceId: Long?,
    val placementPrice: Double?
)
