/*
 * Spinner adapter that shows each Options entry as a text row with its icon hidden. getView
 * inflates a row only when the spinner passes no convertView, and keeps the holder in the view's
 * tag so recycled rows skip inflation. Position is the only key: getItem returns the list entry at
 * that index, and getItemId gives no distinct ids.
 */
package norbevel.novi.sportsbook.ui.adapters.limits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.Options

class AccountLimitSpinnerAdapter(
    private var context: Context,
    private var data: MutableList<Options>,
    val frequency: LimitFrequency?
) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int = data.size
    override fun getItem(position: Int): Any = data[position]
    /**
     * Every position reports id 0, so only the position identifies an option.
     */
    override fun getItemId(position: Int): Long = 0L
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val view_holder: AccountLimitSpinnerApaterViewHolder
        // A fresh row gets its holder stored in tag; a recycled convertView is assumed to carry
        // that holder, and the cast throws if its tag is missing or of another type.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.registration_image_text_item, parent, false)
            view_holder = AccountLimitSpinnerApaterViewHolder(view)
            view.tag = view_holder
        } else {
            view = convertView
            view_holder = view.tag as AccountLimitSpinnerApaterViewHolder
        }
        view_holder.bind(data[position])
        return view
    }

    class AccountLimitSpinnerApaterViewHolder(private val view: View):
        RecyclerView.ViewHolder(view) {
        /**
         * The caption is written and the icon hidden on every bind, so a recycled row never keeps
         * an icon from earlier use of the same layout.
         */
        fun bind(depositOption: Options) {
            view.findViewById<TextView>(R.id.textViewValue).text = depositOption.caption
            view.findViewById<ImageView>(R.id.imageViewIcon).visibility = View.GONE
        }
    }
}
