/*
 * Shows one league tab through view binding, either the league name with its image or a per-day
 * label. bind chooses which set of views is visible and makes a click anywhere on the tab report
 * the league's sysname.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import norbevel.novi.sportsbook.databinding.ViewNovileagueLeagueTabBinding
import norbevel.novi.sportsbook.utils.extensions.load

class NoviLeagueCustomLeague @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewNovileagueLeagueTabBinding

    init {
        binding = ViewNovileagueLeagueTabBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(
            league: String,
            imgUrl: String?,
            sysname: String,
            onSelect: (String) -> Unit,
            opacity: Float? = null,
            isPerDay: Boolean = false
    ) {
        binding.txtLeague.text = league
        binding.imgLeague.isClickable = false
        // The league name is set even in per-day mode, only hidden there. The image is loaded only
        // when it is shown.
        if (isPerDay) {
            binding.txtPerDay.visibility = View.VISIBLE
            binding.noviImg.visibility = View.GONE
            binding.imgLeague.visibility = View.GONE
            binding.txtLeague.visibility = View.GONE
        } else {
            binding.txtPerDay.visibility = View.GONE
            binding.noviImg.visibility = View.VISIBLE
            binding.imgLeague.visibility = View.VISIBLE
            binding.txtLeague.visibility = View.VISIBLE
            binding.imgLeague.load(imgUrl)
        }
        setOnClickListener { onSelect(sysname) }
        // A null opacity leaves alpha as it was, so a reused tab keeps the alpha from an earlier
        // bind.
        opacity?.let {
            alpha = it
        }
    }
}
