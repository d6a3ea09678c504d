/*
 * Turns limit and logout events from UserViewModel into top pop-ups and, for limits and session
 * time, warning log entries. Each public method asks the view model to observe one stream with the
 * activity's lifecycle owner. Each emission is mapped to a title and text from string resources
 * and handed to the injected pop-up action. Deposit, time and loss limits share
 * showLimitNotification, which picks the wording by reached step and limit type. Session time and
 * forced logout have their own handlers.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.models.enums.LimitType
import norbevel.novi.sportsbook.models.limits.LimitNotification24SessionModel
import norbevel.novi.sportsbook.models.limits.LimitNotificationModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.lifecycleOwner
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import novi.norbevel.library.account.models.LogWarningsModel

/**
 * The activity is held weakly and read again with get() at every use, so once it is collected each
 * lookup yields null. If showTopUpAction is null, every pop-up becomes a no-op, but limit and
 * session logging still runs.
 */
class LimitsReachedConformerImpl(
    private val activity: WeakReference<FragmentActivity>,
    val userViewModel: UserViewModel,
    private val showTopUpAction: ((TopPopUpModel) -> Unit?)?
) : LimitsReachedConformer {

    override fun showDepositLimit() {
        showDepositLimitPopUp()
    }

    override fun showTimeLimit() {
        showTimeLimitPopUp()
    }

    override fun showStopLossLimit() {
        showLossLimitPopUp()
    }

    override fun showTimeReached() {
        handleSessionTimeReached()
    }

    override fun showSystemLogoutMessage() {
        handleSystemLogout()
    }

    private fun showDepositLimitPopUp() {
        userViewModel.run {
            // Nothing is registered unless the activity is still alive and yields a lifecycle
            // owner.
            activity.get()?.lifecycleOwner()?.let { owner ->
                observeDepositLimitNotification(owner) {
                    // The deposit stream delivers a single notification, while the time and loss
                    // streams deliver a list that is handled item by item.
                    showLimitNotification(it, LimitType.DEPOSIT_LIMIT.type)
                }
            }
        }
    }

    private fun showTimeLimitPopUp() {
        userViewModel.run {
            activity.get()?.lifecycleOwner()?.let { owner ->
                observeTimeLimitsNotification(owner) { data ->
                    data?.limits?.forEach { limit ->
                        showLimitNotification(limit, LimitType.TIME_LIMIT.type)
                    }
                }
            }
        }
    }

    private fun showLossLimitPopUp() {
        userViewModel.run {
            activity.get()?.lifecycleOwner()?.let { owner ->
                observeLossLimitNotification(owner) { data ->
                    data?.limits?.forEach { limit ->
                        showLimitNotification(limit, LimitType.STOP_LOSS_LIMIT.type)
                    }
                }
            }
        }
    }

    private fun handleSessionTimeReached() {
        userViewModel.run {
            activity.get()?.lifecycleOwner()?.let { owner ->
                observeSessionTimeReached(owner) { data ->
                    data ?: return@observeSessionTimeReached
                    showSessionTimeReached(data)
                }
            }
        }
    }

    /**
     * Always shows a 15000 ms pop-up, even when the step is neither 80.0 nor 100.0 and both texts
     * are therefore null, and then logs the step.
     */
    private fun showSessionTimeReached(data: LimitNotification24SessionModel) {

        val (sessionTitle, sessionInfo) = getSessionTimeTitleAndInfo(data)
        showPoPUp(
            TopPopUpModel(
                infoTitle = sessionTitle,
                infoText = sessionInfo,
                hasArrowImage = true,
                displayTimeInMillis = 15000L
            )
        )
        // Chains the three function-returning helpers: a step of 80.0 becomes "Session Limit
        // reached notification 80 %", is wrapped in a LogWarningsModel and is passed to
        // logWarnings.
        createSessionLogMessage()(data.sessionInfo.reachedStep).let(createLogModel()).let(
            logWarningMessage())
    }

    private fun showLimitNotification(data: LimitNotificationModel? , type:String) {

        // The Double step is matched exactly, so only 80.0 and 100.0 show a pop-up. Any other
        // value, or null data, shows none.
        when (data?.reachedStep) {
            100.0 -> showUserLimitNotificationTopUp(type, getTitleAndInfo100(data, type))
            80.0 -> showUserLimitNotificationTopUp(type, getTitleAndInfo80(data, type))
        }

        // Logging runs on every call, whether or not a pop-up was shown. With null data the step
        // interpolates as "null", giving for example "Loss Limit reached notification null %".
        createLimitLogMessage()(type, data?.reachedStep).let(createLogModel()).let(
            logWarningMessage())
    }

    /**
     * toInt() truncates, so a step of 80.9 logs as 80. An unrecognised type yields null, which
     * still reaches logWarnings as a model whose error is null.
     */
    private fun createLimitLogMessage(): (String, Double?) -> String? = { limitType, reachedStep->
        when (limitType) {
            LimitType.DEPOSIT_LIMIT.type ->
                "Deposit Limit reached notification ${reachedStep?.toInt()} %"
            LimitType.TIME_LIMIT.type ->
                "Deposit Limit reached notification ${reachedStep?.toInt()} %"
            LimitType.STOP_LOSS_LIMIT.type ->
                "Loss Limit reached notification ${reachedStep?.toInt()} %"
            else -> null
        }
    }

    private fun createSessionLogMessage(): (Double?) -> String = { reachedStep->
        "Session Limit reached notification ${reachedStep?.toInt()} %"
    }

    private fun createLogModel(): (String?) -> LogWarningsModel = { message->
         LogWarningsModel(error = message)
    }

    /**
     * The final stage of each log chain, forwarding the built model to the view model.
     */
    private fun logWarningMessage(): (LogWarningsModel) -> Unit = { message->
        userViewModel.logWarnings(message)
    }

    /**
     * Strings are resolved through the weak activity, so either half is null once the activity is
     * gone. Steps other than 80.0 and 100.0 give (null, null).
     */
    private fun getSessionTimeTitleAndInfo(data: LimitNotification24SessionModel):   Pair<String?,String?>{
        return when (data.sessionInfo.reachedStep) {
            80.0 -> {
                Pair(
                    activity.get()?.getString(R.string.session_time_reached_80_title),
                    activity.get()?.getString(R.string.session_time_reached_80_info)
                )
            }
            100.0 -> {
                Pair(
                    activity.get()?.getString(R.string.session_time_reached_100_title),
                    activity.get()?.getString(R.string.session_time_reached_100_info)
                )
            }
            else -> {
                Pair<String?, String?>(null, null)
            }
        }
    }

    /**
     * All three known types build the same pop-up, shown for 15000 ms, whose info text opens with
     * its arrow. An unrecognised type shows nothing.
     */
    private fun showUserLimitNotificationTopUp(
        limitType: String,
        pair: Pair<String?, String?>
    ) {
        val (title, info) = pair
        when (limitType) {
            LimitType.TIME_LIMIT.type -> {
                showPoPUp(
                    TopPopUpModel(
                        infoTitle = title,
                        infoText = info,
                        hasArrowImage = true,
                        displayTimeInMillis = 15000L
                    )
                )
            }
            LimitType.DEPOSIT_LIMIT.type -> {
                showPoPUp(
                    topPopUpModel = TopPopUpModel(
                        infoTitle = title,
                        infoText = info,
                        hasArrowImage = true,
                        displayTimeInMillis = 15000L
                    )
                )
            }
            LimitType.STOP_LOSS_LIMIT.type -> {
                showPoPUp(
                    topPopUpModel = TopPopUpModel(
                        infoTitle = title ,
                        infoText = info,
                        hasArrowImage = true,
                        displayTimeInMillis = 15000L
                    )
                )
            }
        }
    }

    private fun getTitleAndInfo100(  limitNotification: LimitNotificationModel?,
                                     limitType: String):  Pair<String?,String?>{
        // For loss and deposit limits, the literal text "%1s" in the title is replaced by the raw
        // Double step, and in the info by limitPeriod. This is plain text replacement, not
        // String.format, so a step of 100.0 appears as "100.0". A null notification inserts
        // "null". Time-limit strings are used unchanged. Any other type gives (null, null).
        return when {
            limitType == LimitType.STOP_LOSS_LIMIT.type -> {
                val titleResId = R.string.limit_stop_100_title
                val infoResId = R.string.limit_stop_100_info
                Pair(activity.get()?.getString(titleResId)
                    ?.replace("%1s", "${limitNotification?.reachedStep}"),
                    activity.get()?.getString(infoResId)
                        ?.replace("%1s", "${limitNotification?.limitPeriod}"))
            }
            limitType == LimitType.DEPOSIT_LIMIT.type -> {
                val titleResId = R.string.limit_deposit_100_title
                val infoResId = R.string.limit_deposit_100_info
                Pair(activity.get()?.getString(titleResId)
                    ?.replace("%1s", "${limitNotification?.reachedStep}"),
                    activity.get()?.getString(infoResId)
                        ?.replace("%1s", "${limitNotification?.limitPeriod}"))
            }
            limitType == LimitType.TIME_LIMIT.type ->  {
                val titleResId = R.string.limit_time_100_title
                val infoResId = R.string.limit_time_100_info
                Pair(activity.get()?.getString(titleResId),
                    activity.get()?.getString(infoResId))
            }
            else -> {
                Pair<String?, String?>(null, null)
            }
        }
    }

    private fun getTitleAndInfo80(  limitNotification: LimitNotificationModel?,
                                     limitType: String):Pair<String?,String?>{
        // Same shape as getTitleAndInfo100 but with the 80 % resources, so a step of 80.0 is
        // inserted as "80.0".
        return when {
            limitType == LimitType.STOP_LOSS_LIMIT.type -> {
                val titleResId = R.string.limit_stop_80_title
                val infoResId = R.string.limit_stop_80_info
                Pair(activity.get()?.getString(titleResId)
                    ?.replace("%1s", "${limitNotification?.reachedStep}"),
                    activity.get()?.  getString(infoResId)
                        ?.replace("%1s", "${limitNotification?.limitPeriod}"))
            }

            limitType == LimitType.DEPOSIT_LIMIT.type -> {
                val titleResId = R.string.limit_deposit_80_title
                val infoResId = R.string.limit_deposit_80_info
                Pair(activity.get()?.getString(titleResId)
                    ?.replace("%1s", "${limitNotification?.reachedStep}"),
                    activity.get()?.getString(infoResId)
                        ?.replace("%1s", "${limitNotification?.limitPeriod}"))
            }
            limitType == LimitType.TIME_LIMIT.type -> {
                val titleResId = R.string.limit_time_80_title
                val infoResId = R.string.limit_time_80_info
                Pair(activity.get()?.getString(titleResId),
                    activity.get()?.getString(infoResId))
            }
            else -> {
                Pair<String?, String?>(null, null)
            }
        }
    }

    /**
     * Does nothing when no action was supplied. Whatever the action returns is ignored.
     */
    private fun showPoPUp(topPopUpModel: TopPopUpModel) {
        showTopUpAction?.let {
            it(
                topPopUpModel
            )
        }
    }

    private fun handleSystemLogout() {
        userViewModel.run {
            activity.get()?.lifecycleOwner()?.let { owner ->
                observeForcedPlayerLogout(owner) {
                    // Only an emission of true acts. False or null is ignored.
                    if (it == true) {
                        showPoPUp(
                            TopPopUpModel(
                                infoTitle = activity.get()?.getString(R.string.forced_logout_message),
                                infoText = null,
                                hasArrowImage = false,
                                displayTimeInMillis = 20000L
                            )
                        )

                        // Log out before the popup countdown runs out
                        Timer().schedule(object : TimerTask() {
                            // Runs on the Timer's own background thread, not the main thread. Each
                            // true emission creates a new Timer. Scheduling at 18000 ms against
                            // the 20000 ms pop-up leaves 2 s of it on screen at logout.
                            override fun run() {
                                userViewModel.systemLogout()
                            }

                        }, 18000)
                    }
                }
            }
        }
    }
}
