/*
 * Vertical list of championship prizes. It owns a single adapter binder built from one prize-row
 * binder and set as its adapter at construction, and bind replaces the submitted rows.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueSimplePrizeBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

/**
 * The championship's prizes, one row each.
 */
class NoviLeaguePrizesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Built once per view and reused by every bind, so rows are always drawn by
     * NoviLeagueSimplePrizeBinder.
     */
    private val adapterBinder: AdapterBinder = getAdapterBinder(NoviLeagueSimplePrizeBinder())

    init {
        // Vertical and not reversed, so prizes appear in list order from the top.
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        adapter = adapterBinder
    }

    /** Shows the given prizes; null shows none. */
    fun bind(awards: List<NoviLeagueSimpleAwardsModel>?) {
        // The prize list is widened to List<Any> for submitList, and orEmpty turns null into no
        // rows.
        val rows: List<Any> = awards.orEmpty()
        adapterBinder.submitList(rows)
    }
}
