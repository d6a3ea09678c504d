/*
 * Shows one menu row made of an icon, a label and a small message indicator, inflated from a
 * single layout attached to this frame. Every constructor inflates and looks up the same three
 * views. As a result, bind can run on any instance right after creation and fills those views from
 * resource ids.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R

class MessageMenuItem : FrameLayout {

    /**
     * Assigned in every constructor, and read only in bind.
     */
    private lateinit var itemImage: ImageView
    private lateinit var itemLabel: TextView
    private lateinit var itemMsg: ImageView

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.message_menu_item, this, true)
        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
        itemMsg = view.findViewById(R.id.userMenuItemMsg)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.message_menu_item, this, true)
        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
        itemMsg = view.findViewById(R.id.userMenuItemMsg)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.message_menu_item, this, true)
        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
        itemMsg = view.findViewById(R.id.userMenuItemMsg)
    }

    /**
     * The label is resolved from a string resource in this view's context. When msgVisibility is
     * false the indicator uses GONE, so it takes no space instead of leaving a gap.
     */
    fun bind(imageResId: Int, labelTextResId: Int, msgVisibility: Boolean) {
        itemImage.setImageResource(imageResId)
        itemLabel.text = context?.getString(labelTextResId)
        itemMsg.visibility = if(msgVisibility) View.VISIBLE else View.GONE
    }
}
