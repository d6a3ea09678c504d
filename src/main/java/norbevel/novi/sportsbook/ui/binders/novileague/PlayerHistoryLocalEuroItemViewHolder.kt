/*
 * Fills one past-prediction row: the two opponent names, the predicted score for each, the actual
 * result for each and a result badge, on a background chosen by the model.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LocalHistoryQuestionEuro

class PlayerHistoryLocalEuroItemViewHolder(val view: View) :
    BaseItemViewHolder<LocalHistoryQuestionEuro>(view) {

    override fun bind(data: LocalHistoryQuestionEuro) {
        // Without a background in the model the row gets the plain white-border shape, so a reused
        // row doesn't keep an earlier highlight.
        itemView.findViewById<LinearLayout>(R.id.itemSinglePredictionLinear).setBackgroundResource(data.background ?: R.drawable.shape_white_border_plain)
        itemView.findViewById<TextView>(R.id.opponentFirst).text = data.opponentFirstCaption
        itemView.findViewById<TextView>(R.id.opponentSecond).text = data.opponentSecondCaption

        itemView.findViewById<TextView>(R.id.opponentFirstPrediction).text = data.predictionFirstOpponent
        itemView.findViewById<TextView>(R.id.opponentSecondPrediction).text = data.predictionSecondOpponent

        itemView.findViewById<TextView>(R.id.opponentFirstResult).text = data.resultPredictionFirstOpponent
        itemView.findViewById<TextView>(R.id.opponentSecondResult).text = data.resultPredictionSecondOpponent

        // The badge is set as the image view's background, not its source drawable.
        itemView.findViewById<ImageView>(R.id.imgResult).setBackgroundResource(data.starBg)

    }
}
