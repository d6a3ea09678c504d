@file:JvmName("VelbetecWidgetKt")

package norbevel.novi.sportsbook

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.data_factories.WidgetService

fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    bundle: Bundle? = null
) {
    // A missing "TopEvents" string leaves the widget as it was; an empty string hides the list
    // instead.
    val data = bundle?.getString("TopEvents")
    data ?: return

    val mIntent = Intent(context, WidgetService::class.java)
    mIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    mIntent.putExtra("bundle", bundle)
    // A random type keeps each intent distinct so the remote adapter is rebound
    mIntent.type = (0..1000).random().toString()

    val views = RemoteViews(context.packageName, R.layout.velbetec_widget)

    if (data.isEmpty()) {
        views.setViewVisibility(R.id.widgetListView, View.GONE)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    } else {
        views.setViewVisibility(R.id.widgetListView, View.VISIBLE)
        // Clicks on list rows are filled into this template, so it is FLAG_MUTABLE: each row adds
        // its event's extras to the HomeScreen intent.
        views.setPendingIntentTemplate(
            R.id.widgetListView,
            PendingIntent.getActivity(context, 1234, Intent(context, HomeScreen::class.java), PendingIntent.FLAG_MUTABLE)
        )
        // The adapter intent carries the whole bundle, so the service gets the same data that was
        // broadcast.
        views.setRemoteAdapter(R.id.widgetListView, mIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
