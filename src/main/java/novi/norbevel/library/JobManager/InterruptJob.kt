/*
 * Wraps another job under a new priority and hands everything else to it. The pid and the stored
 * callback are read from and written to triggerJob, and jobStart calls triggerJob's jobStart. As a
 * result, the states reported through the callback carry triggerJob, not the wrapper, whenever
 * triggerJob reports with itself.
 */
package novi.norbevel.library.JobManager

import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob

/**
 * Runs triggerJob ahead of the queued jobs by giving it a higher priority. It keeps the pid of
 * triggerJob, and triggerJob reports its own state when it finishes.
 */
class InterruptJob(val triggerJob: VelbetecJob, override val priority: Int) : VelbetecJob {

    /**
     * The pid is the same as triggerJob's, so in compareTo only priority tells the two apart.
     */
    override val pid: Int get() = triggerJob.pid

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?
        get() = triggerJob.jobStateCallBackInst
        set(value) {
            triggerJob.jobStateCallBackInst = value
        }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        triggerJob.jobStart(jobStateCallBack)
    }
}
