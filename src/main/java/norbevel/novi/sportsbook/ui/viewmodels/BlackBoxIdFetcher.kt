/*
 * Asks the FraudForce SDK singleton for the device blackbox, using the view model's app.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import com.iovation.mobile.android.FraudForceManager

internal suspend fun UserViewModel.fetchBlackBoxId() =
    FraudForceManager.getInstance().getBlackbox(app)
