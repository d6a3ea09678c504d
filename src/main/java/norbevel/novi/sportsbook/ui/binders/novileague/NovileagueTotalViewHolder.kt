package norbevel.novi.sportsbook.ui.binders.novileague

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueTotalLocal
import norbevel.novi.sportsbook.ui.views.NoviLeagueCustomLeague

class NovileagueTotalViewHolder(val view:View,private val provideSysName:(sysName:String) -> Unit):BaseItemViewHolder<NovileagueTotalLocal>(view) {
    override fun bind(data: NovileagueTotalLocal) {
        itemView.findViewById<TextView>(R.id.circleTxtPredictions).text = data.playerScore
        // A missing sysname is passed on as an empty string rather than null.
        itemView.findViewById<NoviLeagueCustomLeague>(R.id.noviLeagueCustomLeague).bind(data.leagueCaption,data.flagImageUrl,data.sysname ?: "",provideSysName)

        // The spans are set on the model's own spannables, so every bind adds another colour span
        // to the same objects; size spans from an earlier bind are removed first. The ranges cover
        // each part's full length, so an empty part gets an empty span.
        data.firstLeague.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.white_light)),0,data.firstLeague.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        data.firstLeague.getSpans(0,data.firstLeague.length,RelativeSizeSpan::class.java).forEach { data.firstLeague.removeSpan(it) }
        data.firstLeague.setSpan(RelativeSizeSpan(1.2f),0,data.firstLeague.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        data.middleLeague.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorPetrolBright)),0,data.middleLeague.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        data.finalLeague.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.white_light)),0,data.finalLeague.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The three parts are joined in a fixed order: first, middle, final. Only the middle part
        // gets the bright petrol colour, and only the first part is enlarged, by 1.2 times.
        val builder = SpannableStringBuilder()
        builder.append(data.firstLeague)
        builder.append(data.middleLeague)
        builder.append(data.finalLeague)
        itemView.findViewById<TextView>(R.id.totalGroupInfo).text = builder
    }
}
