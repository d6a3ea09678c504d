/*
 * Renders the summary card of a collapsed bet. At bind time it builds one TextView per leg inside
 * a LinearLayout. Each line shows the prediction, followed by the odds only when the card is not
 * compact and the odds are non-empty, and all lines share the model's text colour. Items are
 * matched by their ordered list of prediction ids.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel

/**
 * Binds the summary card of a collapsed bet: one line per leg with its prediction and, unless the
 * card is compact, its odds.
 */
class BetSummaryBinder : BaseItemViewBinder<BetSummaryModel, BetSummaryBinder.BetSummaryViewHolder>(BetSummaryModel::class.java) {

    class BetSummaryViewHolder(view: View) : BaseItemViewHolder<BetSummaryModel>(view) {
        /**
         * The container is found once per holder; its children are rebuilt on every bind.
         */
        private val itemsLayout: LinearLayout = view.findViewById(R.id.summaryItemsLayout)

        override fun bind(data: BetSummaryModel) {
            // Holders are reused, so without this clearing the previous bet's lines would stay
            // above the new ones.
            itemsLayout.removeAllViews()
            // Resolved once, since every line uses the same colour.
            val color = ContextCompat.getColor(itemView.context, data.textColor)
            data.items.forEach { item ->
                itemsLayout.addView(TextView(itemView.context).apply {
                    // Prediction "1" with odds "2.10" gives "1 2.10" on a full card and "1" on a
                    // compact one; a null prediction with those odds gives " 2.10".
                    text = if (data.isCompact || item.odds.isNullOrEmpty()) item.prediction
                    else "${item.prediction.orEmpty()} ${item.odds}"
                    setTextColor(color)
                })
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSummaryViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: BetSummaryModel, viewHolder: BetSummaryViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_bet_summary

    /**
     * Same legs in the same order make the same item; a reordering counts as a different one.
     */
    override fun areItemsTheSame(oldItem: BetSummaryModel, newItem: BetSummaryModel): Boolean =
        oldItem.items.map { it.predictionId } == newItem.items.map { it.predictionId }

    override fun areContentsTheSame(oldItem: BetSummaryModel, newItem: BetSummaryModel): Boolean = oldItem == newItem
}
