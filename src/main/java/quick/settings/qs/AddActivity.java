/*
 * Lets the user pick one system settings screen from a fixed list of labels and saves the chosen
 * label in private preferences. onCreate fills qslist, binds it to the ListView, and attaches a
 * tap listener and a long-press listener. A tap, or "Set" from the long-press popup, writes the
 * label under "qs1" and shows it in a toast. If nothing was stored before, it then opens
 * MainActivity, and in every case it closes this screen. "Preview" from the popup maps the label
 * to a Settings action through longClickPreview and launches it, but only once some label is
 * already stored. The listeners share qslist, prefs and the reused quickGo Intent, and they index
 * qslist by list position.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.ArrayList;

public class AddActivity extends AppCompatActivity {

	
	private ListView listitems;
	/**
	 * Opened in onCreate and then read and written by both listeners, so the listeners work only
	 * after onCreate has run.
	 */
	private SharedPreferences prefs;
	/**
	 * Labels in display order. The adapter shows them unchanged and every click position indexes
	 * this list, so a label's text is both the value stored under "qs1" and the key
	 * longClickPreview matches against.
	 */
	private ArrayList<String> qslist = new ArrayList<String>();
	/**
	 * A single Intent is reused for every preview. Its data is cleared, then each matched label
	 * overwrites its action (and the app screens set this app's package) before startActivity.
	 */
	private Intent quickGo = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add);	
		listitems = findViewById(R.id.addListView);
		
		// The private "data" file holds the chosen label under the key "qs1".
		prefs = getSharedPreferences("data",MODE_PRIVATE);
		
		setTitle("Select Shortcut");	
		
		//list of Quick Shortcuts to choose 
		qslist.add("ACCESSIBILITY SETTINGS");
		qslist.add("ADD ACCOUNT");
		qslist.add("AIRPLANE MODE SETTINGS");
		qslist.add("APN SETTINGS");
		qslist.add("APP NOTIFICATION SETTINGS");
		qslist.add("APPLICATION DETAILS SETTINGS");
		qslist.add("APPLICATION DEVELOPMENT SETTINGS");
		qslist.add("APPLICATION SETTINGS");
		qslist.add("BATTERY SAVER SETTINGS");
		qslist.add("BLUETOOTH SETTINGS");
		qslist.add("CAPTIONING SETTINGS");
		qslist.add("CAST SETTINGS");
		qslist.add("CHANNEL NOTIFICATION SETTINGS");
		qslist.add("DATA ROAMING SETTINGS");
		qslist.add("DATE SETTINGS");
		qslist.add("DEVICE INFO SETTINGS");
		qslist.add("DISPLAY SETTINGS");
		qslist.add("DREAM SETTINGS");
		qslist.add("HARD KEYBOARD SETTINGS");
		qslist.add("HOME SETTINGS");
		qslist.add("IGNORE BACKGROUND DATA RESTRICTIONS SETTINGS");
		qslist.add("IGNORE BATTERY OPTIMIZATION SETTINGS");
		qslist.add("INPUT METHOD SETTINGS");
		qslist.add("INPUT METHOD SUBTYPE SETTINGS");
		qslist.add("INTERNAL STORAGE SETTINGS");
		qslist.add("LOCALE SETTINGS");
		qslist.add("LOCATION SOURCE SETTINGS");
		qslist.add("MANAGE ALL APPLICATIONS SETTINGS");
		qslist.add("MANAGE APPLICATIONS SETTINGS");
		qslist.add("MANAGE DEFAULT APPS SETTINGS");
		qslist.add("MANAGE OVERLAY PERMISSION");
		qslist.add("MANAGE UNKNOWN APP SOURCES");
		qslist.add("MANAGE WRITE SETTINGS");
		qslist.add("MEMORY CARD SETTINGS");
		qslist.add("NETWORK OPERATOR SETTINGS");
		qslist.add("NFC PAYMENT SETTINGS");
		qslist.add("NFC SETTINGS");
		qslist.add("NFC SHARING SETTINGS");
		qslist.add("NIGHT DISPLAY SETTINGS");
		qslist.add("NOTIFICATION LISTENER SETTINGS");
		qslist.add("NOTIFICATION POLICY ACCESS SETTINGS");
		qslist.add("PRINT SETTINGS");
		qslist.add("PRIVACY SETTINGS");
		qslist.add("QUICK LAUNCH SETTINGS");
		qslist.add("REQUEST IGNORE BATTERY OPTIMIZATIONS");
		qslist.add("REQUEST SET AUTOFILL SERVICE");
		qslist.add("SEARCH SETTINGS");
		qslist.add("SECURITY SETTINGS");
		qslist.add("SETTINGS");
		qslist.add("SHOW REGULATORY INFO");
		qslist.add("SOUND SETTINGS");
		qslist.add("SYNC SETTINGS");
		qslist.add("USAGE ACCESS SETTINGS");
		qslist.add("USER DICTIONARY SETTINGS");
		qslist.add("VOICE CONTROL AIRPLANE MODE");
		qslist.add("VOICE CONTROL BATTERY SAVER MODE");
		qslist.add("VOICE CONTROL DO NOT DISTURB MODE");
		qslist.add("VOICE INPUT SETTINGS");
		qslist.add("VPN SETTINGS");
		qslist.add("VR LISTENER SETTINGS");
		qslist.add("WEBVIEW SETTINGS");
		qslist.add("WIFI IP SETTINGS");
		qslist.add("WIFI SETTINGS");
		qslist.add("WIRELESS SETTINGS");
		qslist.add("ZEN MODE PRIORITY SETTINGS");
		
		
		// simple_list_item_1 renders each string as one text row, so a row's position equals its
		// qslist index with no extra mapping.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, qslist);
		listitems.setAdapter(adapter);
		// Both listeners are inner classes, so they reach prefs, qslist, finish and startActivity
		// of this activity directly.
		listitems.setOnItemClickListener(new ItemClickListener());
		listitems.setOnItemLongClickListener(new ItemLongClickListener());
		
			
	}
		
	/**
	 * Tap path: stores the tapped label as the shortcut and closes the picker.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener{
		
		public void onItemClick(AdapterView<?> parent, View view, int position, long id){
			
			// Read before the write on the next line. Once the value is overwritten, the empty
			// check could no longer tell a first selection from a replacement.
			String prevStored = prefs.getString("qs1","");
			// commit writes synchronously, so the new value is saved before MainActivity starts or
			// this activity finishes.
			prefs.edit().putString("qs1",qslist.get(position)).commit();
			Toast.makeText(getApplicationContext(),qslist.get(position),Toast.LENGTH_SHORT).show();
			// Empty means no label was stored yet, and only then is MainActivity started. Example:
			// stored "" and tap "WIFI SETTINGS" starts MainActivity and then finishes. Stored
			// "WIFI SETTINGS" and tap "VPN SETTINGS" only finishes.
			if(prevStored.equals("")){
				startActivity(new Intent().setClass(getApplicationContext(),MainActivity.class));			
			}
			finish();
		}	
	}
	
	
	/**
	 * A long press offers the same store action plus a preview, through a popup anchored on the
	 * pressed row.
	 */
	class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
       
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		   
			PopupMenu popup = new PopupMenu(AddActivity.this,view);
			Menu menu = popup.getMenu();
			// Titles are compared as strings in onMenuItemClick, so renaming an item here needs
			// the same change there.
			menu.add("Set");
			menu.add("Preview");

			// The row position is captured in the listener because the popup calls back later,
			// after onItemLongClick has returned.
			popup.setOnMenuItemClickListener(new MenuClickListener(position));
			popup.show();
			// Returning true consumes the long press, so onItemClick does not also fire and store
			// the label.
			return true;
		}
       
		class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
		   
			/**
			 * Index into qslist, fixed when the popup is created.
			 */
			private final int  position;
			
			MenuClickListener(int position_){
				position = position_;
			}
			
			public boolean onMenuItemClick(MenuItem item)
			{
			  
				String menuTitle = item.getTitle().toString();
				// Same steps as the tap path: read the old value, store, toast, open MainActivity
				// on a first selection, then finish.
				if (menuTitle.equals("Set")){
					String prevStored = prefs.getString("qs1","");
					prefs.edit().putString("qs1",qslist.get(position)).commit();
					Toast.makeText(getApplicationContext(),qslist.get(position),Toast.LENGTH_SHORT).show();
					if(prevStored.equals("")){
						startActivity(new Intent().setClass(getApplicationContext(),MainActivity.class));			
					}
					finish();
					
				} else if (menuTitle.equals("Preview")){
					// Preview does nothing while "qs1" is empty, so a label must be stored before
					// any screen can be previewed.
					if (!(prefs.getString("qs1","").equals(""))){         
						longClickPreview(qslist.get(position));
					}
				}

				// Returns true for every title, marking the menu click as handled.
				return true;
			}
		}	
	}
	
	
	/**
	 * Sets the Settings action for the label on the shared quickGo Intent and launches it. An
	 * ActivityNotFoundException becomes a toast instead of escaping the method.
	 */
	private void longClickPreview(String quickS){
		try{
		
		// Removes a package URI left by an earlier preview. Without this, previewing "APPLICATION
		// DETAILS SETTINGS" and then "WIFI SETTINGS" would send the Wi-Fi action with the package:
		// data still attached.
		quickGo.setData(null);
		if (quickS.equals("ACCESSIBILITY SETTINGS")){
			quickGo.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
		} else if (quickS.equals("ADD ACCOUNT")){
			quickGo.setAction(Settings.ACTION_ADD_ACCOUNT);
		} else if (quickS.equals("AIRPLANE MODE SETTINGS")){
			quickGo.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		} else if (quickS.equals("APN SETTINGS")){
			quickGo.setAction(Settings.ACTION_APN_SETTINGS);
		} else if (quickS.equals("APP NOTIFICATION SETTINGS")){
			quickGo.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
		} else if (quickS.equals("APPLICATION DETAILS SETTINGS")){
			// This screen takes a package: URI naming the app to show, here this app's own package
			// from getPackageName.
			quickGo.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
		} else if (quickS.equals("APPLICATION DEVELOPMENT SETTINGS")){
			quickGo.setAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
		} else if (quickS.equals("APPLICATION SETTINGS")){
			quickGo.setAction(Settings.ACTION_APPLICATION_SETTINGS);
		} else if (quickS.equals("BATTERY SAVER SETTINGS")){
			quickGo.setAction(Settings.ACTION_BATTERY_SAVER_SETTINGS);
		} else if (quickS.equals("BLUETOOTH SETTINGS")){
			quickGo.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
		} else if (quickS.equals("CAPTIONING SETTINGS")){
			quickGo.setAction(Settings.ACTION_CAPTIONING_SETTINGS);
		} else if (quickS.equals("CAST SETTINGS")){
			quickGo.setAction(Settings.ACTION_CAST_SETTINGS);
		} else if (quickS.equals("CHANNEL NOTIFICATION SETTINGS")){
			quickGo.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
		} else if (quickS.equals("DATA ROAMING SETTINGS")){
			quickGo.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
		} else if (quickS.equals("DATE SETTINGS")){
			quickGo.setAction(Settings.ACTION_DATE_SETTINGS);
		} else if (quickS.equals("DEVICE INFO SETTINGS")){
			quickGo.setAction(Settings.ACTION_DEVICE_INFO_SETTINGS);
		} else if (quickS.equals("DISPLAY SETTINGS")){
			quickGo.setAction(Settings.ACTION_DISPLAY_SETTINGS);
		} else if (quickS.equals("DREAM SETTINGS")){
			quickGo.setAction(Settings.ACTION_DREAM_SETTINGS);
		} else if (quickS.equals("HARD KEYBOARD SETTINGS")){
			quickGo.setAction(Settings.ACTION_HARD_KEYBOARD_SETTINGS);
		} else if (quickS.equals("HOME SETTINGS")){
			quickGo.setAction(Settings.ACTION_HOME_SETTINGS);
		} else if (quickS.equals("IGNORE BACKGROUND DATA RESTRICTIONS SETTINGS")){
			quickGo.setAction(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
		} else if (quickS.equals("IGNORE BATTERY OPTIMIZATION SETTINGS")){
			quickGo.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
		} else if (quickS.equals("INPUT METHOD SETTINGS")){
			quickGo.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
		} else if (quickS.equals("INPUT METHOD SUBTYPE SETTINGS")){
			quickGo.setAction(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
		} else if (quickS.equals("INTERNAL STORAGE SETTINGS")){
			quickGo.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
		} else if (quickS.equals("LOCALE SETTINGS")){
			quickGo.setAction(Settings.ACTION_LOCALE_SETTINGS);
		} else if (quickS.equals("LOCATION SOURCE SETTINGS")){
			quickGo.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		} else if (quickS.equals("MANAGE ALL APPLICATIONS SETTINGS")){
			quickGo.setAction(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
		} else if (quickS.equals("MANAGE APPLICATIONS SETTINGS")){
			quickGo.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
		} else if (quickS.equals("MANAGE DEFAULT APPS SETTINGS")){
			quickGo.setAction(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
		} else if (quickS.equals("MANAGE OVERLAY PERMISSION")){
			quickGo.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
		} else if (quickS.equals("MANAGE UNKNOWN APP SOURCES")){
			quickGo.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		} else if (quickS.equals("MANAGE WRITE SETTINGS")){
			quickGo.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
		} else if (quickS.equals("MEMORY CARD SETTINGS")){
			quickGo.setAction(Settings.ACTION_MEMORY_CARD_SETTINGS);
		} else if (quickS.equals("NETWORK OPERATOR SETTINGS")){
			quickGo.setAction(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
		} else if (quickS.equals("NFC PAYMENT SETTINGS")){
			quickGo.setAction(Settings.ACTION_NFC_PAYMENT_SETTINGS);
		} else if (quickS.equals("NFC SETTINGS")){
			quickGo.setAction(Settings.ACTION_NFC_SETTINGS);
		} else if (quickS.equals("NFC SHARING SETTINGS")){
			quickGo.setAction(Settings.ACTION_NFCSHARING_SETTINGS);
		} else if (quickS.equals("NIGHT DISPLAY SETTINGS")){
			quickGo.setAction(Settings.ACTION_NIGHT_DISPLAY_SETTINGS);
		} else if (quickS.equals("NOTIFICATION LISTENER SETTINGS")){
			quickGo.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
		} else if (quickS.equals("NOTIFICATION POLICY ACCESS SETTINGS")){
			quickGo.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
		} else if (quickS.equals("PRINT SETTINGS")){
			quickGo.setAction(Settings.ACTION_PRINT_SETTINGS);
		} else if (quickS.equals("PRIVACY SETTINGS")){
			quickGo.setAction(Settings.ACTION_PRIVACY_SETTINGS);
		} else if (quickS.equals("QUICK LAUNCH SETTINGS")){
			quickGo.setAction(Settings.ACTION_QUICK_LAUNCH_SETTINGS);
		} else if (quickS.equals("REQUEST IGNORE BATTERY OPTIMIZATIONS")){
			// Also carries this app's package URI, so the request names this app.
			quickGo.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + getPackageName()));
		} else if (quickS.equals("REQUEST SET AUTOFILL SERVICE")){
			quickGo.setAction(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE);
		} else if (quickS.equals("SEARCH SETTINGS")){
			quickGo.setAction(Settings.ACTION_SEARCH_SETTINGS);
		} else if (quickS.equals("SECURITY SETTINGS")){
			quickGo.setAction(Settings.ACTION_SECURITY_SETTINGS);
		} else if (quickS.equals("SETTINGS")){
			quickGo.setAction(Settings.ACTION_SETTINGS);
		} else if (quickS.equals("SHOW REGULATORY INFO")){
			quickGo.setAction(Settings.ACTION_SHOW_REGULATORY_INFO);
		} else if (quickS.equals("SOUND SETTINGS")){
			quickGo.setAction(Settings.ACTION_SOUND_SETTINGS);
		} else if (quickS.equals("SYNC SETTINGS")){
			quickGo.setAction(Settings.ACTION_SYNC_SETTINGS);
		} else if (quickS.equals("USAGE ACCESS SETTINGS")){
			quickGo.setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS);
		} else if (quickS.equals("USER DICTIONARY SETTINGS")){
			quickGo.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS);
		} else if (quickS.equals("VOICE CONTROL AIRPLANE MODE")){
			quickGo.setAction(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE);
		} else if (quickS.equals("VOICE CONTROL BATTERY SAVER MODE")){
			quickGo.setAction(Settings.ACTION_VOICE_CONTROL_BATTERY_SAVER_MODE);
		} else if (quickS.equals("VOICE CONTROL DO NOT DISTURB MODE")){
			quickGo.setAction(Settings.ACTION_VOICE_CONTROL_DO_NOT_DISTURB_MODE);
		} else if (quickS.equals("VOICE INPUT SETTINGS")){
			quickGo.setAction(Settings.ACTION_VOICE_INPUT_SETTINGS);
		} else if (quickS.equals("VPN SETTINGS")){
			quickGo.setAction(Settings.ACTION_VPN_SETTINGS);
		} else if (quickS.equals("VR LISTENER SETTINGS")){
			quickGo.setAction(Settings.ACTION_VR_LISTENER_SETTINGS);
		} else if (quickS.equals("WEBVIEW SETTINGS")){
			quickGo.setAction(Settings.ACTION_WEBVIEW_SETTINGS);
		} else if (quickS.equals("WIFI IP SETTINGS")){
			quickGo.setAction(Settings.ACTION_WIFI_IP_SETTINGS);
		} else if (quickS.equals("WIFI SETTINGS")){
			quickGo.setAction(Settings.ACTION_WIFI_SETTINGS);
		} else if (quickS.equals("WIRELESS SETTINGS")){
			quickGo.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		} else if (quickS.equals("ZEN MODE PRIORITY SETTINGS")){
			quickGo.setAction(Settings.ACTION_ZEN_MODE_PRIORITY_SETTINGS);
		} else {
			// Each label added in onCreate has its own branch above, so this branch is reached
			// only for a string outside qslist. No action is set here.
			Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
		}
		
		// Single launch point for every branch: the action set above decides which screen opens.
		startActivity(quickGo);
		}catch (ActivityNotFoundException anf) {
			Toast.makeText(getApplicationContext(),"This settings is not available on your device",Toast.LENGTH_SHORT).show();
		}
	}
		
	/**
	 * Back closes the picker without touching "qs1", so the stored label stays as it was and
	 * MainActivity is not started from here.
	 */
	@Override
	public void onBackPressed()
	{
	
		finish();
		super.onBackPressed();
	}
	
}
