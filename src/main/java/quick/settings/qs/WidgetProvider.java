/*
 * Provides the home-screen widget whose "open" view launches QuickOpenActivity when tapped.
 * onUpdate rebuilds that click binding for each widget id it receives.
 */
package quick.settings.qs;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;

        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            String packageName = context.getPackageName();
            Intent quickIntent = new Intent(context, QuickOpenActivity.class);
            
            // Request code 0 and an equal intent are used on every pass, so all widgets share one
            // matching PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, quickIntent, 0);

            RemoteViews views = new RemoteViews(packageName, R.layout.widget_layout);
            views.setOnClickPendingIntent(R.id.open, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }


}
