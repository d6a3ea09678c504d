/*
 * Shows a welcome dialog that is also a scheduled job. show only builds the fragment and records
 * the activity's fragment manager and a next-step callback. Nothing appears until jobStart adds it
 * to that manager, replacing any dialog already under the same tag. The view greets the stored
 * user and wires buttons: close and deposit simply dismiss, while docs, email and chat report a
 * UserPopUpDialogWelcomeNextStep to the callback first. onDismiss marks the job finished and
 * clears the callback and the shared manager.
 */
package norbevel.novi.sportsbook.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogUserPopupWelcomeBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.viewmodel.ext.android.sharedViewModel

class UserPopUpDialogWelcome : DialogFragment(), VelbetecJob {

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, action: (UserPopUpDialogWelcomeNextStep) -> Unit): UserPopUpDialogWelcome {
            // Writing the companion field means each later show call overwrites it for every
            // instance, which is why the dialog also keeps its own copy.
            fm = activity.supportFragmentManager
            val dialog = UserPopUpDialogWelcome()
            dialog.instanceFm = fm
            dialog.onDismissAction = action
            // The dialog is returned without being shown; it is only added when jobStart runs.
            return dialog
        }

        /**
         * Shared across instances and cleared in onDismiss; each dialog also keeps the manager
         * it was created with for use in jobStart.
         */
        var fm: FragmentManager? = null
            private set
    }

    private var binding: DialogUserPopupWelcomeBinding? = null

    private var instanceFm: FragmentManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogUserPopupWelcomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // With cancel disabled, back presses and outside taps do not close the dialog, so it ends
        // only through its buttons.
        isCancelable = false
        // Prefers the manager captured at creation and falls back to the shared one only if that
        // is null.
        val manager = instanceFm ?: fm
        // Any dialog already under this tag is dismissed first, so two copies are not stacked
        // under the same tag.
        val f =
            manager?.findFragmentByTag("UserPopUpDialogWelcome") as? DialogFragment
        f?.dismiss()
        // Commits synchronously and does not throw if the activity's state was already saved, at
        // the cost of the add not surviving a restore.
        manager?.beginTransaction()?.add(this, "UserPopUpDialogWelcome")
            ?.commitNowAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // InsetDrawable with a single value insets all four sides, so the full-screen window
            // keeps a transparent 20-pixel border.
            val initialMarginLeftRight = 20
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            val insetDrawable = InsetDrawable(colorDrawable, initialMarginLeftRight)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(insetDrawable)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no user or no first name, %s formats it as the text "null", giving the
        // welcome message followed by " null".
        val name = NoviAccountStorage.shared.user?.firstName
        binding?.username?.let {
            val username = String.format(
                "%s %s", getString(R.string.welcome_msg_pop_up), name
            )
            it.text = username
        }
        binding?.close?.setOnClickListener { safeDismiss() }
        binding?.quickDeposit?.setOnClickListener {
            // For an unauthenticated user the tap does nothing and the dialog stays open.
            if (userViewModel.isAuthenticateUser) {
                safeDismiss()
                this.activity?.let { a ->
                    ActivityRouter.gotoDeposit(a)
                }
            }
        }

        binding?.sendDocs?.setOnClickListener {
            // The callback must run before dismissing, because onDismiss sets onDismissAction to
            // null.
            this.onDismissAction?.invoke(UserPopUpDialogWelcomeNextStep.Kyc)
            safeDismiss()
        }
        binding?.sendEmail?.setOnClickListener {
            this.onDismissAction?.invoke(UserPopUpDialogWelcomeNextStep.SendEmail)
            safeDismiss()
        }
        binding?.liveChat?.setOnClickListener {
            this.onDismissAction?.invoke(UserPopUpDialogWelcomeNextStep.Chat)
            safeDismiss()
        }
    }

    override fun jobFinished(isSuccess: Boolean) {
        super.jobFinished(isSuccess)
    }

    override fun onResume() {
        super.onResume()
        NoviAccountStorage.shared.apply {
            showNoDepositors = false
        }
    }

    private val userViewModel: UserViewModel by sharedViewModel()

    override val pid: Int
        get() = JobsSpecs.UserPopUpDialogWelcome.pID
    override val priority: Int
        get() = JobsSpecs.UserPopUpDialogWelcome.priority
    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            fm?.beginTransaction()?.remove(this)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Runs on every dismissal, whichever button or path closed the dialog.
        jobFinished()
        onDismissAction = null
        // Clearing the shared manager also affects any other instance that falls back to fm in
        // jobStart.
        fm = null
        // Invoked last, after the job is finished and the next-step callback is cleared.
        onDismissCallback?.invoke()
    }

    private var onDismissAction: ((UserPopUpDialogWelcomeNextStep) -> Unit)? = null
}
