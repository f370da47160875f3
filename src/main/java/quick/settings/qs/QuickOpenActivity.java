/*
 * Opens a settings screen chosen earlier and then closes itself. onCreate reads the label saved
 * under "qs1" in the private "data" preferences: with no label it hands off to AddActivity, and
 * otherwise quickClick turns the label into a system Settings intent action and launches it. Both
 * paths end with finish, so the activity does not stay open after the hand-off. The saved label
 * and the reused quickGo intent are the only state the two methods share.
 */
package quick.settings.qs;

import adrt.ADRTLogCatReader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class QuickOpenActivity extends AppCompatActivity {


    /**
     * Created once per instance. quickClick sets its action, and for the app screens this app's
     * package as data; the launched intent carries no component or extras.
     */
    private Intent quickGo = new Intent();
    /**
     * Opened in private mode in onCreate and only read by this class, never written here.
     */
    private SharedPreferences prefs;
    /**
     * Label of the chosen screen, read once per onCreate. An empty value means nothing has been
     * chosen yet. Otherwise quickClick compares it against exact uppercase labels.
     */
    private String helperString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_open);

        prefs = getSharedPreferences("data", MODE_PRIVATE);
        // A missing key yields the "" default, not null, so a first run reaches the AddActivity
        // branch instead of failing on equals.
        helperString = prefs.getString("qs1", "");
        // Empty label: start AddActivity with an explicit component and no extras, then finish so
        // this activity is not left behind it.
        if (helperString.equals("")){
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), AddActivity.class);
            startActivity(intent);
            finish();
        }
        else{
            // quickClick dispatches the settings intent, or shows a toast, before finish runs. For
            // example, a "qs1" of "WIFI SETTINGS" sets ACTION_WIFI_SETTINGS and opens that screen,
            // and then this activity closes.
            quickClick();
            // Finishing right after the launch keeps this activity off the back stack, so pressing
            // back from the settings screen does not return here.
            this.finish();
        }
    }

    /**
     * Sets quickGo's action through a chain of case-sensitive equals checks on helperString, then
     * starts quickGo. A label must match exactly, including spaces and upper case, so "Wifi
     * settings" matches nothing and falls to the final else. Every label in the chain is distinct,
     * so the order of the checks does not change which branch is taken. If no activity on the
     * device resolves the action, startActivity throws ActivityNotFoundException, which is caught
     * below and shown as a toast.
     */
    private void quickClick(){
        try{
            if (helperString.equals("ACCESSIBILITY SETTINGS")){
                quickGo.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            }
            else if (helperString.equals("ADD ACCOUNT")){
                quickGo.setAction(Settings.ACTION_ADD_ACCOUNT);
            }
            else if (helperString.equals("AIRPLANE MODE SETTINGS")) {
                quickGo.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            }
            else if(helperString.equals("APN SETTINGS")){
                quickGo.setAction(Settings.ACTION_APN_SETTINGS);
            }
            else if (helperString.equals("APP NOTIFICATION SETTINGS")) {
                quickGo.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            else if(helperString.equals("APPLICATION DETAILS SETTINGS")){
                // This screen is scoped to one app, so the "package:" URI names the app to show.
                // Using getPackageName() makes it open this app's own details page.
                quickGo.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
            }
            else if (helperString.equals("APPLICATION DEVELOPMENT SETTINGS")){
                quickGo.setAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            }
            else if(helperString.equals("APPLICATION SETTINGS")){
                quickGo.setAction(Settings.ACTION_APPLICATION_SETTINGS);
            }
            else if(helperString.equals("BATTERY SAVER SETTINGS")){
                quickGo.setAction(Settings.ACTION_BATTERY_SAVER_SETTINGS);
            }
            else if (helperString.equals("BLUETOOTH SETTINGS")) {
                quickGo.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            }
            else if (helperString.equals("CAPTIONING SETTINGS")) {
                quickGo.setAction(Settings.ACTION_CAPTIONING_SETTINGS);
            }
            else if (helperString.equals("CAST SETTINGS")) {
                quickGo.setAction(Settings.ACTION_CAST_SETTINGS);
            }
            else if (helperString.equals("CHANNEL NOTIFICATION SETTINGS")) {
                quickGo.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            }
            else if (helperString.equals("DATA ROAMING SETTINGS")) {
                quickGo.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
            }
            else if (helperString.equals("DATE SETTINGS")) {
                quickGo.setAction(Settings.ACTION_DATE_SETTINGS);
            }
            else if (helperString.equals("DEVICE INFO SETTINGS")) {
                quickGo.setAction(Settings.ACTION_DEVICE_INFO_SETTINGS);
            }
            else if (helperString.equals("DISPLAY SETTINGS")) {
                quickGo.setAction(Settings.ACTION_DISPLAY_SETTINGS);
            }
            else if (helperString.equals("DREAM SETTINGS")) {
                quickGo.setAction(Settings.ACTION_DREAM_SETTINGS);
            } 
            else if (helperString.equals("HARD KEYBOARD SETTINGS")) {
                quickGo.setAction(Settings.ACTION_HARD_KEYBOARD_SETTINGS);
            }
            else if (helperString.equals("HOME SETTINGS")) {
                quickGo.setAction(Settings.ACTION_HOME_SETTINGS);
            }
            else if (helperString.equals("IGNORE BACKGROUND DATA RESTRICTIONS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
            }
            else if (helperString.equals("IGNORE BATTERY OPTIMIZATION SETTINGS")) {
                quickGo.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            }
            else if (helperString.equals("INPUT METHOD SETTINGS")) {
                quickGo.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
            }
            else if (helperString.equals("INPUT METHOD SUBTYPE SETTINGS")) {
                quickGo.setAction(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
            }
            else if (helperString.equals("INTERNAL STORAGE SETTINGS")) {
                quickGo.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            }
            else if (helperString.equals("LOCALE SETTINGS")) {
                quickGo.setAction(Settings.ACTION_LOCALE_SETTINGS);
            }
            else if(helperString.equals("LOCATION SOURCE SETTINGS")){
                quickGo.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            }
            else if (helperString.equals("MANAGE ALL APPLICATIONS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            }
            else if (helperString.equals("MANAGE APPLICATIONS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            }
            else if (helperString.equals("MANAGE DEFAULT APPS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            }
            else if (helperString.equals("MANAGE OVERLAY PERMISSION")) {
                quickGo.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
            else if (helperString.equals("MANAGE UNKNOWN APP SOURCES")) {
                quickGo.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            }
            else if (helperString.equals("MANAGE WRITE SETTINGS")) {
                quickGo.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            }
            else if (helperString.equals("MEMORY CARD SETTINGS")) {
                quickGo.setAction(Settings.ACTION_MEMORY_CARD_SETTINGS);
            }
            else if (helperString.equals("NETWORK OPERATOR SETTINGS")) {
                quickGo.setAction(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
            }
            else if (helperString.equals("NFC PAYMENT SETTINGS")) {
                quickGo.setAction(Settings.ACTION_NFC_PAYMENT_SETTINGS);
            }
            else if (helperString.equals("NFC SETTINGS")) {
                quickGo.setAction(Settings.ACTION_NFC_SETTINGS);
            }
            else if (helperString.equals("NFC SHARING SETTINGS")) {
                quickGo.setAction(Settings.ACTION_NFCSHARING_SETTINGS);
            }
            else if (helperString.equals("NIGHT DISPLAY SETTINGS")) {
                // The action is given as a literal string rather than a Settings constant, as is
                // the zen mode priority branch further down.
                quickGo.setAction("android.settings.NIGHT_DISPLAY_SETTINGS");
            }
            else if (helperString.equals("NOTIFICATION LISTENER SETTINGS")) {
                quickGo.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            else if (helperString.equals("NOTIFICATION POLICY ACCESS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            }
            else if (helperString.equals("PRINT SETTINGS")) {
                quickGo.setAction(Settings.ACTION_PRINT_SETTINGS);
            }
            else if (helperString.equals("PRIVACY SETTINGS")) {
                quickGo.setAction(Settings.ACTION_PRIVACY_SETTINGS);
            }
            else if (helperString.equals("QUICK LAUNCH SETTINGS")) {
                quickGo.setAction(Settings.ACTION_QUICK_LAUNCH_SETTINGS);
            }
            else if (helperString.equals("REQUEST IGNORE BATTERY OPTIMIZATIONS")) {
                // Unlike the plain "IGNORE BATTERY OPTIMIZATION SETTINGS" list screen above, this
                // request action targets one app through "package:" data, here this app itself.
                quickGo.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + getPackageName()));
            }
            else if (helperString.equals("REQUEST SET AUTOFILL SERVICE")) {
                quickGo.setAction(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE);
            }
            else if (helperString.equals("SEARCH SETTINGS")) {
                quickGo.setAction(Settings.ACTION_SEARCH_SETTINGS);
            }
            else if(helperString.equals("SECURITY SETTINGS")){
                quickGo.setAction(Settings.ACTION_SECURITY_SETTINGS);
            }
            else if (helperString.equals("SETTINGS")) {
                quickGo.setAction(Settings.ACTION_SETTINGS);
            }
            else if (helperString.equals("SHOW REGULATORY INFO")) {
                quickGo.setAction(Settings.ACTION_SHOW_REGULATORY_INFO);
            }
            else if (helperString.equals("SOUND SETTINGS")) {
                quickGo.setAction(Settings.ACTION_SOUND_SETTINGS);
            }
            else if (helperString.equals("SYNC SETTINGS")) {
                quickGo.setAction(Settings.ACTION_SYNC_SETTINGS);
            }
            else if (helperString.equals("USAGE ACCESS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            }
            else if (helperString.equals("USER DICTIONARY SETTINGS")) {
                quickGo.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS);
            }
            else if (helperString.equals("VOICE CONTROL AIRPLANE MODE")) {
                quickGo.setAction(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE);
            }
            else if (helperString.equals("VOICE CONTROL BATTERY SAVER MODE")) {
                quickGo.setAction(Settings.ACTION_VOICE_CONTROL_BATTERY_SAVER_MODE);
            }
            else if (helperString.equals("VOICE CONTROL DO NOT DISTURB MODE")) {
                quickGo.setAction(Settings.ACTION_VOICE_CONTROL_DO_NOT_DISTURB_MODE);
            }
            else if (helperString.equals("VOICE INPUT SETTINGS")) {
                quickGo.setAction(Settings.ACTION_VOICE_INPUT_SETTINGS);
            }
            else if (helperString.equals("VPN SETTINGS")) {
                quickGo.setAction(Settings.ACTION_VPN_SETTINGS);
            }
            else if (helperString.equals("VR LISTENER SETTINGS")) {
                quickGo.setAction(Settings.ACTION_VR_LISTENER_SETTINGS);
            }
            else if (helperString.equals("WEBVIEW SETTINGS")) {
                quickGo.setAction(Settings.ACTION_WEBVIEW_SETTINGS);
            }
            else if (helperString.equals("WIFI IP SETTINGS")) {
                quickGo.setAction(Settings.ACTION_WIFI_IP_SETTINGS);
            }
            else if (helperString.equals("WIFI SETTINGS")) {
                quickGo.setAction(Settings.ACTION_WIFI_SETTINGS);
            }
            else if (helperString.equals("WIRELESS SETTINGS")) {
                quickGo.setAction(Settings.ACTION_WIRELESS_SETTINGS);
            }
            else if (helperString.equals("ZEN MODE PRIORITY SETTINGS")) {
                quickGo.setAction("android.settings.ZEN_MODE_PRIORITY_SETTINGS");
            }
            else {
                // Reached only when the saved label matches none of the entries above, for example
                // a value that differs in case or spacing.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            // Single launch point for every branch, and quickGo carries whatever action and data
            // the matched branch set.
            startActivity(quickGo);
        }
        catch (ActivityNotFoundException e){
            // Covers actions that no installed activity handles, such as a screen this device or
            // platform level does not offer. onCreate still calls finish after this returns.
            Toast.makeText(getApplicationContext(),"This settings is not available on your device",Toast.LENGTH_SHORT).show();
        }
    }
}
