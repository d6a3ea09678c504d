/*
 * Shows a responsible-gaming pop-up at the top of the screen each time the user view model reports
 * that the session playing-time limit was reached. showSessionPlayingTimeReachedPopUp registers an
 * observer, and each emission builds a styled message from four string resources. The message goes
 * into a TopPopUpModel whose tap handler builds a URL intent, and the model is handed to
 * TopUpViewConformer to be added to its container. The intent is not started here: the caller's
 * onUrlClick decides how to launch it.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder

import androidx.core.text.bold
import androidx.core.text.color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.delegates.GetColorDelegate
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

class RGNotificationPopUpConformer(
    private val topUpViewConformer: TopUpViewConformer,
    private val getStringDelegate: GetStringDelegate,
    private val getColorDelegate: GetColorDelegate
) {

    fun showSessionPlayingTimeReachedPopUp(
        userViewModel: UserViewModel,
        lifecycleOwner: LifecycleOwner,
        onUrlClick: (Intent) -> Unit
    ) {
        // The emitted value is ignored, so each notification that reaches the observer adds one
        // more pop-up.
        userViewModel.observeSessionPlayingTimeReachedNotification(
            lifecycleOwner, Observer {
                showSessionPlayingTimeReachedNotificationTopUp(onUrlClick)
            }
        )
    }

    private fun showSessionPlayingTimeReachedNotificationTopUp(onUrlClick: (Intent) -> Unit) {
        val content = SpannableStringBuilder().apply {
            bold {
                append(getStringDelegate.getString(R.string.session_playing_time_reached_1))
            }
            append(" ")
                .append(getStringDelegate.getString(R.string.session_playing_time_reached_2))
            // If no colour is returned, the third part is appended without colour, so the full
            // sentence is still shown.
            getColorDelegate.getColor(R.color.blueLight)?.run {
                color(this) {
                    append(getStringDelegate.getString(R.string.session_playing_time_reached_3))
                }
            } ?: append(getStringDelegate.getString(R.string.session_playing_time_reached_3))
            append(getStringDelegate.getString(R.string.session_playing_time_reached_4))
        }

        // The pop-up hides itself after 15000 ms, which is 15 seconds; a tap on it opens the URL.
        val topUpModel = TopPopUpModel(
            infoTextSpannable = content,
            displayTimeInMillis = 15000L,
            clickHandler = {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(getStringDelegate.getString(R.string.session_playing_time_reached_url)
                    )
                }
                onUrlClick(intent)
            }
        )
        // If the container has already been collected, nothing is shown and the model is dropped.
        topUpViewConformer.createTopUpView(topUpModel)
    }


}
