package norbevel.novi.sportsbook

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's values, art and themes resolve, and the styleables keep the order the views read. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private fun themedActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun aScreenShowsStringsColoursAndAPlaceholder() {
        val activity = themedActivity()
        val title = TextView(activity).apply {
            text = activity.getString(R.string.betslip_header_title)
            setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        }
        val image = ImageView(activity).apply { setImageResource(R.drawable.ic_visa) }
        activity.setContentView(LinearLayout(activity).apply {
            addView(title)
            addView(image)
        })

        assertEquals("Bet slip", title.text.toString())
        assertEquals(0xFF00515F.toInt(), title.currentTextColor)
        assertTrue(image.drawable.intrinsicWidth > 0)
        assertEquals("Selected: month", activity.getString(R.string.limits_info, "month"))
        assertEquals("Accept 2 changes",
            activity.resources.getQuantityString(R.plurals.plural_betslip_btn_changes, 2, 2))
    }

    @Test
    fun viewsReadingAttributesByIndexGetTheirValues() {
        val activity = themedActivity()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.itemTitle, "Title")
            .addAttribute(R.attr.itemDescription, "Description")
            .build()
        val array = activity.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)
        // SettingsItemView reads index 1 as the title and index 0 as the description.
        assertEquals("Title", array.getString(1))
        assertEquals("Description", array.getString(0))
        array.recycle()
    }
}
