/*
 * A confirmation panel that shows either a pending new limit or a cancellation, along with its
 * activation date, and reports taps on the cancel text. bind stores the limit pair, then the date,
 * then the id, and each property setter rewrites the inflated TextViews. The date setter reads the
 * stored limit pair, so the limit must be assigned first. A registered LimitConfirmationListener
 * receives the stored id and limit type when the cancel text is clicked.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import novi.norbevel.library.account.models.limits.LimitTypes

class LimitConfirmationView : ConstraintLayout, View.OnClickListener {

    /**
     * The setter always stores the value, but it changes the labels only when the pair is non-null
     * and its amount string is non-empty. A null or empty pair leaves the labels as they are.
     */
    private var newLimitAnType: Pair<String, LimitTypes>? = null
        set(value) {
            value?.let {
                if (value.first.isNotEmpty()) {
                    txtNewLimit.text = context.resources.getText(R.string.deposit_limit_daily_new_limit)
                    // The text is a leading space, the processed amount, a space and the unit
                    // string. For example, "10" with a non-time type gives " 10 " followed by the
                    // euro symbol.
                    txtNewLimitValue.text = handleNewLimit().invoke(value)
                    txtNewLimitValue.setTypeface(null, Typeface.BOLD)
                }
            }

            field = value
        }
    /**
     * Starts as the moment of construction. The setter only runs on assignment, so this initial
     * value is never formatted into the labels.
     */
    private var activationDate: Date = Calendar.getInstance().time
        set(value) {
            // No new limit, meaning a null pair or an empty amount, relabels the panel as a
            // cancellation. Both branches write the date as day-month-year with seconds in the
            // default locale and show the cancel text.
            if (newLimitAnType?.first.isNullOrEmpty()) {
                txtNewLimit.text = context.resources.getText(R.string.deposit_limit_cancelation)
                txtDate.text = context.resources.getString(
                    R.string.deposit_limit_cancelation_at,
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(value.time)
                )
                txtCancel.visibility = View.VISIBLE
                field = value
            } else {
                txtDate.text = context.resources.getString(
                    R.string.deposit_limit_cancelation_at,
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(value.time)
                )
                txtCancel.visibility = View.VISIBLE
                field = value
            }
        }
    var confirmationListener: LimitConfirmationListener? = null
    /**
     * Stays 0 until bind is called, so an early cancel tap reports id 0.
     */
    var limitationId: Int = 0

    /**
     * Each constructor assigns these four views, so the setters fail if they run before inflation.
     */
    private lateinit var txtCancel: TextView
    private lateinit var txtNewLimitValue: TextView
    private lateinit var txtNewLimit: TextView
    private lateinit var txtDate: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_limit_confirmation, this, true)
        txtCancel = rootView.findViewById(R.id.limit_cancel_txt)
        txtCancel.setOnClickListener(this)
        txtNewLimitValue = rootView.findViewById(R.id.txtNewLimitValue)
        txtNewLimit = rootView.findViewById(R.id.limit_new_limit_txt)
        txtDate = rootView.findViewById(R.id.limit_confirm_date_txt)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_limit_confirmation, this, true)
        txtCancel = rootView.findViewById(R.id.limit_cancel_txt)
        txtCancel.setOnClickListener(this)
        txtNewLimitValue = rootView.findViewById(R.id.txtNewLimitValue)
        txtNewLimit = rootView.findViewById(R.id.limit_new_limit_txt)
        txtDate = rootView.findViewById(R.id.limit_confirm_date_txt)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_limit_confirmation, this, true)
        txtCancel = rootView.findViewById(R.id.limit_cancel_txt)
        txtCancel.setOnClickListener(this)
        txtNewLimitValue = rootView.findViewById(R.id.txtNewLimitValue)
        txtNewLimit = rootView.findViewById(R.id.limit_new_limit_txt)
        txtDate = rootView.findViewById(R.id.limit_confirm_date_txt)
    }

    fun bind(
        limitAndType: Pair<String, LimitTypes>,
        date: Date,
        id: Int
    ) {
        newLimitAnType = limitAndType
        activationDate = date
        limitationId = id
    }

    override fun onClick(v: View?) {
        val id = v?.id

        // Only the cancel text has this listener. The type in the reported pair is null if bind
        // was never called.
        if (id == R.id.limit_cancel_txt) {
            confirmationListener?.onLimitActionClick(
                code = LimitConfirmationCode.CANCEL,
                limitAndID = Pair(limitationId, newLimitAnType?.second)
            )
        }
    }

    // Formats the new limit value with its unit: time for time limits, euro otherwise
    private fun handleNewLimit(): (Pair<String, LimitTypes>?) -> String = { pair ->
        if (pair?.second == LimitTypes.TimeLimits) {
            " ${pair?.first.checkForComma().removeTrailingZeros()} ${context.resources.getString(R.string.daily_coupon_filter_time)}"
        } else {
            " ${pair?.first.checkForComma().removeTrailingZeros()} ${context.resources.getString(R.string.euro_symbol)}"
        }
    }

    /**
     * Callback that receives the stored limit id and type along with the action chosen on this
     * panel.
     */
    interface LimitConfirmationListener {
        fun onLimitActionClick(
            limitAndID: Pair<Int, LimitTypes?>,
            code: LimitConfirmationCode
        )
    }

    /**
     * This class itself only sends CANCEL.
     */
    enum class LimitConfirmationCode {
        CANCEL,
        ACTIVATE
    }
}
