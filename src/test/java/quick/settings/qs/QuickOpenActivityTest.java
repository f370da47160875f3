/*
 * Checks that the quick-open screen does all its work while it is being created. With a saved
 * label, it starts that settings screen and finishes; with nothing saved, it starts the picker and
 * finishes. Unknown labels and unresolvable screens are reported with toasts.
 */
package quick.settings.qs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickOpenActivityTest {

    private QuickOpenActivity start(String label) {
        Gestures.store(label);
        // Only create() runs, so each assertion covers what happens during creation alone.
        return Robolectric.buildActivity(QuickOpenActivity.class).create().get();
    }

    @Test
    public void opensTheSavedScreenAndCloses() {
        QuickOpenActivity activity = start("ZEN MODE PRIORITY SETTINGS");

        assertEquals("android.settings.ZEN_MODE_PRIORITY_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNothingSavedOpensThePickerAndCloses() {
        QuickOpenActivity activity = start("");

        assertEquals(AddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownLabelSaysSomethingWentWrong() {
        start("NO SUCH SCREEN");

        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScreenThatNoActivityHandlesIsReportedAndTheActivityStillCloses() {
        // Checks are turned on before start, because the screen is launched during create; even
        // when that launch fails, the activity must still finish.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        QuickOpenActivity activity = start("WIFI SETTINGS");

        assertEquals("This settings is not available on your device", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appScreensOpenForThisApp() throws Exception {
        // The registered settings activity accepts these two actions only with a package URI, so
        // each freshly created activity must attach this app's package.
        Gestures.installSettings();
        for (String label : new String[] {"APPLICATION DETAILS SETTINGS", "REQUEST IGNORE BATTERY OPTIMIZATIONS"}) {
            assertEquals(label, Uri.parse("package:quick.settings.qs"),
                    shadowOf(start(label)).getNextStartedActivity().getData());
        }
    }
}
