package kotlinx.android.synthetic.main.holder_live_event_filters.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R

/**
 * The views of holder_live_event_filters that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.betBuilderSwitch: SwitchCompat get() = findViewById(R.id.betBuilderSwitch)
val View.expandCollapseMarkets: ImageView get() = findViewById(R.id.expandCollapseMarkets)
val View.filterRecyclerView: RecyclerView get() = findViewById(R.id.filterRecyclerView)
val View.titleHistory: TextView get() = findViewById(R.id.titleHistory)
