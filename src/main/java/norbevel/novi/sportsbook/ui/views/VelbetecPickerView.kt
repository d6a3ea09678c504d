/*
 * Two side-by-side snapping lists pick a lower and an upper odds value, with the snapped item in
 * each list drawn larger and in the primary dark colour. The layout and both lists are set up in
 * the constructor, and both report snaps, stopped scrolls and item taps back to this view.
 * setValues must run first: it builds the data helpers and adapters, then posts a scroll to any
 * preselected values. getRange later reads the selection that onSnapPositionChange stored in each
 * adapter's data helper.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.ui.adapters.PickerAdapter
import norbevel.novi.sportsbook.ui.adapters.attachSnapHelperWithListener
import norbevel.novi.sportsbook.utils.PickerDataHelper
import norbevel.novi.sportsbook.utils.PickerRecyclerCompareHelper
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener
import novi.norbevel.library.account.controllers.OddTypesEnum

class VelbetecPickerView : LinearLayout, SnapOnScrollListener.OnSnapPositionChangeListener, PickerAdapter.PickerItemClickNotifier {
    private val recyclerLeft: RecyclerView
    private val recyclerRight: RecyclerView
    private val oddsDisabledLayout: FrameLayout
    private val compareHelper : PickerRecyclerCompareHelper
    /**
     * Only set by setValues, so the first call to setValues must pass a non-null odd type or
     * reading it throws.
     */
    private lateinit var oddType: OddTypesEnum

    companion object {
        /**
         * Both sizes are applied in sp units, so the snapped item grows from 20sp to 26sp.
         */
        val DEFAULT_TEXT_SIZE_SP = 20F
        val SELECTED_TEXT_SIZE_SP = 26F
    }

    /**
     * All three constructors do the same setup: inflate the layout into this view, give each list
     * a vertical LinearLayoutManager, and attach a separate LinearSnapHelper per list that reports
     * back to this view.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_velbetec_picker, this, true)
        recyclerLeft = rootView.findViewById(R.id.picker_recycler_left)
        recyclerLeft.layoutManager = LinearLayoutManager(context)
        recyclerRight = rootView.findViewById(R.id.picker_recycler_right)
        recyclerRight.layoutManager = LinearLayoutManager(context)
        oddsDisabledLayout = rootView.findViewById(R.id.oddsDisabledLayout)
        compareHelper = PickerRecyclerCompareHelper(recyclerLeft, recyclerRight)
        LinearSnapHelper().also {
            it.attachToRecyclerView(recyclerLeft)
            recyclerLeft.attachSnapHelperWithListener(it, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        }
        LinearSnapHelper().also {
            it.attachToRecyclerView(recyclerRight)
            recyclerRight.attachSnapHelperWithListener(it, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_velbetec_picker, this, true)
        recyclerLeft = rootView.findViewById(R.id.picker_recycler_left)
        recyclerLeft.layoutManager = LinearLayoutManager(context)
        recyclerRight = rootView.findViewById(R.id.picker_recycler_right)
        recyclerRight.layoutManager = LinearLayoutManager(context)
        oddsDisabledLayout = rootView.findViewById(R.id.oddsDisabledLayout)
        compareHelper = PickerRecyclerCompareHelper(recyclerLeft, recyclerRight)
        LinearSnapHelper().also {
            it.attachToRecyclerView(recyclerLeft)
            recyclerLeft.attachSnapHelperWithListener(it, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        }
        LinearSnapHelper().also {
            it.attachToRecyclerView(recyclerRight)
            recyclerRight.attachSnapHelperWithListener(it, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_velbetec_picker, this, true)
        recyclerLeft = rootView.findViewById(R.id.picker_recycler_left)
        recyclerLeft.layoutManager = LinearLayoutManager(context)
        recyclerRight = rootView.findViewById(R.id.picker_recycler_right)
        recyclerRight.layoutManager = LinearLayoutManager(context)
        oddsDisabledLayout = rootView.findViewById(R.id.oddsDisabledLayout)
        compareHelper = PickerRecyclerCompareHelper(recyclerLeft, recyclerRight)
        LinearSnapHelper().also {
            it.attachToRecyclerView(recyclerLeft)
            recyclerLeft.attachSnapHelperWithListener(it, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        }
        LinearSnapHelper().also {
            it.attachToRecyclerView(recyclerRight)
            recyclerRight.attachSnapHelperWithListener(it, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        }
    }

    override fun onSnapPositionChange(recycler: RecyclerView, previouslySnappedPosition: Int, position: Int) {
        val adapter = (recycler.adapter as PickerAdapter)
        // Stores the selection in the adapter's data helper, where getRange reads it.
        adapter.dataHelper.selectedPosition = position

        // The previous position may be scrolled out of view, so its view can be null and is
        // restyled only if present.
        val previousView = recycler.layoutManager?.findViewByPosition(previouslySnappedPosition) as TextView?
        val snappedView = recycler.layoutManager?.findViewByPosition(position) as TextView

        previousView?.setTextColor(ContextCompat.getColor(context, android.R.color.tab_indicator_text))
        previousView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)

        // The newly snapped item gets the selected colour and the larger size, while the previous
        // one returns to the default look.
        snappedView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        snappedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_TEXT_SIZE_SP)
    }

    override fun onStopScroll(recycler: RecyclerView) {
        // Once scrolling stops, the helper that holds both lists checks their values together.
        compareHelper.checkValues(recycler)
    }

    override fun onPickerItemNotify(callerRecycler: RecyclerView, position: Int) {
        // A tapped item is scrolled to smoothly, and the snap helper then reports it as the new
        // snapped position.
        callerRecycler.smoothScrollToPosition(position)
    }

    fun setValues(oddType: OddTypesEnum?, leftList: List<String>, rightList: List<String>, selectedValues: OddRange? = null ) {
        // A null odd type keeps the one from an earlier call.
        oddType?.let { this.oddType = oddType }
        val left = PickerDataHelper(this.oddType, leftList, selectedValues?.from)
        val right = PickerDataHelper(this.oddType, rightList, selectedValues?.to)

        // New adapters replace the old ones on every call, so earlier selections are dropped.
        recyclerLeft.adapter = PickerAdapter(left, this)
        recyclerRight.adapter = PickerAdapter(right, this)

        // Posting waits until the new adapters have been laid out, since findViewByPosition
        // returns null for views that are not laid out yet.
        rootView.post {
            selectedValues?.let {
                // The scroll target is one past the preselected index, so a preselected index of 3
                // scrolls to position 4.
                val leftPosition = (left.preSelectedValuePosition + 2) - 1
                val rightPosition = (right.preSelectedValuePosition + 2) - 1

                recyclerLeft.scrollToPosition(leftPosition)
                recyclerRight.scrollToPosition(rightPosition)

                // After the jump, all other visible items in each list are set back to the default
                // style.
                resetViewAt(this.recyclerLeft).invoke(leftPosition)
                resetViewAt(this.recyclerRight).invoke(rightPosition)
            }
        }
    }

    /**
     * The first value comes from the left list and the second from the right, each selection
     * parsed as a float.
     */
    fun getRange(): Pair<Float, Float> {
        val left = (recyclerLeft.adapter as PickerAdapter).dataHelper.getSelectedValue().toFloat()
        val right = (recyclerRight.adapter as PickerAdapter).dataHelper.getSelectedValue().toFloat()
        return left to right
    }

    fun displayOddsAsEnabled(showAsEnabled: Boolean){
        oddsDisabledLayout.visibility = if (showAsEnabled) View.GONE else View.VISIBLE
        // The touch-blocking listeners stay on the overlay after a later call with true, which
        // only hides it again.
        if(!showAsEnabled) oddsDisabledLayout.disableView()
    }

    /**
     * Returns a function that takes the position to keep. For every index of the right list's data
     * source, it restyles the matching visible item in the given list to the default colour and
     * size, skipping the kept position.
     */
    private fun resetViewAt(recycler : RecyclerView) : (Int) -> Unit = { position: Int ->
        val rightAdapter = recyclerRight.adapter as PickerAdapter
        val rightList = rightAdapter.dataHelper.dataSource

        rightList.forEachIndexed { index, _ ->
            if(index != position) {
                // Items that are not on screen return null and are skipped.
                val view = recycler.layoutManager?.findViewByPosition(index) as TextView?
                view?.setTextColor(ContextCompat.getColor(context, android.R.color.tab_indicator_text))
                view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
            }
        }
    }
}
