/*
 * Declares only the scheduler contract; the queue order and how job states lead to the next start
 * belong to implementations.
 */
package norbevel.novi.sportsbook.utils.jobScheduler

/**
 * Keeps jobs ordered by priority and runs them one at a time.
 */
interface VelbetecJobScheduler {
    fun fireJobs()
    fun insertJob(job: VelbetecJob)
    fun deleteJob(job: VelbetecJob)
    fun reorderJob()

    /**
     * Runs the job ahead of all queued ones.
     */
    fun interruptJob(job: VelbetecJob)
}
