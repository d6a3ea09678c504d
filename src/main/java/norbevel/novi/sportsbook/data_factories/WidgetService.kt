/*
 * Supplies the widget list's rows: each request gets a new AppWidgetListFactory with the
 * application context and the calling intent.
 */
package norbevel.novi.sportsbook.data_factories

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Gives the home screen widget's list its rows, built from the top games in the intent.
 */
class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        AppWidgetListFactory(applicationContext, intent)
}
