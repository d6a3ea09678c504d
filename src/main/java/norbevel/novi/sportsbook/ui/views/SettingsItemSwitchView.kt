/*
 * Inflates a settings row with a title and a Switch, takes the title from XML attributes, and
 * relays the switch's checked changes to one callback. setSwitchCallBack stores the callback and
 * attaches it. setSwitchChecked detaches it while changing the state in code, so only user toggles
 * reach the callback, then reattaches the stored one.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class SettingsItemSwitchView : ConstraintLayout {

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
    private lateinit var switch: Switch

    var indicator: String? = null

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.view_settings_item_switch,
            this,
            true
        )

        txtTitle = findViewById(R.id.settings_item_title_txt)
        switch = findViewById(R.id.settingsItemSwitch)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SettingsItemView)
            // styleable index 1: title
            txtTitle.text = ta?.getString(1)
            ta?.recycle()
        }
    }

    fun setSwitchChecked(isChecked: Boolean) {
        // Detaching first keeps this programmatic change from firing the callback; for example,
        // setting true on an unchecked switch invokes nothing.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked

        // The listener is reattached only when a callback was stored earlier, so before
        // setSwitchCallBack the switch stays without a listener.
        if (switchCallBackInst != null) {
            switch.setOnCheckedChangeListener { compoundButton, b ->
                switchCallBackInst!!.invoke(b)
            }
        }

    }

    fun setDescription(text: String) {
    }

    private var switchCallBackInst: ((Boolean) -> Unit)? = null

    fun setSwitchCallBack(switchCallBack: (checked: Boolean) -> Unit) {
        switch.setOnCheckedChangeListener(null)
        // Kept so setSwitchChecked can restore the listener after its silent update; a later call
        // replaces it, so only the newest callback is invoked.
        switchCallBackInst = switchCallBack
        switch.setOnCheckedChangeListener { compoundButton, b ->
            switchCallBack(b)
        }
    }

    /**
     * Dims only the title to half alpha; the switch is given the same enabled state directly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch.isEnabled = enabled
        if (enabled) {
            txtTitle.alpha = 1f
        } else if (!enabled) {
            txtTitle.alpha = .5f
        }

    }
}
