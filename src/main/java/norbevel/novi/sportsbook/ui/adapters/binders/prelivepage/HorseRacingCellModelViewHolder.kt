/*
 * Holds a nested RecyclerView that lays out a meeting's races in a three-column grid under a
 * header label. The constructor wires in the shared RecycledViewPool and an 8-pixel offset
 * decoration once. bind sets the label, creates the inner adapter binder on first use and submits
 * the races list every time, so a recycled holder reuses the same adapter.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderRacingCellItemBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.HorseRacingCellModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class HorseRacingCellModelViewHolder(
    private val binding: HolderRacingCellItemBinding,
    viewPoll: RecyclerView.RecycledViewPool,
    private val onHorseRaceClick: (HorseGameModel) -> Unit,
) :
    BaseItemViewHolder<HorseRacingCellModel>(binding.root) {
    /**
     * Created on the first bind and kept for the life of the holder.
     */
    private var adapterBinder: AdapterBinder? = null

    private val recyclerView: RecyclerView = binding.racesRecyclerView

    private val viewThreeColumnsGridManager: GridLayoutManager =
        GridLayoutManager(context, 3)


    init {
        // The pool comes from the outer binder, so race tiles can be reused across cells.
        this.recyclerView.setRecycledViewPool(viewPoll)
        // Added once here; adding it in bind would stack decorations and widen the gaps on each
        // rebind.
        this.recyclerView.addItemDecoration(
            ItemOffsetDecoration(
                this.itemView.context,
                8
            )
        )
        this.recyclerView.disableChangeAnimation()
    }

    override fun bind(data: HorseRacingCellModel) {
        binding.headerLayout.horseHeaderLabel.text = data.header.label

        if (adapterBinder == null) {
            adapterBinder =
                getAdapterBinder(PreLiveHorseGameViewBinder { onHorseRaceClick.invoke(it) })

            recyclerView.adapter = adapterBinder
        }
        recyclerView.layoutManager = viewThreeColumnsGridManager

        adapterBinder?.let {
            it.submitList(data.racesList)
        }
    }


    inner class ItemOffsetDecoration : RecyclerView.ItemDecoration {
        private val mItemOffset: Int

        /**
         * The context is not used, so the offset is applied as raw pixels and not converted from
         * dp.
         */
        constructor(context: Context, itemOffsetId: Int) : this(itemOffsetId)

        constructor(itemOffset: Int) {
            mItemOffset = itemOffset
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every side of every item gets the offset, so two neighbours end up 16 px apart and
            // edge items sit 8 px in.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
        }
    }

}
