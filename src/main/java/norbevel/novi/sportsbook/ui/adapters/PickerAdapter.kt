package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.PickerDataHelper

/**
 * the adapter which is responsible for providing
 * rows of data to the picker's RecyclerView
 */
class PickerAdapter(

        /**
         * a helper to handle the data source
         */
        val dataHelper: PickerDataHelper,

        /**
         * the listener to interact with
         */
        val listener: PickerItemClickNotifier
) : RecyclerView.Adapter<PickerItemViewHolder>(), PickerItemViewHolder.PickerItemClickListener {

    /**
     * the recycler this adapter is attached to, handed to the [PickerItemClickNotifier]
     */
    private lateinit var recycler: RecyclerView

    /**
     * creating a [PickerItemViewHolder] with factory style
     * @param parent the parent view
     * @param viewType the view type to be populated
     * @return the created [PickerItemViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_picker_item, parent, false)
        // The adapter is the click listener of every holder, so clicks pass through
        // onPickerItemClick before reaching the outer listener.
        return PickerItemViewHolder(view, this)
    }

    /**
     * getting the item count
     * @return an [Int] which represents the item count
     */
    override fun getItemCount(): Int {
        // The count comes straight from the data helper, so data changes must be followed by a
        // notify call to keep the list in step.
        return dataHelper.getCount()
    }

    /**
     * this binds the item to populate properly
     * @param holder the holder which will be populated
     * @param position the position to setup from
     */
    override fun onBindViewHolder(holder: PickerItemViewHolder, position: Int) {
        holder.bind(
                position,
                dataHelper.getItem(position)
        )
    }


    /**
     * this will reset the ui state when the view is attached to the window again
     * @param holder the holder which will be reset
     */
    override fun onViewAttachedToWindow(holder: PickerItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A recycled holder can come back with leftover UI state, so it is reset on every attach,
        // after the super call.
        holder.reset()
    }

    /**
     * we will retain a reference to recycler for the local method
     * @param recyclerView the recyclerView this adapter is attached to
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for onPickerItemClick; a click before the adapter is attached would read this
        // lateinit before it is set and throw.
        recycler = recyclerView
    }

    /**
     * setting the selected position when clicking in [PickerItemViewHolder]
     * @param position the position which was clicked
     */
    override fun onPickerItemClick(position: Int) {
        // The selection is stored in the data helper before the listener is told, so the listener
        // already sees the new position when it runs.
        dataHelper.selectedPosition = position
        listener.onPickerItemNotify(
                recycler,
                position
        )
    }

    /**
     * this listener will handle selection events
     */
    interface PickerItemClickNotifier {
        /**
         * this method will notify the listener about the change of the user selection
         * @param callerRecycler the recyclerView which originate the event
         * @param position the position which was selected
         */
        fun onPickerItemNotify(callerRecycler: RecyclerView, position: Int)
    }
}
