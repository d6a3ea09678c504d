/*
 * Pauses for two seconds without blocking, then asks the user view model to fetch funds.
 */
package norbevel.novi.sportsbook.fragments

import kotlinx.coroutines.delay

internal class FundsRefresh(private val fragment: LiveEventFragment) {
    suspend fun refresh() {
        delay(2000)
        fragment.userViewModel.fetchUserFunds()
    }
}
