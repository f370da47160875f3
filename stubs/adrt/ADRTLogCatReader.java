/*
 * Stand-in for a development IDE's helper, which forwards the app's log to that IDE. The helper
 * is not served by any registry; this stand-in only lets the activities' first call run and does
 * nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String idePackage) {
    }
}
