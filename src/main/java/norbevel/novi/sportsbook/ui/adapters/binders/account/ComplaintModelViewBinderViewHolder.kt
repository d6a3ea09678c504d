/*
 * Fills one complaint row from a ComplaintModel, formatting its date and colouring its status, and
 * passes taps on the extra link to the callback supplied by ComplaintModelBinder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.account

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account.ComplaintModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toDateString

class ComplaintModelViewBinderViewHolder(
   val view: View,
   val clickAction: (ComplaintModel) -> Unit
) : BaseItemViewHolder<ComplaintModel>(view) {

    override fun bind(data: ComplaintModel) {
        with(itemView){
          findViewById<TextView>(R.id.category).text = data.category
          findViewById<TextView>(R.id.desc).text = data.desc
          // statusDesc is used as a string resource id and status as a colour resource id; when
          // there is no status, the background is not changed here.
          findViewById<TextView>(R.id.status).run { text = context?.getString(data.statusDesc); data.status?.let { setBackgroundColor(ContextCompat.getColor(context, it)) } }
          // The date is reformatted from the response pattern to a long date with a short time; a
          // null date shows empty text.
          findViewById<TextView>(R.id.timeDate).text = data.date?.toDateString(DateFormatType.responseLongWithoutMs,
              DateFormatType.longDateAndShortTime) ?: ""

          // The link's click listener is set only for complaints that have a status.
          data.status?.let {
              findViewById<TextView>(R.id.descExtraLink).setSafeOnClickListener { clickAction(data) }
          }

        }
    }

}
