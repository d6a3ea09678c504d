/*
 * Builds the totals screen data as a list that starts with one title header, followed by one row
 * per league group. It returns that list together with the total-player object and the
 * informative-text block. Group rows carry published and total question counts as three separate
 * spannable parts.
 */
package norbevel.novi.sportsbook.data_factories

import android.text.SpannableString

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueInfoTotals
import norbevel.novi.sportsbook.models.novileague.NovileagueTitleTotals
import norbevel.novi.sportsbook.models.novileague.NovileagueTotalLocal

import novi.norbevel.library.sportsbook.internal.models.novileague.NoviLeagueTotals
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer

class NoviLeagueTotalsDataFactory {
    fun manageTotals(data: NoviLeagueTotals?): Triple<List<Any>, TotalPlayer?, NovileagueInfoTotals> {

        // A null day becomes the string "null" through toString.
        val totalsInfo = NovileagueInfoTotals(
            data?.totalsInformativeText?.day.toString(),
            data?.totalsInformativeText?.month,
            data?.totalsInformativeText?.title,
            data?.totalsInformativeText?.subtitle
        )

        val list = arrayListOf<Any>()
        val titleHeader = NovileagueTitleTotals(R.string.plain_score, R.string.champion, R.string.seasons)
        list.add(titleHeader)

        data?.groups?.forEach { element ->
            // create spannable for questions
            val firstSectionQuestions = SpannableString(element.publishedQuestionsCount.toString())
            val firstSectionQuestions2 = SpannableString("/")
            val firstSectionQuestions3 = SpannableString(element.totalQuestionsCount.toString())

            val localTotal = NovileagueTotalLocal(
                element.sysname,
                element.player?.correctPredictions.toString(),
                element.icon, element.caption.addSpaceCharacter(), element.id,
                firstSectionQuestions, firstSectionQuestions2, firstSectionQuestions3
            )

            list.add(localTotal)
        }
        return Triple(list, data?.totalPlayer, totalsInfo)
    }

    /**
     * Appends one trailing space to the group caption before it is stored on the row.
     */
    private fun String.addSpaceCharacter(): String = this.plus(" ")
}
