package quick.settings.qs;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** What the tests share: a stored label, a long press made of real touch events, a settings app. */
final class Gestures {

    static void store(String label) {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putString("qs1", label).commit();
    }

    static String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0)
                .getString("qs1", "");
    }

    /** Finger down at (x, y) of the view, held past the long-press timeout, then lifted. */
    static void longPress(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout()));
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A settings activity that, as the system's does, opens an app's details or battery request
     * only for a "package:" URI, and airplane mode settings only with no data. Other starts fail.
     */
    static void installSettings() throws Exception {
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Screen");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(settings);
        for (String action : new String[] {Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_AIRPLANE_MODE_SETTINGS}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (!action.equals(Settings.ACTION_AIRPLANE_MODE_SETTINGS)) {
                filter.addDataScheme("package");
            }
            packages.addIntentFilterForActivity(settings, filter);
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
