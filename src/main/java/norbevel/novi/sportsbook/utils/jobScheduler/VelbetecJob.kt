/*
 * Sets the contract a scheduler drives: it calls jobStart with a state callback, and the job
 * stores that callback and reports STATE_STARTED through it. Later, jobFinished sends a finished
 * state back through the same stored callback. compareTo gives the ordering, so jobs can sit in
 * sorted collections.
 */
package norbevel.novi.sportsbook.utils.jobScheduler

/**
 * A job run by the job scheduler (pop-ups, sheets and dialogs shown one at a time). Jobs are
 * ordered by priority, then pid; the scheduler starts the highest first.
 */
interface VelbetecJob : Comparable<VelbetecJob> {
    val pid: Int
    val priority: Int

    /**
     * The scheduler's callback, kept from jobStart so the job can report when it finishes.
     */
    var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?

    /**
     * Reports the job as started; implementations show themselves after calling this.
     */
    fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        // The callback must be stored before the start is reported, because jobFinished reaches
        // the scheduler only through jobStateCallBackInst.
        jobStateCallBackInst = jobStateCallBack
        jobStateCallBack(Pair(JobStateEnum.STATE_STARTED, this))
    }

    /**
     * Reports the job as finished; with startNext the scheduler goes on to the next job.
     */
    fun jobFinished(startNext: Boolean = true) {
        // Before jobStart has run, the callback is null and this call does nothing.
        jobStateCallBackInst?.invoke(
            Pair(if (startNext) JobStateEnum.STATE_FINISHED_START_NEXT else JobStateEnum.STATE_FINISHED, this)
        )
    }

    /**
     * The comparison is ascending on priority, then on pid. Example: priority 2 with pid 5
     * compares below priority 2 with pid 7. Two jobs with equal priority and pid compare as 0, so
     * a sorted set keeps only one of them.
     */
    override fun compareTo(other: VelbetecJob): Int =
        compareValuesBy(this, other, { it.priority }, { it.pid })
}
