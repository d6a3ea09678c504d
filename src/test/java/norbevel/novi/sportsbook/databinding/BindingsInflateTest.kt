/*
 * Inflates the generated view-binding class of every layout through reflection, so any mismatch
 * between a layout and its binding fails the test. It walks the fields of R.layout and maps each
 * name to a binding class. For each class it calls the static inflate and reads getRoot. Failures
 * are collected rather than thrown, so one run reports every broken binding.
 */
package norbevel.novi.sportsbook.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import norbevel.novi.sportsbook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every view-binding class that the build compiles inflates its layout: each layout holds the
 * views its binding looks up, with the types the binding casts to.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /**
     * Material's DayNight theme lets layouts that use Material widgets resolve their theme
     * attributes.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
    )

    @Test
    fun everyCompiledBindingInflates() {
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var inflated = 0
        // Each public field of R.layout is named after one layout resource.
        for (field in R.layout::class.java.fields) {
            val bindingClass = bindingClassOf(field.name) ?: continue
            try {
                val root = inflate(bindingClass, inflater)
                assertTrue(root is View)
                inflated++
            } catch (e: Throwable) {
                // Reflection wraps an error thrown inside inflate in an InvocationTargetException,
                // so the real cause is unwrapped for the report.
                val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                failures += "${bindingClass.simpleName}: $cause"
            }
        }
        // This stops the test from passing vacuously when no binding class is found at all.
        assertTrue("no binding class compiled", inflated > 0)
        // The failures joined one per line become the assertion message.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    /** The binding class named after the layout, as view binding names it; null when not compiled. */
    private fun bindingClassOf(layout: String): Class<*>? {
        // Layout item_bet_row becomes ItemBetRowBinding: each underscore-separated part is
        // capitalised and the parts are joined.
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        return try {
            Class.forName("norbevel.novi.sportsbook.databinding.$name")
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /** Merge layouts inflate into a parent; the others on their own, then bind. */
    private fun inflate(bindingClass: Class<*>, inflater: LayoutInflater): Any? {
        // A binding without a one-argument inflate falls back to the two-argument form, with a
        // throwaway FrameLayout as parent.
        val binding = try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, FrameLayout(context))
        }
        // Success means getRoot answered; its value is checked by the caller.
        return bindingClass.getMethod("getRoot").invoke(binding)
    }
}
