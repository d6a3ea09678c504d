/*
 * Builds bottom sheet rows for a RecyclerView adapter: createViewHolder inflates the generated
 * view binding and pairs it with moveToSelectedFragment, which holders call with their adapter
 * position on a click. bindViewHolder forwards the model unchanged.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPreLiveBottomSheetBinding
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem

class PreLiveBottomSheetBinder(private val moveToSelectedFragment: (Int) -> Unit) :
    BaseItemViewBinder<BottomSheetModelItem, PreLiveBottomSheetItemViewHolder>(BottomSheetModelItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreLiveBottomSheetItemViewHolder(
            HolderPreLiveBottomSheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            moveToSelectedFragment
        )

    /**
     * Identity is full model equality, so a row whose model changes counts as a different item.
     */
    override fun areItemsTheSame(
        oldItem: BottomSheetModelItem,
        newItem: BottomSheetModelItem
    ): Boolean = oldItem == newItem

    override fun bindViewHolder(
        model: BottomSheetModelItem,
        viewHolder: PreLiveBottomSheetItemViewHolder
    ) = viewHolder.bind(model)

    /**
     * Any two items counted as the same are also reported as unchanged, so no separate content
     * check runs.
     */
    override fun areContentsTheSame(
        oldItem: BottomSheetModelItem,
        newItem: BottomSheetModelItem
    ): Boolean = true

    @LayoutRes
    override fun getItemType(): Int = R.layout.holder_pre_live_bottom_sheet
}
