/*
 * Decides which account bottom sheets a signed-in user must see (a forced terms transition, a KYC
 * or self-exclusion suspension notice, or an optional terms transition) and removes them again.
 * showHgcPopUps runs three checks in a fixed order. Each dialog builder fills a
 * BottomMessageModel, creates the sheet through BottomMessageFragment.showAsJob, keeps it in a
 * field and inserts it into the FairJobScheduler, which decides when it actually shows. The
 * fragment fields and isSuspendAlertVisible are shared state that makes the transition dialogs
 * skip once anything is queued. Leaving a suspension or forced sheet without confirming runs
 * bottomSheetCollapseAction, which logs out and resets everything.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.fragments.SingleButtonType
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.models.enums.SuspensionReason
import norbevel.novi.sportsbook.models.enums.TransitionType
import norbevel.novi.sportsbook.ui.viewmodels.TransitionViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.lifecycleOwner
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import java.lang.ref.WeakReference
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel

/**
 * The activity is held weakly, so every step that needs it returns quietly when the activity has
 * been collected, leaving the popup unshown.
 */
class HGCPopUpConformerImpl constructor (private val activity: WeakReference<FragmentActivity?>, internal val userViewModel: UserViewModel,
                                         private val fairJobScheduler: FairJobScheduler, private val transitionViewModel: TransitionViewModel): HGCPopUpConformer {

    /**
     * Set true by every dialog builder after its sheet is queued and reset only in clearPopUps;
     * only the two transition builders read it, so suspension sheets can still be queued while it
     * is true.
     */
    private var isSuspendAlertVisible = false

    /**
     * Checks the existing fragment and the view model's transition type before building;
     * showForcedTransitionDialog repeats the fragment check and also checks isSuspendAlertVisible.
     */
    private val showForcedTransition: (Unit) -> Unit = {
        if (userForcedTranstionFragment == null) {
            if (userViewModel.getTransitionType() == TransitionType.FORCE_TRANSITION ){
                showForcedTransitionDialog()
            }
        }
    }

    private var userForcedTranstionFragment: BottomMessageFragment? = null

    /**
     * Same gate as the forced transition, but for the HAS_TRANSITION type.
     */
    private val showHasTransition: (Unit) -> Unit = {
        if (userHasTransitionFragment == null) {
            if (userViewModel.getTransitionType() == TransitionType.HAS_TRANSITION ){
                showHasTransitionDialog()
            }
        }
    }

    private var userHasTransitionFragment: BottomMessageFragment? = null

    /**
     * Holds the self-exclusion or timeout sheet, while userSuspensionFragment holds the KYCREG or
     * KYCREG60 sheet.
     */
    internal var userSeldExclusionFragment: BottomMessageFragment? = null

    internal var userSuspensionFragment: BottomMessageFragment? = null
    /**
     * First button of the non-KYC sheet: opens the account screen on the Withdrawal menu.
     */
    private val withdrawAction: (BottomMessageFragment) -> Unit = withdrawAction@{
        val myActivity = activity.get() ?: return@withdrawAction
        ActivityRouter.gotoAccount(myActivity, UserMenuViewModel.MenuFragmentTypes.Withdrawal)
    }

    /**
     * Same destination as withdrawAction but also passes OnlyWithdraw as the tab list.
     */
    private val withDrawActionFromSelExclusion: (BottomMessageFragment) -> Unit = withDrawActionFromSelExclusion@{
        val myActivity = activity.get() ?: return@withDrawActionFromSelExclusion
        ActivityRouter.gotoAccount(myActivity, UserMenuViewModel.MenuFragmentTypes.Withdrawal, UserMenuDataFactory.ListOfTabs.OnlyWithdraw)
    }

    private val kycVerificationAction: (BottomMessageFragment) -> Unit = kycVerificationAction@{
        val myActivity = activity.get() ?: return@kycVerificationAction
        ActivityRouter.goToKyc(myActivity)
    }

    // Logs the user out and drops every pending popup job
    internal val bottomSheetCollapseAction: (Unit) -> Unit = {
        userViewModel.logout()
        FairJobScheduler.shared.clearAllJobs()
        clearPopUps()
    }

    /**
     * Order matters: if the forced transition gets queued it sets isSuspendAlertVisible, and so
     * does any suspension sheet, so the optional transition, checked last, is skipped whenever
     * either of the first two queued a sheet. showSuspensionReason returns a lambda, which is
     * invoked here at once.
     */
    override fun showHgcPopUps(userModel: GenericUserModel) {
        showForcedTransition(Unit)
        showSuspensionReason(userModel)(Unit)
        showHasTransition(Unit)
    }

    /**
     * Fields are nulled after dismissal so the null guards in the transition checks let a later
     * showHgcPopUps build fresh sheets; clearing the flag likewise re-enables the transition
     * dialogs. Jobs already in the scheduler are not touched here.
     */
    override fun clearPopUps() {
        userSuspensionFragment?.safeDismiss()
        userSeldExclusionFragment?.safeDismiss()
        userHasTransitionFragment?.safeDismiss()
        userForcedTranstionFragment?.safeDismiss()
        userHasTransitionFragment = null
        userForcedTranstionFragment = null
        userSeldExclusionFragment = null
        userSuspensionFragment = null
        isSuspendAlertVisible = false
    }

    /**
     * An authenticated user with a null or empty reason only has the suspension sheets dismissed
     * and forgotten, and isSuspendAlertVisible is left as it was. Otherwise the reason string is
     * compared with each SuspensionReason type: for example SELFEXCLUSION or TIMEOUT both lead to
     * showSelfExclusionDialog. An unmatched reason, or an unauthenticated user with no reason,
     * queues nothing new. Suspension builders do not check for an existing sheet, so each call
     * replaces the stored fragment.
     */
    private fun showSuspensionReason(userModel: GenericUserModel) : (Unit) -> Unit {
        return suspension@{ _ ->
            if(userModel.isAuthenticated == true && userModel.suspensionReason.isNullOrEmpty()){
                userSuspensionFragment?.safeDismiss()
                userSeldExclusionFragment?.safeDismiss()
                userSuspensionFragment = null
                userSeldExclusionFragment = null
                return@suspension
            }

            if (userModel.suspensionReason == SuspensionReason.KYCREG.type) {
                showNonKycLimitDialog()
            } else if ((userModel.suspensionReason == SuspensionReason.SELFEXCLUSION.type) || (userModel.suspensionReason == SuspensionReason.TIMEOUT.type)) {
                showSelfExclusionDialog()
            } else if (userModel.suspensionReason == SuspensionReason.KYCREG60.type) {
                showKyc60Dialog()
            }
            // Callbacks are attached to whatever fragments the fields hold, including ones built
            // by earlier calls; a dismissal whose second value is false logs the user out.
            userSeldExclusionFragment?.onDismissCallback {
                if (it.second == false) {
                    bottomSheetCollapseAction(Unit)
                }
            }
            userSuspensionFragment?.onDismissCallback {
                if (it.second == false) {
                    bottomSheetCollapseAction(Unit)
                }
            }
        }
    }

    private  fun showNonKycLimitDialog() {
        val fm: FragmentManager? = activity.get()?.supportFragmentManager
        val model : BottomMessageModel?
        model = BottomMessageModel(
            title = activity.get()?.getString(R.string.non_kyc_user_warning),
            message =  activity.get()?.getString(R.string.non_kyc_user_info),
            firstBtnPair =  Pair(activity.get()?.getString(R.string.WITHDRAW), withdrawAction),
            secondBtnPair =  Pair(activity.get()?.getString(R.string.KYCVerification), kycVerificationAction),
            collapsedAction = bottomSheetCollapseAction,
        )

        // The model is built before this check, so its text fields may be null; without an
        // activity nothing is queued and the flag stays unchanged.
        val myActivity = activity.get() ?: return
        // Priority, pID and job name all come from the KycRegPopUpDialog spec, and the scheduler
        // uses them to order this sheet among other jobs.
        userSuspensionFragment = BottomMessageFragment.showAsJob(myActivity, model, JobsSpecs.KycRegPopUpDialog.priority, JobsSpecs.KycRegPopUpDialog.pID, JobsSpecs.KycRegPopUpDialog.toString())
        // The cast assumes showAsJob returns a VelbetecJob; the scheduler decides when the sheet
        // actually appears.
        fairJobScheduler.insertJob(userSuspensionFragment as VelbetecJob)
        // From here on the transition dialogs will not be built until clearPopUps runs.
        isSuspendAlertVisible = true
    }

    /**
     * This sheet has a title only and no buttons; its collapsedAction is the logout action.
     */
    private  fun showKyc60Dialog() {
        val fm: FragmentManager? = activity.get()?.supportFragmentManager
        val model : BottomMessageModel?
        model = BottomMessageModel(
            title =  activity.get()?.getString(R.string.kycreg_60_info),
            message = null,
            hasSpanned = null,
            firstBtnPair = null,
            secondBtnPair = null,
            collapsedAction = bottomSheetCollapseAction,
        )

        val myActivity = activity.get() ?: return
        userSuspensionFragment = BottomMessageFragment.showAsJob(myActivity, model, JobsSpecs.KycRegPopUpDialog60.priority, JobsSpecs.KycRegPopUpDialog60.pID, JobsSpecs.KycRegPopUpDialog60.toString())
        fairJobScheduler.insertJob(userSuspensionFragment as VelbetecJob)
        isSuspendAlertVisible = true
    }

    /**
     * A single withdrawal button rendered with the SELF_EXCLUSION button type; collapsing logs
     * out.
     */
    private  fun showSelfExclusionDialog() {
        val fm: FragmentManager? = activity.get()?.supportFragmentManager
        val model : BottomMessageModel?
        model = BottomMessageModel(
            title =  activity.get()?.getString(R.string.self_exclusion_popup_text),
            message = null,
            hasSpanned = null,
            firstBtnPair =  Pair(activity.get()?.getString(R.string.self_exclusion_withdrawal), withDrawActionFromSelExclusion),
            secondBtnPair = null,
            singleButtonType = SingleButtonType.SELF_EXCLUSION,
            collapsedAction = bottomSheetCollapseAction,
        )

        val myActivity = activity.get() ?: return
        userSeldExclusionFragment = BottomMessageFragment.showAsJob(myActivity, model, JobsSpecs.SelfExculsionPopUpDialog.priority, JobsSpecs.SelfExculsionPopUpDialog.pID, JobsSpecs.SelfExculsionPopUpDialog.toString() )
        fairJobScheduler.insertJob(userSeldExclusionFragment as VelbetecJob)
        isSuspendAlertVisible = true
    }

    /**
     * Guards against a duplicate forced sheet and against any sheet already queued by this class.
     */
    private fun showForcedTransitionDialog() {
        if (userForcedTranstionFragment != null) {
            return
        }
        if (isSuspendAlertVisible) {
            return
        }

        val fm: FragmentManager? = activity.get()?.supportFragmentManager
        val model : BottomMessageModel?
        val supportText = activity.get()?.getString(R.string.support_title)
        // The support title is formatted into the disagreement text, then wrapped as a
        // SpannableString.
        val spannedString = activity.get()?.getString(R.string.dont_agry_title, supportText)
        val spannable = SpannableString(spannedString)
        // The title is the transition message formatted with the terms and privacy texts;
        // handleTransitionSpannedActions passes the resource ids of those same strings.
        val transitionMainTitle = activity.get()?.run { getString(R.string.transition_terms_msg, getString(R.string.trans_new_terms), getString(R.string.trans_privacy_policy)) }
        val transitionSpanActions = handleTransitionSpannedActions()
        val transitionSaveActionSecond = Pair(activity.get()?.getString(R.string.save_terms_trans), saveAction)
        // Passed as extraInfo: the spannable text, the support title and a callback that opens the
        // support screen if the activity still exists.
        val spannableData: Triple<SpannableString?, String?, (Unit) -> Unit> = Triple(spannable, supportText) {
            val myActivity = activity.get() ?: return@Triple
            ActivityRouter.gotoSupportScreen(myActivity)
        }

         model = BottomMessageModel(
            title = transitionMainTitle,
            message = null,
            hasSpanned = transitionSpanActions,
            secondBtnPair = transitionSaveActionSecond,
            collapsedAction = bottomSheetCollapseAction,
            extraInfo = spannableData
        )

        val myActivity = activity.get() ?: return
        userForcedTranstionFragment = BottomMessageFragment.showAsJob(myActivity, model, JobsSpecs.ForceTransitionPopUpDialog.priority, JobsSpecs.ForceTransitionPopUpDialog.pID, JobsSpecs.ForceTransitionPopUpDialog.toString())

        // Dismissal with second false logs out. With second true, the stored suspension reason
        // decides: KYCREG keeps the session, any other non-empty reason logs out, and no reason
        // does nothing.
        userForcedTranstionFragment!!.onDismissCallback {
            if(it.second == false) {
                bottomSheetCollapseAction(Unit)
            } else if(NoviAccountStorage.shared.suspensionReason == SuspensionReason.KYCREG.type) {
                // a KYC registration suspension keeps the session
            }else if (!NoviAccountStorage.shared.suspensionReason.isNullOrEmpty()) {
                bottomSheetCollapseAction(Unit)
            }
        }
        // The dismiss callback is attached before the job is inserted.
        fairJobScheduler.insertJob(userForcedTranstionFragment as VelbetecJob)
        isSuspendAlertVisible = true
    }

    /**
     * The optional transition offers ask later and save; collapsedAction is null, so collapsing
     * this sheet does not log out.
     */
    private fun showHasTransitionDialog() {
        if (userHasTransitionFragment != null) {
            return
        }
        if (isSuspendAlertVisible) {
            return
        }
        val fm: FragmentManager? = activity.get()?.supportFragmentManager
        val model : BottomMessageModel?
        val transitionMainTitle = activity.get()?.run { getString(R.string.transition_terms_msg, getString(R.string.trans_new_terms), getString(R.string.trans_privacy_policy)) }
        val transitionSpanActions = handleTransitionSpannedActions()
        val transitionSingleAction = Pair(activity.get()?.getString(R.string.ask_later_trans), askLaterAction)
        val transitionSaveActionSecond = Pair(activity.get()?.getString(R.string.save_terms_trans), saveActionSecondTransition)


        model = BottomMessageModel(
            title = transitionMainTitle,
            firstBtnPair = transitionSingleAction,
            hasSpanned = transitionSpanActions,
            secondBtnPair = transitionSaveActionSecond,
            collapsedAction = null,
        )

        val myActivity = activity.get() ?: return
        userHasTransitionFragment = BottomMessageFragment.showAsJob(myActivity,model, JobsSpecs.TransitionPopUpDialog.priority, JobsSpecs.TransitionPopUpDialog.pID,JobsSpecs.TransitionPopUpDialog.toString())
        fairJobScheduler.insertJob(userHasTransitionFragment as VelbetecJob)
        isSuspendAlertVisible = true
    }

    /**
     * Returns the message resource id paired with the terms and privacy-policy ids, e.g.
     * (transition_terms_msg, (trans_new_terms, trans_privacy_policy)).
     */
    private fun handleTransitionSpannedActions(): Pair<Int, Pair<Int, Int>> {
        val transitionSpanDataSecond = Pair(R.string.trans_new_terms, R.string.trans_privacy_policy)
        return Pair(R.string.transition_terms_msg, transitionSpanDataSecond)
    }

    /**
     * Dismisses the sheet, postpones the transition and refetches the session with an empty
     * completion.
     */
    private val askLaterAction: (BottomMessageFragment) -> Unit = {
        it.safeDismiss()
        transitionViewModel.postponeTransition()
        userViewModel.fetchSession { }
    }

    /**
     * The observer is registered before acceptTransition is sent so the response reaches it; a
     * true response resets the transition state and dismisses the sheet. Without a lifecycle
     * owner, neither happens.
     */
    private val saveAction: (BottomMessageFragment) -> Unit = saveAction@{ fragment ->
        val myActivity = activity.get() ?: return@saveAction
        myActivity.lifecycleOwner()?.let {
            transitionViewModel.observeTransitionResponse(it, {
                if (it == true) {
                    userViewModel.resetTransition()
                    fragment.safeDismiss()
                }
            })
            transitionViewModel.acceptTransition()
        }
    }

    /**
     * Same accept flow as saveAction, but a true response only dismisses the sheet and does not
     * call resetTransition.
     */
    private val saveActionSecondTransition: (BottomMessageFragment) -> Unit = saveActionSecondTransition@{ fragment ->
        val myActivity = activity.get() ?: return@saveActionSecondTransition
        myActivity.lifecycleOwner()?.let {
            transitionViewModel.observeTransitionResponse(it, {
                if (it == true) {
                    fragment.safeDismiss()
                }
            })
            transitionViewModel.acceptTransition()
        }
    }
}
