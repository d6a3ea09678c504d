/*
 * Describes a frequency radio row whose identity rests on its title alone.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency

/**
 * The frequency radio row of the registration's limits step: its title, the chosen frequency, the
 * label of each radio, the text for each choice and the info text that shows the choice. The row is
 * known by its title, whatever frequency it carries, so a period tap rebinds the row that was tapped,
 * which keeps its checks.
 */
data class RegistrationRadioViewModel(
    val title: Int,
    val frequency: LimitFrequency?,
    val dailyLimit: Int,
    val weeklyLimit: Int,
    val monthlyLimit: Int,
    val monthlyChoice: Int,
    val weeklyChoice: Int,
    val dailyChoice: Int,
    val limitChoice: Int
) {
    /**
     * Rows with the same title are equal even if their frequency or labels differ; e.g. a monthly
     * and a weekly row with the same title compare equal.
     */
    override fun equals(other: Any?) = other is RegistrationRadioViewModel && other.title == title

    /**
     * The title itself serves as the hash, which matches equals, so equal rows always hash alike.
     */
    override fun hashCode() = title
}
