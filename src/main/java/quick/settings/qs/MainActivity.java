/*
 * The activity shows one rounded blue label whose text is a settings name saved in private
 * preferences under "qs1", and tapping it opens the matching system settings screen. Each time the
 * activity becomes visible, onStart reloads that name into helperString, which quickClick later
 * reads. If no name is saved yet, onStart sends the user to AddActivity and closes this screen. A
 * long press on the label and the options menu's "Change" item both reopen AddActivity so another
 * screen can be picked. The options menu also opens or shares the app's store page URL.
 */
package quick.settings.qs;

import adrt.ADRTLogCatReader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity 
{
	/**
	 * The single label on screen, used both to show the saved name and as the button that opens
	 * it.
	 */
	private TextView qs1;
	/**
	 * Opened in onCreate, before the first onStart reads from it.
	 */
	private SharedPreferences prefs;
	/**
	 * The name loaded in the last onStart; quickClick matches it against its fixed labels, and an
	 * empty string means nothing is saved.
	 */
	private String helperString;
	/**
	 * Target of both the "Rate" and "Share" menu items.
	 */
	private String appUrl = "https://play.google.com/store/apps/details?id=quick.settings.qs";
	/**
	 * One Intent reused for every tap instead of built fresh per click.
	 */
	private Intent quickGo = new Intent();
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		qs1 = findViewById(R.id.qs1);
		// Only this app can read the "data" file.
		prefs = getSharedPreferences("data", MODE_PRIVATE);
    // Builds the label's background in code: a solid fill with corners rounded by 20 pixels.
    GradientDrawable gdr = new GradientDrawable();
    gdr.setColor(Color.parseColor("#1565C0"));
    gdr.setCornerRadius(20);
    qs1.setBackground(gdr);
    // Short taps and long presses get separate listeners, so a long press opens the popup instead
    // of the settings screen.
    qs1.setOnClickListener(new QuickClickListener());
    qs1.setOnLongClickListener(new QuickLongClickListener());
  }
  private void addScreen()
  {
  	// onStart re-reads the "qs1" entry whenever this activity becomes visible again, so a value
  	// stored there before returning shows on the label without extra wiring.
  	startActivity(new Intent().setClass(getApplicationContext(), AddActivity.class));
  }
  @Override
  protected void onStart()
  {
  	// Runs on every start, not just on create, so a change made in AddActivity appears when the
  	// user comes back; a missing key yields "".
  	helperString = prefs.getString("qs1", "");
  	if (!helperString.equals(""))
  	{
  		qs1.setText(helperString);
  	} else
  	{
  		// With no saved name the label would have nothing to open, so the user is sent to pick one
  		// first.
  		addScreen();
  		// Finishing removes this instance, so Back from AddActivity does not return to an empty
  		// label.
  		finish();
  	}
  	super.onStart();
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
  	// Item ids 0, 1 and 2 are the values the switch in onOptionsItemSelected tests.
  	menu.add(Menu.NONE,0,0,"Rate");
  	menu.add(Menu.NONE,1,1,"Share");
  	menu.add(Menu.NONE,2,2,"Change");
  	return super.onCreateOptionsMenu(menu);
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
  	Intent share;
  	// Ids other than 0, 1 and 2 match no case and go straight to the superclass.
  	switch (item.getItemId())
  	{
  	case 0:
  		// Views the URL in whichever installed app handles it.
  		share = new Intent(Intent.ACTION_VIEW);
  		share.setData(Uri.parse(appUrl));
  		startActivity(share);
  		break;
  	case 1:
  		share = new Intent(Intent.ACTION_SEND);
  		share.setType("text/plain");
  		share.putExtra(Intent.EXTRA_TEXT, appUrl);
  		// Wrapping in a chooser shows the app picker on each share instead of reusing a default.
  		startActivity(Intent.createChooser(share, "Share Using"));
  		break;
  	case 2:
  		addScreen();
  		break;
  	}
    // The superclass result is returned for every item, including the three handled above.
    return super.onOptionsItemSelected(item);
  }
  @Override
  public void onBackPressed()
  {
  	super.onBackPressed();
  }
  // Opens the settings screen that matches the saved label
  private void quickClick()
  {
  	try 
  	{
  	// Example: after a tap on "APPLICATION DETAILS SETTINGS" sets a package URI, a later tap on
  	// "WIFI SETTINGS" sends the Wi-Fi action with no data.
  	quickGo.setData(null);
  	// Matching is exact and case-sensitive, so "Wifi Settings" would reach the final else instead
  	// of the Wi-Fi branch.
  	if (helperString.equals("ACCESSIBILITY SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
  	} else if (helperString.equals("ADD ACCOUNT"))
  	{
  		quickGo.setAction(Settings.ACTION_ADD_ACCOUNT);
  	} else if (helperString.equals("AIRPLANE MODE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
  	} else if (helperString.equals("APN SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_APN_SETTINGS);
  	} else if (helperString.equals("APP NOTIFICATION SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
  	} else if (helperString.equals("APPLICATION DETAILS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
  	} else if (helperString.equals("APPLICATION DEVELOPMENT SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
  	} else if (helperString.equals("APPLICATION SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_APPLICATION_SETTINGS);
  	} else if (helperString.equals("BATTERY SAVER SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_BATTERY_SAVER_SETTINGS);
  	} else if (helperString.equals("BLUETOOTH SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
  	} else if (helperString.equals("CAPTIONING SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_CAPTIONING_SETTINGS);
  	} else if (helperString.equals("CAST SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_CAST_SETTINGS);
  	} else if (helperString.equals("CHANNEL NOTIFICATION SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
  	} else if (helperString.equals("DATA ROAMING SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
  	} else if (helperString.equals("DATE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_DATE_SETTINGS);
  	} else if (helperString.equals("DEVICE INFO SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_DEVICE_INFO_SETTINGS);
  	} else if (helperString.equals("DISPLAY SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_DISPLAY_SETTINGS);
  	} else if (helperString.equals("DREAM SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_DREAM_SETTINGS);
  	} else if (helperString.equals("HARD KEYBOARD SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_HARD_KEYBOARD_SETTINGS);
  	} else if (helperString.equals("HOME SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_HOME_SETTINGS);
  	} else if (helperString.equals("IGNORE BACKGROUND DATA RESTRICTIONS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
  	} else if (helperString.equals("IGNORE BATTERY OPTIMIZATION SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
  	} else if (helperString.equals("INPUT METHOD SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
  	} else if (helperString.equals("INPUT METHOD SUBTYPE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
  	} else if (helperString.equals("INTERNAL STORAGE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
  	} else if (helperString.equals("LOCALE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_LOCALE_SETTINGS);
  	} else if (helperString.equals("LOCATION SOURCE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
  	} else if (helperString.equals("MANAGE ALL APPLICATIONS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
  	} else if (helperString.equals("MANAGE APPLICATIONS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
  	} else if (helperString.equals("MANAGE DEFAULT APPS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
  	} else if (helperString.equals("MANAGE OVERLAY PERMISSION"))
  	{
  		quickGo.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
  	} else if (helperString.equals("MANAGE UNKNOWN APP SOURCES"))
  	{
  		quickGo.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
  	} else if (helperString.equals("MANAGE WRITE SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
  	} else if (helperString.equals("MEMORY CARD SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_MEMORY_CARD_SETTINGS);
  	} else if (helperString.equals("NETWORK OPERATOR SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
  	} else if (helperString.equals("NFC PAYMENT SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_NFC_PAYMENT_SETTINGS);
  	} else if (helperString.equals("NFC SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_NFC_SETTINGS);
  	} else if (helperString.equals("NFC SHARING SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_NFCSHARING_SETTINGS);
  	} else if (helperString.equals("NIGHT DISPLAY SETTINGS"))
  	{
  		// The action is written as a literal string instead of a Settings constant; if no activity
  		// on the device handles it, the catch below shows a toast.
  		quickGo.setAction("android.settings.NIGHT_DISPLAY_SETTINGS");
  	} else if (helperString.equals("NOTIFICATION LISTENER SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
  	} else if (helperString.equals("NOTIFICATION POLICY ACCESS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
  	} else if (helperString.equals("PRINT SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_PRINT_SETTINGS);
  	} else if (helperString.equals("PRIVACY SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_PRIVACY_SETTINGS);
  	} else if (helperString.equals("QUICK LAUNCH SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_QUICK_LAUNCH_SETTINGS);
  	} else if (helperString.equals("REQUEST IGNORE BATTERY OPTIMIZATIONS"))
  	{
  		quickGo.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + getPackageName()));
  	} else if (helperString.equals("REQUEST SET AUTOFILL SERVICE"))
  	{
  		quickGo.setAction(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE);
  	} else if (helperString.equals("SEARCH SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_SEARCH_SETTINGS);
  	} else if (helperString.equals("SECURITY SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_SECURITY_SETTINGS);
  	} else if (helperString.equals("SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_SETTINGS);
  	} else if (helperString.equals("SHOW REGULATORY INFO"))
  	{
  		quickGo.setAction(Settings.ACTION_SHOW_REGULATORY_INFO);
  	} else if (helperString.equals("SOUND SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_SOUND_SETTINGS);
  	} else if (helperString.equals("SYNC SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_SYNC_SETTINGS);
  	} else if (helperString.equals("USAGE ACCESS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS);
  	} else if (helperString.equals("USER DICTIONARY SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS);
  	} else if (helperString.equals("VOICE CONTROL AIRPLANE MODE"))
  	{
  		quickGo.setAction(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE);
  	} else if (helperString.equals("VOICE CONTROL BATTERY SAVER MODE"))
  	{
  		quickGo.setAction(Settings.ACTION_VOICE_CONTROL_BATTERY_SAVER_MODE);
  	} else if (helperString.equals("VOICE CONTROL DO NOT DISTURB MODE"))
  	{
  		quickGo.setAction(Settings.ACTION_VOICE_CONTROL_DO_NOT_DISTURB_MODE);
  	} else if (helperString.equals("VOICE INPUT SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_VOICE_INPUT_SETTINGS);
  	} else if (helperString.equals("VPN SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_VPN_SETTINGS);
  	} else if (helperString.equals("VR LISTENER SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_VR_LISTENER_SETTINGS);
  	} else if (helperString.equals("WEBVIEW SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_WEBVIEW_SETTINGS);
  	} else if (helperString.equals("WIFI IP SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_WIFI_IP_SETTINGS);
  	} else if (helperString.equals("WIFI SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_WIFI_SETTINGS);
  	} else if (helperString.equals("WIRELESS SETTINGS"))
  	{
  		quickGo.setAction(Settings.ACTION_WIRELESS_SETTINGS);
  	} else if (helperString.equals("ZEN MODE PRIORITY SETTINGS"))
  	{
  		// Also a literal action string, handled the same way as the night display one when no
  		// activity matches.
  		quickGo.setAction("android.settings.ZEN_MODE_PRIORITY_SETTINGS");
  	} else 
  	{
  		Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
  	}
  	// quickGo is a field that is reused across clicks, so its action is whatever was last set on
  	// it. Its data is cleared above, so only the app screens carry this app's package.
  	startActivity(quickGo);
  	} 
  	catch (ActivityNotFoundException e) 
  	{
  		// Only ActivityNotFoundException, raised when nothing on the device handles the action, is
  		// turned into this message; any other exception from startActivity is not caught here.
  		Toast.makeText(getApplicationContext(), "This settings is not available on your device", Toast.LENGTH_SHORT).show();
  	}
  }
  /**
   * Shows a one-item popup on long press as a second way to reach AddActivity besides the options
   * menu.
   */
  private final class QuickLongClickListener implements View.OnLongClickListener 
  {
  	@Override
  	public boolean onLongClick(View view)
  	{
  		// Anchored to the label, so the popup appears next to it.
  		PopupMenu pop = new PopupMenu(MainActivity.this, qs1);
  		pop.getMenu().add("Change");
  		pop.setOnMenuItemClickListener(new ChangeMenuItemListener());
  		pop.show();
    // Returning true consumes the long press, so no click follows when the finger lifts.
    return true;
  }
  private final class ChangeMenuItemListener implements PopupMenu.OnMenuItemClickListener
  {
  	@Override
  	public boolean onMenuItemClick(MenuItem item)
  	{
  		// The title must equal the text added at popup creation, "Change", exactly, or the tap
  		// does nothing.
  		if (item.getTitle().toString().equals("Change"))
  		{
  			addScreen();
  		}
      // Returns true for every item, marking the menu click as handled even when the title did not
      // match.
      return true;
    }
  }
}
/**
 * Forwards each tap to quickClick, which uses the helperString value loaded by the most recent
 * onStart.
 */
class QuickClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View view) 
	{
		quickClick();
  }
 }
}
