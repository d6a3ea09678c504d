/*
 * Feeds a home-screen app widget's list. onCreate parses a JSON list of LocalWidgetModel from the
 * intent's "bundle" extra, getCount reports its size, and getViewAt builds one RemoteViews row per
 * item. Each row shows the teams, league, time, a stream icon, an optional zero-odds ribbon and up
 * to three odds slots. Rows also carry fill-in intents, so a tap on the whole row or on a single
 * odd is told apart.
 */
package norbevel.novi.sportsbook.data_factories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.models.local.LocalWidgetBets
import norbevel.novi.sportsbook.models.local.LocalWidgetModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue

class AppWidgetListFactory(applicationContext: Context?, intent: Intent?) :
    RemoteViewsService.RemoteViewsFactory {

    private var topGames: ArrayList<LocalWidgetModel>? = null

    /**
     * The context is held weakly. Once it is cleared, packageName and the locale string both come
     * back null.
     */
    private val context: WeakReference<Context?> = WeakReference(applicationContext)

    private val intent: Intent? = intent

    /**
     * The list is read only here. Because onDataSetChanged is empty, the rows keep the data parsed
     * when the factory was created.
     */
    override fun onCreate() {

        val bundle = intent?.getBundleExtra("bundle")
        if (bundle != null) {
            val jsonParse = bundle.getString("TopEvents", null)
            val types = object : TypeToken<ArrayList<LocalWidgetModel?>>() {}.type
            // Gson returns null for a null "TopEvents" string, which leaves topGames null and
            // getCount at 0.
            topGames = Gson().fromJson(jsonParse, types)
        }
    }

    override fun getViewAt(position: Int): RemoteViews {

        val row = RemoteViews(context.get()?.packageName, R.layout.holder_item_widget)
        // With no parsed list, data is null and the row is returned with only the layout's
        // defaults.
        val data = topGames?.get(position)
        if (data != null) {
            data.icon?.run { row.setImageViewResource(R.id.img_top_game_league, this) }


            // The ribbon is shown and themed only for zero-odds games; otherwise it is removed
            // from the layout.
            if (data.isZeroOdds) {
                row.setViewVisibility(R.id.gameRibbon, View.VISIBLE)
                withZeroOddsTheme(row)

            } else {
                row.setViewVisibility(R.id.gameRibbon, View.GONE)
            }


            transformGameNames(data, row)
            showStream(data, row)
            row.setTextViewText(R.id.txt_game_status, data.time)
            data.bets?.apply { transformBets(this, row) }


            // A tap on the row sends betContextId as a string together with the event routing
            // destination, under the action "actionEvent".
            val bundle = Bundle()
            bundle.putString("event_id", "${data.betContextId}")
            bundle.putString("destination", NotificationRoutingDestinations.event.toString())

            val intentGame = Intent()
            intentGame.putExtras(bundle)
            intentGame.action = "actionEvent"


            row.setOnClickFillInIntent(R.id.widgetItemLayout, intentGame)


        }

        return row
    }

    override fun getCount(): Int {

        return topGames?.size ?: 0
    }


    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Every item reports id 0 and hasStableIds is false, so ids are not used to identify rows.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun onDestroy() {
        //intentionally blank
    }

    override fun onDataSetChanged() {
        //intentionally blank

    }

    /**
     * Slots 1, 2 and 3 are the home, middle (x) and away odds. Each bet takes the next slot in
     * order, and any slots left in the queue are hidden. For example, 2 bets fill home and x, slot
     * 3 stays queued and away is hidden. With 4 or more bets, nothing is bound and all three slots
     * are hidden.
     */
    private fun transformBets(array: ArrayList<LocalWidgetBets>, row: RemoteViews) {
        val localQueue: Queue<Int?> = LinkedList()

        localQueue.offer(1)
        localQueue.offer(2)
        localQueue.offer(3)


        if (array.size < 4)
            for (item in array) {
                val position = localQueue.poll()
                position?.let {
                    localBind(item, it, row)
                }
            }

        if (localQueue.isNotEmpty()) {
            for (index in localQueue) {

                if (index == 1) row.setViewVisibility(R.id.homeScoreLabelLayout, View.GONE)
                if (index == 2) row.setViewVisibility(R.id.evenScoreLabelLayout, View.GONE)
                if (index == 3) row.setViewVisibility(R.id.awayScoreLabelLayout, View.GONE)
            }
        }

    }

    /**
     * A bound slot is set VISIBLE explicitly, so a slot hidden for an earlier item shows again.
     */
    private fun localBind(bet: LocalWidgetBets, layout: Int, row: RemoteViews) {

        when (layout) {
            1 -> {
                row.setViewVisibility(R.id.homeScoreLabelLayout, View.VISIBLE)
                row.setTextViewText(R.id.odd_label_home, bet.label)
                row.setTextViewText(R.id.odd_price_home, bet.value)

                putIntentForIndividualOdd(row, bet, R.id.homeScoreLabelLayout)
            }
            2 -> {
                row.setViewVisibility(R.id.evenScoreLabelLayout, View.VISIBLE)
                row.setTextViewText(R.id.odd_label_x, bet.label)
                row.setTextViewText(R.id.odd_price_x, bet.value)
                putIntentForIndividualOdd(row, bet, R.id.evenScoreLabelLayout)
            }
            3 -> {
                row.setViewVisibility(R.id.awayScoreLabelLayout, View.VISIBLE)
                row.setTextViewText(R.id.odd_label_away, bet.label)
                row.setTextViewText(R.id.odd_price_away, bet.value)
                putIntentForIndividualOdd(row, bet, R.id.awayScoreLabelLayout)
            }
        }
    }

    /**
     * The intent's action is set to the bet's compositeId, and the price falls back to 0.0 when
     * the bet has none.
     */
    private fun putIntentForIndividualOdd(
        row: RemoteViews,
        bet: LocalWidgetBets,
        id: Int
    ) {
        val bundle = Bundle()
        bundle.putString("widgetCompositeBetKey", bet.compositeId)
        bundle.putDouble("widgetCompositeBetPriceKey", bet.price?.toDouble() ?: 0.0)

        val intent = Intent()
        intent.putExtras(bundle)
        intent.action = bet.compositeId
        row.setOnClickFillInIntent(id, intent)
    }

    /**
     * Only the locale strings "en" and "gr" pick a ribbon image. Any other value, or a cleared
     * context, leaves the layout's default image.
     */
    private fun withZeroOddsTheme(row: RemoteViews) {

        when (context.get()?.getString(R.string.locale)) {
            "en" -> row.setImageViewResource(R.id.ribbon_schema, R.drawable.ic_100_ganiota)
            "gr" -> row.setImageViewResource(R.id.ribbon_schema, R.drawable.ic_zero_odds_grey)
        }
    }

    private fun transformGameNames(data: LocalWidgetModel, row: RemoteViews) {

        row.setTextViewText(R.id.txt_game_home, data.teamHome)

        row.setTextViewText(R.id.txt_game_away, data.teamAway)

        row.setTextViewText(R.id.txt_top_game_league, data.league)

    }

    /**
     * A null game, or hasStream not equal to true, hides the stream icon.
     */
    private fun showStream(
        game: LocalWidgetModel?, row: RemoteViews
    ) =
        row.setViewVisibility(
            R.id.img_game_stream,
            if (game?.hasStream == true) View.VISIBLE else View.GONE
        )

}
