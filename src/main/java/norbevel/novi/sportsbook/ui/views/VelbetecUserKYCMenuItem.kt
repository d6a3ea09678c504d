/*
 * Shows a clickable menu row with an icon, a label and an optional KYC badge, all set in one bind
 * call after inflation.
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

class VelbetecUserKYCMenuItem : FrameLayout {

    private lateinit var itemImage: ImageView
    private lateinit var itemLabel: TextView
    private lateinit var itemKyc: ImageView

    /**
     * Each constructor inflates view_user_menu_item_kyc into this frame and caches its three child
     * views, so bind works on an instance made by any constructor.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item_kyc, this, true)
        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
        itemKyc = view.findViewById(R.id.user_menu_item_kyc)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item_kyc, this, true)
        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
        itemKyc = view.findViewById(R.id.user_menu_item_kyc)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_menu_item_kyc, this, true)
        itemImage = view.findViewById(R.id.user_menu_item_image)
        itemLabel = view.findViewById(R.id.user_menu_item_label)
        itemKyc = view.findViewById(R.id.user_menu_item_kyc)
    }

    /**
     * Takes resource ids rather than strings or drawables, and can be called again to rebind the
     * row.
     */
    fun bind(imageResId: Int, labelTextResId: Int, kycVisibility: Boolean, listener: OnClickListener) {
        itemImage.setImageResource(imageResId)
        itemLabel.setText(labelTextResId)

        // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
        val visibility: Int = if(kycVisibility) View.VISIBLE else View.GONE
        itemKyc.visibility = visibility

        // The listener goes on the whole item, not just the label or icon; each bind call replaces
        // it.
        setOnClickListener(listener)
    }
}
