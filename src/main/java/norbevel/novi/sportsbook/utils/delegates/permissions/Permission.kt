/*
 * Data only, with no behaviour; permissionDialogContent holds a string resource id, as
 * NotificationPermission shows.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

/**
 * A permission the user grants in a settings page: the page's action (null when there is none),
 * the request code the page is opened with, and the text of the dialog that leads there.
 */
interface Permission {
    val requestCode: Int
    val settingsPage: String?
    val permissionDialogContent: Int
}
