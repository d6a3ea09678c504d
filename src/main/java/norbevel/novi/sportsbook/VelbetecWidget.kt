/*
 * Keeps the top-events home-screen widget refreshed. Enabling the widget schedules an hourly
 * WorkManager job running TopEventsWidgetWorker, and disabling it cancels that job by tag.
 * Redrawing happens in onReceive, which hands the broadcast's "bundle" extra to the top-level
 * updateAppWidget. That function draws nothing unless the bundle carries a "TopEvents" string, so
 * onUpdate, which passes no bundle, leaves the views unchanged.
 */
package norbevel.novi.sportsbook

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import norbevel.novi.sportsbook.utils.TopEventsWidgetWorker

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.TimeUnit

class VelbetecWidget : AppWidgetProvider() {
    companion object {
        /**
         * Serves as both the unique work name and the tag, so the cancel, the enqueue and
         * onDisabled all address the same job.
         */
        private const val WORK_NAME = "velbetec_top_events_widget"

        // Cancels any queued refresh work first, then schedules an hourly refresh of the top events
        fun Context.enqueueVelbetecWidgetUpdate() {
            // Waiting on the cancel's result keeps the new periodic request from being enqueued
            // before the old tagged work is cancelled.
            val cancelOperation =
                    WorkManager.getInstance(this).cancelAllWorkByTag(WORK_NAME)
            // The second argument is the executor. It runs the scheduling block directly on
            // whichever thread delivers the cancel result, and any exception is reported to
            // Crashlytics rather than thrown.
            cancelOperation.result.addListener({
                val constraints =
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val request =
                        PeriodicWorkRequest.Builder(
                                        TopEventsWidgetWorker::class.java,
                                        1,
                                        TimeUnit.HOURS
                                )
                                .setConstraints(constraints)
                                .addTag(WORK_NAME)
                                .build()
                // With KEEP, an unfinished job of this name would win over the new request. The
                // previous job has just been cancelled, so the fresh hourly request is the one
                // that runs.
                WorkManager.getInstance(this)
                        .enqueueUniquePeriodicWork(
                                WORK_NAME,
                                ExistingPeriodicWorkPolicy.KEEP,
                                request,
                        )
            }) {
                try {
                    it?.run()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        context.enqueueVelbetecWidgetUpdate()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context ?: return
        WorkManager.getInstance(context).cancelAllWorkByTag(WORK_NAME)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        context ?: return

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, VelbetecWidget::class.java)
        )

        if (widgetIds.isNotEmpty()) {
            // Only the first widget id is redrawn, however many instances exist. If the intent has
            // no "bundle" extra, updateAppWidget returns without touching the views.
            updateAppWidget(context, appWidgetManager, widgetIds[0], intent?.getBundleExtra("bundle"))
        }
    }
}
