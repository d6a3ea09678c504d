/*
 * Shows the same menu row as the KYC variant but without a badge: constructors inflate
 * view_user_menu_item, and bind fills the icon and label from resource ids.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R

class VelbetecUserMenuItem : FrameLayout {

    private lateinit var itemImage : ImageView
    private lateinit var itemLabel : TextView

    /**
     * All three constructors repeat the inflation and lookups, so any change to the layout's ids
     * must be made in each of them.
     */
    constructor(context: Context): super(context){
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item, this, true)

        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item, this, true)

        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs, defStyleAttr){
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item, this, true)

        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
    }

    /**
     * Resource ids are applied directly; the click listener is set on the whole item and replaced
     * on each call.
     */
    fun bind(imageResId : Int, labelTextResId : Int, listener : OnClickListener){
        itemImage.setImageResource(imageResId)
        itemLabel.setText(labelTextResId)
        setOnClickListener(listener)
    }
}
