/*
 * Adapts a list of account limit Options to an AdapterView, one row per option, showing each
 * option's caption with the row's icon hidden. getView inflates the row layout only when no
 * recycled view is handed in and stores a holder in that view's tag. Later calls reuse the holder,
 * so each bind only rewrites the caption and the icon's visibility.
 */
package norbevel.novi.sportsbook.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.sportsbook.R

import novi.norbevel.library.account.models.limits.Options

class AccountLimitSpinnerAdapter constructor(private var context: Context, private var data: List<Options>) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: AccountLimitSpinnerApaterViewHolder

        if (convertView == null) {
            view = mInflater.inflate(R.layout.registration_image_text_item, parent, false)
            holder = AccountLimitSpinnerApaterViewHolder(view)
            view.tag = holder
        } else {
            // A recycled view must carry a holder of this type in its tag, or the cast throws.
            holder = convertView.tag as AccountLimitSpinnerApaterViewHolder
            view = convertView
        }
        holder.bind(data[position])
        return view
    }

    /**
     * Extends RecyclerView.ViewHolder only to keep the view, since this holder is driven by a
     * BaseAdapter, not a RecyclerView.
     */
    class AccountLimitSpinnerApaterViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(depositOption: Options) {
            view.findViewById<TextView>(R.id.textViewValue).text = depositOption.caption
            // The row layout has an image slot that these options never fill, so it is hidden on
            // each bind.
            view.findViewById<ImageView>(R.id.imageViewIcon).visibility = View.GONE
        }
    }
}
