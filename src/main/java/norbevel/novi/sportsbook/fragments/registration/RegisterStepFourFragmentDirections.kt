/*
 * Supplies the navigation action that moves from registration step four to step five, carrying no
 * arguments.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import norbevel.novi.sportsbook.R

class RegisterStepFourFragmentDirections private constructor() {
    companion object {
        fun fourToFive(): NavDirections = ActionOnlyNavDirections(R.id.four_to_five)
    }
}
