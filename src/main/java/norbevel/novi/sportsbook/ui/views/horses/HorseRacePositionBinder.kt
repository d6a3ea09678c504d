/*
 * Draws one race-position cell as a flat card, applying caption, colors, enabled, selected and
 * alpha from a HorseRacePositionModel.
 */
package norbevel.novi.sportsbook.ui.views.horses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.databinding.HolderRacePositionViewBinding

class HorseRacePositionBinder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var binding = HolderRacePositionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        cardElevation = 0.0f
    }

    /**
     * Fallback for a null model: disables and deselects the card but leaves caption, colors and
     * alpha unchanged.
     */
    fun bind() {
        isEnabled = false
        isSelected = false
    }

    fun bind(data: HorseRacePositionModel?) {

        data?.let {
            isEnabled = it.isEnabled
            alpha = it.alpha
            binding.position.text = it.caption
            isSelected = it.isSelected
            // Colors are state-list resources, so card and caption follow the enabled and selected
            // flags set here.
            setCardBackgroundColor(ContextCompat.getColorStateList(context, it.backgroundColor))
            binding.position.setTextColor(ContextCompat.getColorStateList(context, it.captionColor))
        } ?: run {
            bind()
        }
    }
}
