/*
 * Supplies the activity-bound members of PermissionsDelegateConformer: package name, dialog
 * builder, click handler and activity start. isPermissionGranted, onPermissionGranted and
 * showDialogForAccessSettings stay with subclasses and the conformer.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.DialogBuilder
import java.lang.ref.WeakReference

/**
 * The activity side of a permission delegate: the settings page opens from the activity and the
 * dialog is built on it. The activity is held weakly; once it is gone nothing is shown or opened.
 * A click goes on to what the permission guards when it is granted, else to the settings dialog.
 */
abstract class PermissionDelegateActivity(activity: AppCompatActivity) : PermissionsDelegateConformer {

    private val activityWeakRef = WeakReference(activity)

    fun getActivityWeakRef(): WeakReference<AppCompatActivity> = activityWeakRef

    /**
     * Read once at construction, so it stays available after the activity is collected.
     */
    override val packageName: String = activity.packageName

    /**
     * Builds a new DialogBuilder on every read, and gives null once the activity is collected.
     */
    override val dialogBuilder: DialogBuilder?
        get() = activityWeakRef.get()?.let { DialogBuilder(it) }

    /**
     * The grant check runs when the click fires, not when the getter is read, so a permission
     * granted in settings in the meantime is seen.
     */
    override val clickHandler: () -> Unit
        get() = { if (isPermissionGranted()) onPermissionGranted() else showDialogForAccessSettings() }

    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The result returns to the activity's onActivityResult with this request code; nothing
        // starts once the activity is collected.
        activityWeakRef.get()?.startActivityForResult(intent, requestCode)
    }
}
