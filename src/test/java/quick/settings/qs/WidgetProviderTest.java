/*
 * Checks the home-screen widget. The app must register WidgetProvider for update broadcasts, with
 * widget_info as its provider metadata. An update for two placed widgets must then give each one
 * an open view that starts the quick-open screen.
 */
package quick.settings.qs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    @Test
    public void updatePointsEveryPlacedWidgetAtQuickOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        // Queries this app's receivers for the update action with their metadata and takes the
        // first one.
        ActivityInfo receiver = app.getPackageManager()
                .queryBroadcastReceivers(update, PackageManager.GET_META_DATA).get(0).activityInfo;
        assertEquals(WidgetProvider.class.getName(), receiver.name);
        assertEquals(R.xml.widget_info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, receiver.name);
        info.initialLayout = R.layout.widget_layout;
        // Ids 7 and 8 are two placed widgets bound to this provider and its layout, so the update
        // has views to fill.
        shadowOf(manager).addBoundWidget(7, info);
        shadowOf(manager).addBoundWidget(8, info);

        app.sendBroadcast(update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7, 8}));
        // The broadcast is delivered on the main looper; idling runs the provider before any view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[] {7, 8}) {
            // Each click must start quick-open, and that start is taken from the application
            // before the next id is tried.
            shadowOf(manager).getViewFor(id).findViewById(R.id.open).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(QuickOpenActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
