/*
 * Describes the draw-over-other-apps permission for the shared settings flow: request code 52, the
 * overlay settings action from Android M on, and the dialog text.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.os.Build
import norbevel.novi.sportsbook.R

class OverlayPermission : Permission {
    override val requestCode = 52
    override val settingsPage: String? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) null
    else "android.settings.action.MANAGE_OVERLAY_PERMISSION"
    override val permissionDialogContent: Int = R.string.permission_required_overlays
}
