/*
 * Carries no data, so every instance equals every other and they share one hash.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

/**
 * The "add to bet slip" row under the championship questions; it carries no data of its own.
 */
class NoviLeagueBetslipModel {
    override fun equals(other: Any?): Boolean = other is NoviLeagueBetslipModel

    override fun hashCode(): Int = NoviLeagueBetslipModel::class.hashCode()
}
