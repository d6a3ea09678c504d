/*
 * Supplies the list with question rows: it inflates the question layout, builds an
 * ActiveQuestionViewHolder that receives the four callbacks, and hands each model to that holder's
 * bind.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal

/**
 * The score-selection, prediction and bet-slip callbacks are passed unchanged to every holder this
 * binder creates.
 */
class NoviLeagueMainQuestionBinder(
    private val selectionFirstScore: (res: Pair<Int?, String>) -> Unit,
    private val selectionSecondScore: (res: Pair<Int?, String>) -> Unit,
    private val placePredictionAction: (eventId: Int) -> Unit,
    private val placeToBetSlip: (res: Pair<Int?, Int>) -> Unit
) : BaseItemViewBinder<QuestionModelMultipleLocal, ActiveQuestionViewHolder>(
    QuestionModelMultipleLocal::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return ActiveQuestionViewHolder(
            view,
            selectionFirstScore,
            selectionSecondScore,
            placePredictionAction,
            placeToBetSlip
        )
    }

    override fun bindViewHolder(model: QuestionModelMultipleLocal, viewHolder: ActiveQuestionViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Because every pair matches as the same item and the next check always reports changed
     * contents, each matched row is rebound on every list update, even when its question is
     * unchanged.
     */
    override fun areItemsTheSame(
        oldItem: QuestionModelMultipleLocal,
        newItem: QuestionModelMultipleLocal
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: QuestionModelMultipleLocal,
        newItem: QuestionModelMultipleLocal
    ): Boolean = false

    /**
     * The layout id doubles as the view type and the resource inflated in createViewHolder.
     */
    override fun getItemType(): Int = R.layout.holder_layout_question_euro_item
}
