/*
 * Shows a collapsible panel of bet-history filters: two tappable date containers with from/to
 * text, and two quick-range tabs where at most one is selected at a time. The host registers one
 * OnClickListener through setOnClickEvents, and that listener receives every click on these four
 * views. The host writes date text back with setDates or resetDates, and tab state with selectDate
 * or clearDates. The panel starts hidden, and toggleFilter switches it between expanded and
 * collapsed.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.collapseUp
import norbevel.novi.sportsbook.utils.extensions.expandDown
import norbevel.novi.sportsbook.utils.extensions.calculateHeight

class VelbetecHistoryFiltersView : ConstraintLayout {

    private lateinit var containerFromDate: ViewGroup
    private lateinit var txtFilterFromDate: TextView

    private lateinit var containerToDate: ViewGroup
    private lateinit var txtFilterToDate: TextView

    private lateinit var txtFilterToday: TextView
    private lateinit var txtFilterYesterday: TextView

    /**
     * Starts false to match the panel being set GONE at the end of init, so the first toggleFilter
     * call expands it.
     */
    private var isOpen: Boolean = false
    /**
     * Taken right after inflation, before the panel is hidden, and later used as the target height
     * for expandDown.
     */
    private var filterCntHeight : Int = 0
    private var listener: View.OnClickListener? = null

    init {
        // With attachToRoot set to true, inflate returns this view itself, so root is the panel
        // and findViewById searches the inflated children.
        val root = LayoutInflater.from(context).inflate(R.layout.view_history_filters, this, true)
        filterCntHeight = root.calculateHeight()

        containerFromDate = root.findViewById(R.id.user_bet_filter_from_cnt)
        txtFilterFromDate = root.findViewById(R.id.user_bet_filter_from_text)
        // The lambda reads listener when the click happens, so a listener set after init still
        // receives clicks, while clicks before setOnClickEvents are dropped.
        containerFromDate.setOnClickListener { listener?.onClick(it) }

        containerToDate = root.findViewById(R.id.user_bet_filter_to_cnt)
        txtFilterToDate = root.findViewById(R.id.user_bet_filter_to_text)
        containerToDate.setOnClickListener { listener?.onClick(it) }

        txtFilterToday = root.findViewById(R.id.user_bet_filter_24_cnt)
        txtFilterYesterday = root.findViewById(R.id.user_bet_filter_48_cnt)

        // The tab selects itself and clears the other before it forwards the click, so the
        // listener sees the updated selection.
        txtFilterToday.setOnClickListener {
            it.isSelected = true
            txtFilterYesterday.isSelected = false
            listener?.onClick(it)
        }

        txtFilterYesterday.setOnClickListener {
            it.isSelected = true
            txtFilterToday.isSelected = false
            listener?.onClick(it)
        }
        // Because root is this view, this line hides the whole panel, not only an inner child.
        root.visibility = View.GONE
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr)

    enum class Dates {
        YESTERDAY, TWODAYSAGO
    }

    fun setOnClickEvents(listener: View.OnClickListener) {
        this.listener = listener
    }

    /**
     * isOpen is flipped after the animation starts, so any visibility change made outside this
     * method leaves the flag out of step with the screen.
     */
    fun toggleFilter() {
        if (isOpen)
            collapseUp()
        else
            expandDown(filterCntHeight.toFloat())
        isOpen = !isOpen
    }

    fun setDates(fromDate: String, toDate: String) {
        txtFilterFromDate.text = fromDate
        txtFilterToDate.text = toDate
    }

    fun resetDates(fromDate: String, toDate: String) {
        txtFilterFromDate.text = fromDate
        txtFilterToDate.text = toDate
    }

    /**
     * Changes tab selection without calling the listener. YESTERDAY selects the
     * user_bet_filter_24_cnt view and TWODAYSAGO selects the user_bet_filter_48_cnt view.
     */
    fun selectDate(date: Dates) {
        when(date) {
            Dates.YESTERDAY -> {
                txtFilterToday.isSelected = true
                txtFilterYesterday.isSelected = false
            }
            Dates.TWODAYSAGO -> {
                txtFilterToday.isSelected = false
                txtFilterYesterday.isSelected = true
            }
        }
    }

    /**
     * Clears both tabs without notifying the listener and leaves the from/to date text unchanged.
     */
    fun clearDates() {
        txtFilterToday.isSelected = false
        txtFilterYesterday.isSelected = false
    }
}
