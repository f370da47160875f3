/*
 * Checks the main screen, which shows the saved label as a rounded tile. With a label saved, a tap
 * starts that settings screen, a long press offers a single Change item, and the options menu
 * offers Rate, Share and Change. With nothing saved, it starts the picker and finishes. Failures
 * are read from toasts, and started intents from getNextStartedActivity, which returns each once,
 * in order.
 */
package quick.settings.qs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store page of this package; Rate's view intent and Share's text both carry it.
     */
    private static final String URL = "https://play.google.com/store/apps/details?id=quick.settings.qs";

    /**
     * setup() runs create, start and resume and shows the activity; the label is committed first
     * so the tile reads it at startup.
     */
    private MainActivity start(String label) {
        Gestures.store(label);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String nextStartedClass(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheSavedLabelOnABlueBackground() {
        MainActivity activity = start("WIFI SETTINGS");
        TextView qs1 = activity.findViewById(R.id.qs1);

        assertEquals("WIFI SETTINGS", qs1.getText().toString());
        GradientDrawable background = (GradientDrawable) qs1.getBackground();
        // Pins the tile's exact fill color and a corner radius of 20.
        assertEquals(0xFF1565C0, background.getColor().getDefaultColor());
        assertEquals(20f, background.getCornerRadius(), 0f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withNothingSavedOpensThePickerAndCloses() {
        MainActivity activity = start("");

        assertEquals(AddActivity.class.getName(), nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensTheSavedSettingsScreen() {
        MainActivity activity = start("WIFI SETTINGS");
        activity.findViewById(R.id.qs1).performClick();

        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tapWithAnUnknownLabelSaysSomethingWentWrong() {
        start("NO SUCH SCREEN").findViewById(R.id.qs1).performClick();

        // A label that matches no settings screen is reported with this toast.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnAScreenThatNoActivityHandlesSaysSoWithoutCrashing() {
        MainActivity activity = start("NIGHT DISPLAY SETTINGS");
        // With checks on and no activity registered, the start throws inside Robolectric, and the
        // tap must turn that into this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.qs1).performClick();

        assertEquals("This settings is not available on your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOffersChangeOnlyAndChangeOpensThePicker() {
        MainActivity activity = start("WIFI SETTINGS");
        TextView qs1 = activity.findViewById(R.id.qs1);
        Gestures.longPress(qs1, qs1.getWidth() / 2f, qs1.getHeight() / 2f);

        // The long press alone starts nothing; the picker opens only once the popup's single item
        // is chosen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(1, popup.getMenu().size());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(AddActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void optionsMenuRatesSharesAndChanges() {
        MainActivity activity = start("WIFI SETTINGS");
        // Runs the work still queued on the main looper before the options menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Rate", menu.getItem(0).getTitle());
        assertEquals("Share", menu.getItem(1).getTitle());
        assertEquals("Change", menu.getItem(2).getTitle());

        // Each item is fired by its id with no flags, and its intent is taken right after, so
        // intents come out in menu order.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(URL), rate.getData());

        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // Share goes through a chooser titled Share Using that wraps a plain-text intent holding
        // the store URL.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(URL, share.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(menu.getItem(2).getItemId(), 0);
        assertEquals(AddActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void appScreensOpenForThisAppAndTheNextScreenGetsNoData() throws Exception {
        Gestures.installSettings();
        Gestures.store("APPLICATION DETAILS SETTINGS");
        // One controller serves the whole loop, so one activity handles every label in turn.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String[] labels = {"APPLICATION DETAILS SETTINGS", "REQUEST IGNORE BATTERY OPTIMIZATIONS", "AIRPLANE MODE SETTINGS"};
        Uri[] data = {Uri.parse("package:quick.settings.qs"), Uri.parse("package:quick.settings.qs"), null};
        for (int i = 0; i < labels.length; i++) {
            Gestures.store(labels[i]);
            // The test relies on the same activity using the label just saved once it comes back
            // through restart and resume.
            controller.pause().stop().restart().start().resume();
            controller.get().findViewById(R.id.qs1).performClick();

            // The first two labels must carry package:quick.settings.qs. Airplane mode must carry
            // none, so an earlier package URI must not leak into it. The label names the failing
            // case.
            assertEquals(labels[i], data[i], shadowOf(controller.get()).getNextStartedActivity().getData());
        }
    }
}
