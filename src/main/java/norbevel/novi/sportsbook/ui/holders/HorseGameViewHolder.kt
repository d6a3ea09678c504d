/*
 * Shows one horse race row with time, distance, conditions, prize and a current-race marker. A tap
 * on the row's container either passes the race id to dropDownAction or, when no action was
 * supplied, opens the event screen. bind stores the HorseGame in localData, and the click listener
 * set up in init reads it later. Because of that, a tap before the first bind does nothing.
 */
package norbevel.novi.sportsbook.ui.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.HorseGame
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class HorseGameViewHolder(
    itemView: View,
    dropDownAction: ((Int) -> Unit)? = null
) : AbstractViewHolder(itemView) {

    /**
     * Set only by bind; while it is null the container click is ignored.
     */
    private var localData: HorseGame? = null

    private val txtGameTime = itemView.findViewById<TextView>(R.id.horse_game_time)
    private val txtGameDistance = itemView.findViewById<TextView>(R.id.horse_game_distance)
    private val txtGameConditions = itemView.findViewById<TextView>(R.id.horse_game_conditions)
    private val txtGamePrize = itemView.findViewById<TextView>(R.id.horse_game_prize)

    init {
        itemView.findViewById<View>(R.id.horse_game_cnt)?.setOnClickListener {
            localData?.apply {
                // Without a drop-down action, open the event screen directly
                if (dropDownAction == null) {
                    (itemView.context as? FragmentActivity)?.also { activity ->
                        ActivityRouter.gotoEventScreen(
                            activity,
                            this
                        )
                    }
                } else {
                    // Inside apply, id refers to the bound HorseGame's id.
                    dropDownAction.invoke(id)
                }
            }
        }
    }

    override fun bind(data: LocalModel) {

        if (data is HorseGame) {
            localData = data
            txtGameTime?.text = data.timeStr
            txtGameDistance?.text = data.distance

            // The prize view is shown only for a non-empty prize and removed from layout
            // otherwise.
            if (data.prize.isNotEmpty()) {
                txtGamePrize.text = data.prize
                txtGamePrize.visibility = View.VISIBLE
            } else {
                txtGamePrize.visibility = View.GONE
            }

            // The conditions text gets the prize appended on a new line. For example, conditions
            // "Flat" and prize "1000" give "Flat\n1000", while an empty prize leaves just "Flat".
            if (TextUtils.isEmpty(data.prize)) {
                txtGameConditions?.text = data.conditions
            } else {
                txtGameConditions?.text = data.conditions + "\n" + data.prize
            }

            // Both branches set visibility, so a recycled row never keeps the marker from a
            // previous race.
            if (data.isCurrentSelected) {
                itemView.findViewById<View>(R.id.viewCurrentMatchIndicator)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.viewCurrentMatchIndicator)?.visibility = View.GONE
            }
        }
    }
}
