/*
 * Pages a day-by-day schedule whose tab titles come from the view model's day names, read once
 * when the adapter is created. Every page is a fresh BetRadioScheduleFragment. getTabView builds a
 * custom tab view for a position: it turns the stored day name into display text through a string
 * resource looked up by name and picks the background by selection state.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.BetRadioScheduleFragment
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel

import java.lang.ref.WeakReference

/**
 * Looks up a string resource by its name at runtime; getIdentifier returns 0 for an unknown name,
 * and getString then throws Resources.NotFoundException.
 */
fun Context.getStringBySysName(name: String): String = run {
    resources.getString(resources.getIdentifier(name, "string", packageName))
}

class BetRadioScheduleAdapter(val activity: FragmentActivity, val viewModel: BetRadioViewModel) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val activityWeakRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * A copy of the day names made at construction, so later changes in the view model do not
     * reach the pager or its page count.
     */
    private var tabs = mutableListOf<String>().apply {
        addAll(viewModel.getDayNames())
    }

    override fun getCount(): Int = tabs.size

    /**
     * The position is not passed to the fragment, so every page gets an identical new instance.
     */
    override fun getItem(position: Int): Fragment = BetRadioScheduleFragment.newInstance()

    override fun getPageTitle(position: Int): CharSequence? = tabs[position]

    @SuppressLint("InflateParams")
    fun getTabView(position: Int, isSelected: Boolean): View {
        // Throws a NullPointerException if the activity has already been garbage collected.
        val context = activityWeakRef.get()!!
        val v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_item, null)

        val textTextView = v.findViewById(R.id.tabText) as TextView
        val dayRelativeLayout = v.findViewById(R.id.dayRelativeLayout) as RelativeLayout

        // Each day name must be the name of a string resource, or the lookup above throws.
        textTextView.text = context.getStringBySysName(tabs[position])
        textTextView.setTypeface(textTextView.typeface, Typeface.BOLD)

        // A selected tab gets the highlighted day shape, and every other tab gets the dark rounded
        // shape.
        dayRelativeLayout.setBackgroundResource(
            if (isSelected) R.drawable.shape_betradio_schedule_day_selected else R.drawable.shape_blue_deep_dark_rounded
        )

        return v
    }
}
