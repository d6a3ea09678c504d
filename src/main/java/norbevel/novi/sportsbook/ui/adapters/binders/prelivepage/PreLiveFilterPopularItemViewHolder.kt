/*
 * Binds one popular filter tile: it sets the title text, loads the image from its URL, and makes a
 * tap on the container hand the whole FilterItemModelPopular to popularAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.utils.extensions.load

class PreLiveFilterPopularItemViewHolder(
    val view : View,
    val popularAction :  (FilterItemModelPopular) -> Unit
) :
    BaseItemViewHolder<FilterItemModelPopular>(view) {
    /**
     * The title and container views are looked up once, when the holder is constructed. The image
     * view, by contrast, is found again on each bind.
     */
    private val itemTitle: TextView = itemView.findViewById(R.id.popular_item_txt_title)
    private val container: View = itemView.findViewById(R.id.popular_item_container)

    override fun bind(data: FilterItemModelPopular): Unit = with(itemView) {
        // A plain label takes precedence; only when labelPlain is null is the text read from the
        // label string resource.
        itemTitle.text =
            data.labelPlain ?: context.getString(data.label ?: 0)
        val imageView: ImageView = findViewById(R.id.imageView)
        imageView.load(data.imageUrl)
       container.setOnClickListener {
           popularAction(data)
       }
    }
}
