package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra

/**
 * the root model which contains the bet item models
 */
data class PreLiveBetModel(
    val betItemModel: List<PreliveOddViewModelExtra>?,
    override var isLast: Boolean = false,
    override var isSpecial: Boolean = false
) : OddRepresentationConformer {

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode depend only on betItemModel. isLast is ignored, so two models
        // differing only in isLast compare equal.
        if (other is PreLiveBetModel) {
            // checking if the underlying bet models are equal
            if ((this.betItemModel?.hashCode() ?: 0) == other.hashCode()) {
                return true
            }
        }
        return false
    }

    /**
     * A null list hashes to 0.
     */
    override fun hashCode(): Int {
        return betItemModel?.hashCode() ?: 0
    }

}
