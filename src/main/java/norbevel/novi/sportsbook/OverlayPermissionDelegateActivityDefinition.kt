package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity

import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the overlay-permission delegate from caller-supplied parameters rather than from the
 * scope, because the activity and callbacks exist only at the call site.
 */
internal object OverlayPermissionDelegateActivityDefinition: (Scope, DefinitionParameters) -> OverlayPermissionDelegateActivity {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OverlayPermissionDelegateActivity {
        // The destructuring is positional: callers must pass the activity, then the asked
        // callback, then the granted callback. A missing or mistyped value fails here at resolve
        // time.
        val (activity: AppCompatActivity, onPermissionAsked: () -> Unit, onPermissionGranted: () -> Unit) = parameters

        // The string delegate is built from the same activity that is passed in.
        return OverlayPermissionDelegateActivity(
            activity = activity,
            onPermissionAskedCallback = onPermissionAsked,
            onPermissionGrantedCallback = onPermissionGranted,
            getStringDelegate = GetStringDelegateImpl(activity)
        )
    }
}
