/*
 * Inflates a navigable settings row with a title, a description, an indicator text and an arrow
 * image, filling title and description from XML attributes. initLayout, called by both
 * constructors, binds the lateinit views, so the setters and setEnabled depend on it having run.
 * Disabling the row dims title and description and hides the arrow.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class SettingsItemView : ConstraintLayout {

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
    private lateinit var imgArrow: ImageView

    /**
     * Mirrors the last text given to setIndicatorText; writing it directly leaves the shown
     * indicator unchanged.
     */
    var indicator: String? = null

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.view_settings_item,
            this,
            true
        )

        txtTitle = findViewById(R.id.settings_item_title_txt)
        txtDescription = findViewById(R.id.settings_item_description_txt)
        txtIndicator = findViewById<TextView>(R.id.settings_item_indicator_txt)
        imgArrow = findViewById(R.id.velbetecImageView3)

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

    /**
     * Dims title and description to half alpha when disabled; the indicator keeps full alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            txtTitle.alpha = 1f
            txtDescription.alpha = 1f
            imgArrow.visibility = VISIBLE
        } else if (!enabled) {
            txtTitle.alpha = .5f
            txtDescription.alpha = .5f
            // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not
            // shift when toggled.
            imgArrow.visibility = INVISIBLE
        }
    }
}
