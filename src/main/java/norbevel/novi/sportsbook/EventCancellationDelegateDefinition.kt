/*
 * Builds an EventCancellationDelegate for Koin from one caller-supplied activity and a
 * ToastDelegate resolved from the scope, wrapping the activity in an
 * EventCancellationDelegateActivity first.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.ToastDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventCancellationDelegateDefinition : Function2<Scope, DefinitionParameters, EventCancellationDelegate> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventCancellationDelegate {
        // The request must pass an AppCompatActivity as its first parameter, since destructuring
        // reads it by position and casts it to that type.
        val (callingActivity: AppCompatActivity) = parameters
        val toastDelegate: ToastDelegate = scope.get()
        return EventCancellationDelegate(toastDelegate, EventCancellationDelegateActivity(callingActivity))
    }
}
