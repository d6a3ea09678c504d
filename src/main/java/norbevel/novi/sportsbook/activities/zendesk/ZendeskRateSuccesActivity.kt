/*
 * Shows a fixed success message and an OK button that closes the screen. It takes no input and
 * returns no result.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R

/**
 * Thanks the user once a chat rating was sent.
 */
class ZendeskRateSuccesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zendesk_rate_success)
        // If the layout lacks either id, the !! stops the screen at creation.
        findViewById<TextView>(R.id.rateSuccessMessage)!!.setText(R.string.procces_success)
        findViewById<Button>(R.id.rateSuccessCloseBtn)!!.apply {
            setText(R.string.general_ok)
            setOnClickListener { finish() }
        }
    }
}
