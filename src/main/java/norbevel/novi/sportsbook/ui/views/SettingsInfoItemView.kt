/*
 * Inflates a settings row showing a title, a description and an indicator text into this
 * ConstraintLayout, filling title and description from XML attributes when the view is built from
 * a layout. Both constructors run initLayout, which binds the lateinit TextViews, so it must
 * finish before the setters are used. Callers then change the description or indicator at runtime
 * through the setters.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class SettingsInfoItemView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context, attrs)
    }

    private lateinit var txtTitle: TextView
    private lateinit var txtDescription: TextView
    private lateinit var txtIndicator: TextView

    /**
     * Holds the last text passed to setIndicatorText; assigning it directly does not update the
     * shown indicator.
     */
    var indicator: String? = null

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.view_settings_info_item,
            this,
            true
        )

        txtTitle = findViewById(R.id.settings_item_title_txt)
        txtDescription = findViewById(R.id.settings_item_description_txt)
        txtIndicator = findViewById<TextView>(R.id.settings_item_indicator_txt)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SettingsItemView)
            // styleable index 1: title, index 0: description
            txtTitle.text = ta?.getString(1)
            txtDescription.text = ta?.getString(0)
            ta?.recycle()
        }
    }

    fun setIndicatorText(text: String) {
        this.indicator = text
        txtIndicator.text = text
    }

    fun setDescription(text: String) {
        txtDescription.text = text
    }
}
