/*
 * Adapts a lambda to the job contract.
 */
package novi.norbevel.library.JobManager

import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob

/**
 * A job made from a plain action. Without an action it only stands for the job with the same
 * priority and pid, e.g. to find that job when deleting it.
 */
class JobWrapper(
    override val priority: Int,
    override val pid: Int,
    private val action: (() -> Unit)? = null
) : VelbetecJob {

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    /**
     * Unlike the default jobStart, this one never reports STATE_STARTED. It stores the callback so
     * that jobFinished can report, then runs the action; a null action does nothing.
     */
    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        jobStateCallBackInst = jobStateCallBack
        action?.invoke()
    }
}
