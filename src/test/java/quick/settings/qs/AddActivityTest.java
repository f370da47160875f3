/*
 * Drives the shortcut picker under Robolectric. Each test saves a label, builds the picker, then
 * taps a row, long-presses it or presses back. It then checks the saved label, the toast, the next
 * started intent and whether the picker finishes. A tap or the popup's Set saves the row's label,
 * while Preview starts that row's screen and keeps the saved label. getNextStartedActivity hands
 * out started intents one at a time, in order.
 */
package quick.settings.qs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    /**
     * The label is committed before the activity is built, so the picker sees it while being
     * created; an empty string means nothing saved.
     */
    private AddActivity start(String label) {
        Gestures.store(label);
        return Robolectric.buildActivity(AddActivity.class).setup().get();
    }

    /**
     * The position doubles as the item id; getChildAt counts only rows laid out, so it must be a
     * visible row.
     */
    private static void tap(AddActivity activity, int position) {
        ListView list = activity.findViewById(R.id.addListView);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Long-presses a row with real touch events and returns the item of the popup titled so. */
    private static MenuItem longPressAndFind(AddActivity activity, int position, String title) {
        ListView list = activity.findViewById(R.id.addListView);
        View row = list.getChildAt(position);
        // The point is in the list's coordinates, centred on the row and offset by its top, so the
        // touch lands on that row rather than the first.
        Gestures.longPress(list, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().equals(title)) {
                return popup.getMenu().getItem(i);
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static void choose(MenuItem item) {
        // Robolectric does not draw popups, so the choice calls the listener of the latest popup
        // directly; a long press must have opened one first.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    @Test
    public void firstPickStoresToastsStartsTheMainScreenAndCloses() {
        AddActivity activity = start("");
        assertEquals("Select Shortcut", activity.getTitle());
        assertEquals(65, ((ListView) activity.findViewById(R.id.addListView)).getAdapter().getCount());

        // Row 2 is the airplane-mode row; with nothing saved before, picking it also starts the
        // main screen.
        tap(activity, 2);

        assertEquals("AIRPLANE MODE SETTINGS", Gestures.stored());
        assertEquals("AIRPLANE MODE SETTINGS", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterPickDoesNotStartTheMainScreenAgain() {
        AddActivity activity = start("WIFI SETTINGS");
        tap(activity, 0);

        assertEquals("ACCESSIBILITY SETTINGS", Gestures.stored());
        // With a label already saved, picking only saves and finishes; nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesThePicker() {
        AddActivity activity = start("WIFI SETTINGS");
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressOnlyOpensThePopupAndSetStoresThePressedRow() {
        AddActivity activity = start("WIFI SETTINGS");
        MenuItem set = longPressAndFind(activity, 2, "Set");

        // The long press alone leaves the saved label and the picker as they were; only Set
        // changes both.
        assertEquals("WIFI SETTINGS", Gestures.stored());
        assertFalse(activity.isFinishing());

        choose(set);
        assertEquals("AIRPLANE MODE SETTINGS", Gestures.stored());
        assertEquals("AIRPLANE MODE SETTINGS", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewOpensThePressedRowsScreenWithoutStoringIt() {
        AddActivity activity = start("WIFI SETTINGS");
        choose(longPressAndFind(activity, 2, "Preview"));

        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("WIFI SETTINGS", Gestures.stored());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void previewWithNothingStoredDoesNothing() {
        AddActivity activity = start("");
        choose(longPressAndFind(activity, 2, "Preview"));

        // With an empty saved label, Preview starts nothing even though a row was pressed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void previewOfAScreenThatNoActivityHandlesSaysSoWithoutCrashing() {
        AddActivity activity = start("WIFI SETTINGS");
        // With checks on and no activity registered, starting the preview throws inside
        // Robolectric, and the picker must turn that into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(longPressAndFind(activity, 2, "Preview"));

        assertEquals("This settings is not available on your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewOfAppDetailsOpensThisAppsAndTheNextPreviewGetsNoData() throws Exception {
        // Accepts app details only with a package URI and airplane mode only without data, so a
        // wrongly built intent fails to start.
        Gestures.installSettings();
        AddActivity activity = start("WIFI SETTINGS");
        choose(longPressAndFind(activity, 5, "Preview"));
        // Row 5 is the app-details row; its preview carries this app's package URI.
        assertEquals(Uri.parse("package:quick.settings.qs"), shadowOf(activity).getNextStartedActivity().getData());

        choose(longPressAndFind(activity, 2, "Preview"));
        // Airplane mode must come with no data, so the package URI from the previous preview must
        // not carry over.
        assertNull(shadowOf(activity).getNextStartedActivity().getData());
    }
}
