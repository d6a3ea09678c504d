package kotlinx.android.synthetic.main.holder_partial_cashout_headline.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R

/**
 * The views of holder_partial_cashout_headline that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.indicatorDown: ImageView get() = findViewById(R.id.indicatorDown)
val View.indicatorUp: ImageView get() = findViewById(R.id.indicatorUp)
val View.partialBetAmount: TextView get() = findViewById(R.id.partialBetAmount)
val View.partialBetType: TextView get() = findViewById(R.id.partialBetType)
val View.partialCurrentCashoutValue: TextView get() = findViewById(R.id.partialCurrentCashoutValue)
val View.partialProfitValue: TextView get() = findViewById(R.id.partialProfitValue)
val View.partialReturnsValue: TextView get() = findViewById(R.id.partialReturnsValue)
val View.partialTitleBet: TextView get() = findViewById(R.id.partialTitleBet)
