package norbevel.novi.sportsbook.models.horses

/**
 * One race in the related races drop-down of a horse race page.
 */
data class RelatedHorsesModel(
    val betContextId: Int,
    val caption: String,
    val isSelected: Boolean
)
