package quick.settings.qs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: a stored label, and a long press made of real touch events. */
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
}
