/*
 * Enumerates four job states: started, finished-start-next, finished and paused.
 */
package norbevel.novi.sportsbook.utils.jobScheduler

enum class JobStateEnum {
    STATE_STARTED,
    STATE_FINISHED_START_NEXT,
    STATE_FINISHED,
    STATE_PAUSED,

}
