/*
 * Gives View extension properties for the live-event filters row. Each read searches the receiver
 * and its descendants by id, and a missing id throws IllegalArgumentException. They work on any
 * view that contains the ids, such as a holder's itemView.
 */
package kotlinx.android.synthetic.main.holder_live_event_filters.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R

/**
 * The views of holder_live_event_filters that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.betBuilderSwitch: SwitchCompat get() =
    ViewCompat.requireViewById<SwitchCompat>(this, R.id.betBuilderSwitch)
/**
 * The id must name an ImageView or a subclass of it.
 */
val View.expandCollapseMarkets: ImageView get() =
    ViewCompat.requireViewById<ImageView>(this, R.id.expandCollapseMarkets)
/**
 * Looked up again on every read, so callers that read it often may keep the result.
 */
val View.filterRecyclerView: RecyclerView get() =
    ViewCompat.requireViewById<RecyclerView>(this, R.id.filterRecyclerView)
val View.titleHistory: TextView get() =
    ViewCompat.requireViewById<TextView>(this, R.id.titleHistory)
