/*
 * Builds an EventCancellationDelegate for an activity, so a caller must supply the host activity
 * as a Koin parameter. Its toast part and its cancellation part both wrap that one activity.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateActivityImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventCancellationActivityDefinition
    : Function2<Scope, DefinitionParameters, EventCancellationDelegate> {
    // The first definition parameter must be an AppCompatActivity. Any other type makes this cast
    // throw ClassCastException.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventCancellationDelegate =
        (parameters.component1() as AppCompatActivity)
            .let {
                // Both helpers receive the same activity instance.
                EventCancellationDelegate(
                    ToastDelegateActivityImpl(it),
                    EventCancellationDelegateActivity(it)
                )
            }
}
