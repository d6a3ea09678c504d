/*
 * A Permission with request code 51 for matching the settings result; its dialog text is a
 * notification title string resource.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.provider.Settings
import norbevel.novi.sportsbook.R

/**
 * Notifications are switched on in the app's details page of the system settings.
 */
class NotificationPermission : Permission {
    override val requestCode = 51
    override val settingsPage: String? = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    override val permissionDialogContent: Int = R.string.permission_required_notification_title
}
