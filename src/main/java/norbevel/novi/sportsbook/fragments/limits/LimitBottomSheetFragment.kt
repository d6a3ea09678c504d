/*
 * Hosts a LimitPopupFragment inside a non-cancelable bottom sheet that is started through a job
 * queue instead of being shown directly. showAsJob records the activity's fragment manager in a
 * shared static and returns an unattached sheet; jobStart later adds it, first dismissing any
 * sheet already under the same tag. The child popup reports back through dismissFragmentCallback,
 * and the sheet behaviour callback handles collapse and hide; both paths run the caller's
 * callback. onDismiss ends the job and clears the shared manager.
 */
package norbevel.novi.sportsbook.fragments.limits

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Pair

/**
 * Sheet hosting LimitPopupFragment, run as a queued job with the given priority and pid; it calls
 * bottomLimitsCallBack on every way it closes. The callback is not kept in saved state, so a sheet
 * recreated by the system after a configuration change has a no-op callback.
 */
class LimitBottomSheetFragment(
    override val priority: Int = 0,
    override val pid: Int = 0,
    bottomLimitsCallBack: () -> Unit
) :
    BottomSheetDialogFragment(), VelbetecJob {

    constructor() : this(bottomLimitsCallBack = {})

    /**
     * Assigned only in the dialog's show listener, so it stays null until the sheet is first
     * shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var limitsPopupFragment: LimitPopupFragment? = null
    private var jobFm: FragmentManager? = null
    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior?.state = (BottomSheetBehavior.STATE_EXPANDED)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomLimitsCallBack.invoke()
                    safeDismiss()
                    dismissFragmentCallback.invoke(true)
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    bottomLimitsCallBack.invoke()
                    safeDismiss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Handed to the child popup. The caller's callback always runs, but the sheet closes only when
     * true is passed, so false leaves it open.
     */
    private val dismissFragmentCallback: (Boolean) -> Unit = { dismissed ->
        bottomLimitsCallBack.invoke()
        if (dismissed) {
            safeDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(
                R.layout.fragment_limit_bottom_sheet,
                container, false
            )

        // The lookup by tag reuses a child restored after recreation instead of stacking a second
        // copy in limitContainer.
        childFragmentManager.let { childFragmentManager ->
            limitsPopupFragment =
                childFragmentManager.findFragmentByTag("LimitPopupFragment") as LimitPopupFragment?
            if (limitsPopupFragment == null) {//prevent fragment recreation
                limitsPopupFragment = LimitPopupFragment()
                childFragmentManager.beginTransaction().apply {
                    add(
                        R.id.limitContainer,
                        limitsPopupFragment!!,
                        "LimitPopupFragment"
                    )
                    commit()
                    // Runs the add immediately, so the child is attached before onCreateView
                    // returns.
                    childFragmentManager.executePendingTransactions()
                }
            }
        }

        // Set on every view creation, so a reused child also gets this instance's callback.
        limitsPopupFragment?.setDismissCallback(dismissFragmentCallback)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            }
            bottomSheetBehavior?.state = (BottomSheetBehavior.STATE_EXPANDED)
            // setBottomSheetCallback replaces any callback already on the behaviour rather than
            // adding another one.
            bottomSheetBehavior?.setBottomSheetCallback(bottomSheetBehaviorCallback)

            val displayMetrics = DisplayMetrics()

            bottomSheetBehavior?.peekHeight = displayMetrics.heightPixels
        }

        return root
    }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        this.isCancelable = false
        // jobFm is preferred, and the static fm covers a sheet whose field was never set. One of
        // them must be non-null, or the !! below throws.
        val manager = jobFm ?: fm
        // Any sheet already added under this tag is dismissed first, so starting a new job
        // replaces the old sheet rather than showing two.
        if (manager?.findFragmentByTag("LimitBottomSheetFragment") != null) {
            (manager?.findFragmentByTag("LimitBottomSheetFragment") as? DialogFragment)?.dismiss()
        }
        manager?.beginTransaction()!!.apply {
            this.add(this@LimitBottomSheetFragment, "LimitBottomSheetFragment")
            // Commits synchronously and is allowed after state is saved, so the sheet can be added
            // whenever the queue starts the job.
            this.commitNowAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Shared by all instances: each showAsJob call overwrites it, and any instance's onDismiss
         * clears it.
         */
        var fm: FragmentManager? = null
            private set

        @JvmStatic
        fun showAsJob(
            activity: FragmentActivity,
            bottomLimitsCallBack: () -> Unit, priority: Int, pid: Int
        ): LimitBottomSheetFragment {

            fm = activity.supportFragmentManager
            val fragment = LimitBottomSheetFragment(priority, pid, bottomLimitsCallBack)
            fragment.jobFm = fm
            fragment.isCancelable = false
            return fragment

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            fm?.beginTransaction().let {
                it?.remove(this)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Ends the job once the dialog is gone. Clearing the static fm afterwards also affects any
        // other sheet that relies on it instead of jobFm.
        this.jobFinished()
        limitsPopupFragment = null
        fm = null
    }


}
