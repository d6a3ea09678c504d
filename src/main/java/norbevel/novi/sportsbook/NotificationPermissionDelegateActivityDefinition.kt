/*
 * Builds a NotificationPermissionDelegateActivity for whichever activity the caller passes in,
 * wiring that same activity into both the delegate and its string lookup.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity

import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationPermissionDelegateActivityDefinition :
    (Scope, DefinitionParameters) -> NotificationPermissionDelegateActivity {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationPermissionDelegateActivity {
        // The caller must pass an AppCompatActivity as the first definition parameter when
        // resolving this type.
        val activity = parameters.component1<AppCompatActivity>()
        return NotificationPermissionDelegateActivity(
            activity,
            GetStringDelegateImpl(activity)
        )
    }
}
