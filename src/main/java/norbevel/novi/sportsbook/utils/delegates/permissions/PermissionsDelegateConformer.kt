/*
 * Shared contract for permissions that the user grants on a system settings page. Implementers
 * supply the permission description, package name, string lookup, an optional dialog builder and
 * the activity hooks, and the default methods build the explanation dialog. clickHandler returns a
 * lambda that shows that dialog. Its positive action opens the settings page for this package with
 * the permission's request code and then calls onPermissionAsked.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.content.Intent
import android.net.Uri
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

interface PermissionsDelegateConformer {
    val permission: Permission
    val packageName: String
    val getStringDelegate: GetStringDelegate
    val dialogBuilder: DialogBuilder?

    fun isPermissionGranted(): Boolean
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun onPermissionGranted()

    /**
     * The getter builds a new lambda on every read.
     */
    val clickHandler: () -> Unit
        get() {
            return {
                showDialogForAccessSettings()
            }
        }

    fun showDialogForAccessSettings() {
        // With a null dialogBuilder, no dialog is shown.
        dialogBuilder?.run {
            getStringDelegate.getString(R.string.permission_required_notification_title)?.run {
                addTitle(this)
            }

            getStringDelegate.getString(permission.permissionDialogContent)?.let {
                addMessage(it)
            }

            addPositiveAction {
                val page = permission.settingsPage
                // With no settings page, as for OverlayPermission below M, the positive button
                // opens nothing.
                if (page != null) {
                    openSettings()
                    onPermissionAsked()
                }
            }
                ?.addNegativeAction { }
                ?.create()
                ?.show()
        }
    }
    private fun openSettings() {
        permission.settingsPage?.apply {
            // For example, packageName "com.example.app" gives data "package:com.example.app" on
            // an intent whose action is the settings page string.
            val settingsIntent = Intent(this).setData(
                Uri.parse(String.format("package:%s", packageName))
            )
            startActivityForResult(settingsIntent, permission.requestCode)
        }
    }
    /**
     * This is an empty default hook that implementers may override.
     */
    fun onPermissionAsked() {

    }

}
