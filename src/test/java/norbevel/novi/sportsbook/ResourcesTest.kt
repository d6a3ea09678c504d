/*
 * Checks that the SettingsItemView styleable keeps its attributes in the order that the view's
 * index-based reads expect. An activity themed with AppTheme resolves an attribute set built here
 * against that styleable. The indexes are then read straight from the TypedArray.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The styleables keep the order the views read. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * The theme is set before setup, so the activity is created with AppTheme's attributes.
     */
    private fun themedActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun viewsReadingAttributesByIndexGetTheirValues() {
        val activity = themedActivity()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.itemTitle, "Title")
            .addAttribute(R.attr.itemDescription, "Description")
            .build()
        // The array's indexes follow the order of the R.styleable array, not the order in which
        // attributes were added above.
        val array = activity.obtainStyledAttributes(attrs, R.styleable.SettingsItemView)
        // SettingsItemView reads index 1 as the title and index 0 as the description.
        assertEquals("Title", array.getString(1))
        assertEquals("Description", array.getString(0))
        // After recycle the array goes back to the pool and must not be read.
        array.recycle()
    }
}
