/*
 * Converts player history records into flat lists of recycler view items. The array overload adds
 * a plain header and then one PlayerHistoryLocal per record. The challenge overload adds a header,
 * then a primary section built by manageScore and a secondary section built by manageScorer, and
 * each section gets its own header only when its list is non-empty. Empty input gives only a
 * NoDataHistoryModel. Captions and prediction names are split on "-" into rough and regular
 * halves.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.PlayerHistoryLocal
import norbevel.novi.sportsbook.models.local.PlayerHistoryPrimaryLocal
import norbevel.novi.sportsbook.models.novileague.HistoryHeaderModel
import norbevel.novi.sportsbook.models.novileague.HistoryHeaderModelPlain
import norbevel.novi.sportsbook.models.novileague.HistoryHeaderScorerModel
import norbevel.novi.sportsbook.models.novileague.HistoryPlainHeader
import norbevel.novi.sportsbook.models.novileague.NoDataHistoryModel
import novi.norbevel.library.sportsbook.internal.models.novileague.PlayerHistory
import novi.norbevel.library.sportsbook.internal.models.novileague.PlayerHistoryChallenge

/**
 * Use to convert the recycler items from the server (or local ones)
 * to the ones used in the view
 */
class HistoryQuestionDataFactory() {
    /**
     * used to process the player history recycler view
     */
    fun manageUserHistory(playerHistoryData: Array<PlayerHistory>): List<Any> {
        val result = mutableListOf<Any>()
        // Empty input gets no header, only the no-data item, so the list always has at least one
        // entry.
        if (playerHistoryData.isEmpty()) {
            result.add(NoDataHistoryModel())
            return result
        }

        result.add(HistoryHeaderModelPlain(R.string.novileague_users_answers))


        // Gives each record its zero-based position, not counting the header; for example, the
        // third record gets orderInList 2.
        var count = 0

        playerHistoryData.forEach {

            // For example, "2-1" splits into rough "2" and regular "1", and getOrNull gives null
            // when there is no dash. Unlike manageScore, the parts are not trimmed here.
            val newPlayerHistory = it.caption?.split("-")

            val splitCorrectResult =  it.predictionInfo?.predictionName?.split("-")



            // This overload has no user answer, so both user prediction fields and currentQuestion
            // are always null.
            result.add(
                PlayerHistoryLocal(
                    orderInList = count,
                    questionId = it.questionId,
                    questionDescription = it.name,
                    rough = newPlayerHistory?.getOrNull(0),
                    regular = newPlayerHistory?.getOrNull(1),
                    dateOfQuestion = it.predictionInfo?.createdDate,
                    timeOfQuestion = it.predictionInfo?.createdTime,
                    correctPredictionRough = splitCorrectResult?.getOrNull(0),
                    correctPredictionRegular =  splitCorrectResult?.getOrNull(1),
                    userPredictionRough = null,
                    userPredictionRegular = null,
                    outcome = it.predictionInfo?.result,
                    currentQuestion = null
                )
            )


            count++
        }

        return result
    }

    fun manageUserHistory(playerHistoryData: PlayerHistoryChallenge): List<Any> {
        val result = mutableListOf<Any>()
        // The no-data item is used only when both lists are empty; if just one is empty, only that
        // section and its header are left out.
        if (playerHistoryData.secondaryHistory.isEmpty() && playerHistoryData.totalPrimaryHistory.isEmpty()) {
            result.add(NoDataHistoryModel())
            return result
        }

        result.add(HistoryPlainHeader(R.string.novileague_users_answers))

        if (playerHistoryData.totalPrimaryHistory.isNotEmpty()) {
            result.add(HistoryHeaderModel(R.string.novileague_primary_best_player))
        }

        // The index comes from the raw list, so null entries are skipped but still use up a
        // number: with a null at index 1, the items get 0 and 2.
        playerHistoryData.totalPrimaryHistory.forEachIndexed { i, it ->
            if (it != null) {
                result.add(manageScore(i)(it))
            }
        }

        if (playerHistoryData.secondaryHistory.isNotEmpty()) {
            // When period is null, the header gets 1.
            result.add(HistoryHeaderScorerModel(R.string.novileague_secondary_best_player,playerHistoryData.period ?: 1))
        }

        playerHistoryData.secondaryHistory.forEachIndexed { i, it ->
            if (it != null) {
                result.add(manageScorer(i)(it))
            }
        }

        return result
    }




    /**
     * Returns a function that captures index, so the caller applies it to each record. The caption
     * and the user's answer (correctPredictionName) are trimmed after splitting; the correct
     * prediction halves are not.
     */
    private fun manageScore(index:Int?) : (PlayerHistory) -> PlayerHistoryLocal = {
        val newPlayerHistory = it.caption?.split("-")
        val correctPredictionResult = it.predictionInfo?.predictionName?.split("-")
        val correctPredictionUserAnswerResult = it.predictionInfo?.correctPredictionName?.split("-")

        PlayerHistoryLocal(
                orderInList = index,
                questionId = it.questionId,
                questionDescription = it.name,
                rough = newPlayerHistory?.getOrNull(0)?.trim(),
                regular = newPlayerHistory?.getOrNull(1)?.trim(),
                dateOfQuestion = it.predictionInfo?.createdDate,
                timeOfQuestion = it.predictionInfo?.createdTime,
                correctPredictionRough = correctPredictionResult?.getOrNull(0),
                correctPredictionRegular = correctPredictionResult?.getOrNull(1),
                userPredictionRough = correctPredictionUserAnswerResult?.getOrNull(0)?.trim(),
                userPredictionRegular = correctPredictionUserAnswerResult?.getOrNull(1)?.trim(),
                outcome = it.predictionInfo?.result)
    }


    /**
     * Only the caption is split here. The correct prediction is taken whole from
     * predictionInfo.caption, and there are no user answer fields.
     */
    private fun manageScorer(index:Int?) : (PlayerHistory) -> PlayerHistoryPrimaryLocal = {
        val newPlayerHistory = it.caption?.split("-")
        PlayerHistoryPrimaryLocal(
                orderInList = index,
                questionId = it.questionId,
                questionDescription = it.name,
                rough = newPlayerHistory?.getOrNull(0)?.trim(),
                regular = newPlayerHistory?.getOrNull(1)?.trim(),
                dateOfQuestion = it.predictionInfo?.createdDate,
                timeOfQuestion = it.predictionInfo?.createdTime,
                correctPredictionRough = it.predictionInfo?.caption,
                outcome = it.predictionInfo?.result)

    }



}
