/*
 * Keeps pending jobs in a red-black tree and runs whichever job the tree's max() returns, through
 * the shared singleton. Each insert or delete replaces the tree, updates the pid-to-priority map
 * and rebalances. A started job reports back through jobStateCallBack: a finished state deletes
 * that job, or the interrupt wrapper it triggered, and STATE_FINISHED_START_NEXT then starts the
 * new maximum. Interrupts are wrapped with a priority one above the current maximum's, and
 * startNextJob does nothing when that maximum is already the running job.
 */
package novi.norbevel.library.JobManager

import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJobScheduler
import novi.norbevel.library.algorithms.RedBlackTree
import novi.norbevel.library.algorithms.Tree

class FairJobScheduler : VelbetecJobScheduler{

    companion object {
        val shared : FairJobScheduler = FairJobScheduler()
    }

    /**
     * Job last handed to jobStart; startNextJob compares it with the tree's maximum so the same
     * job is not started twice.
     */
    private var alreadyRunningJob : VelbetecJob? = null
    /**
     * Priority of the job started last (null on an empty tree); the interrupt-deleting methods use
     * it, or 0, with a pID to build the job to delete.
     */
    private var currentJbPriority : Int? = null
    private var tree : RedBlackTree<VelbetecJob> = RedBlackTree.emptyTree()
    private val interruptJobs = arrayListOf<InterruptJob>()

    /**
     * pid to priority for each inserted job; the pid is removed on delete.
     */
    private val jobsSpecs = mutableMapOf<Int, Int>()
    private val jobStateCallBack : ((Pair<JobStateEnum, VelbetecJob>) -> Unit) = { data ->
        val jse = data.first
        val job = data.second

        if(jse == JobStateEnum.STATE_FINISHED || jse == JobStateEnum.STATE_FINISHED_START_NEXT) {
            if(interruptJobs.isEmpty()) {
                deleteJob(job)
                if(jse == JobStateEnum.STATE_FINISHED_START_NEXT) startNextJob()
            }
            else interruptJobs.find {it.triggerJob == job}?.run {
                deleteJob(this)
                interruptJobs.remove(this)
                if(jse == JobStateEnum.STATE_FINISHED_START_NEXT) startNextJob()
            } ?: run {
                deleteJob(job)
                if(jse == JobStateEnum.STATE_FINISHED_START_NEXT) startNextJob()
            }
        }
    }

    override fun fireJobs() {
        startNextJob()
    }

    override fun insertJob(job: VelbetecJob) {
        tree = tree.insert(job)
        jobsSpecs[job.pid] = job.priority
        reorderJob()
    }

    override fun deleteJob(job: VelbetecJob) {
        // delete returns null in some cases; the current tree is kept then.
        tree = tree.delete(job) ?: tree
        jobsSpecs.remove(job.pid)
        reorderJob()
    }

    override fun reorderJob() {
        (tree as? Tree<VelbetecJob>)?.balance()?.let {
            tree = it
        }
    }

    override fun interruptJob(job : VelbetecJob) {
        // Wrap the job with a priority above the current maximum so it runs next
        val maxPriority = tree.max()?.priority ?: 0
        val interruptJob = InterruptJob(job, maxPriority + 1)
        interruptJobs.add(interruptJob)
        insertJob(interruptJob)
    }

    fun clearAllJobs() {
        tree = RedBlackTree.emptyTree()
    }

    fun deleteJob(priority : Int, pID : Int) {
        deleteJob(JobWrapper(priority, pID))
    }

    fun deleteJobAndStartNext(priority: Int, pID : Int) {
        deleteJob(priority, pID)
        startNextJob()
    }

    fun deleteInterruptJobAndStartNext(pID: Int) {
        deleteJob(currentJbPriority ?: 0, pID)
        startNextJob()
    }

    fun deleteInterruptJob(pID: Int) {
        deleteJob(currentJbPriority ?: 0, pID)
    }

    fun getAllpIDs() = jobsSpecs.keys

    fun getPriorityOfpID(pID: Int) = jobsSpecs[pID]

    private fun startNextJob() {
        tree.max().let {

            if (alreadyRunningJob == it && alreadyRunningJob != null) return
            currentJbPriority = it?.priority
            alreadyRunningJob = it
            it?.jobStart(jobStateCallBack)

        }
    }
}
