/*
 * Starts an ACTION_VIEW intent for the stored URL, so the system picks an app that can display it.
 */
package norbevel.novi.sportsbook.utils

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

internal class OpenUrl(private val url: String) : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        it.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }
}
