/*
 * Runs the wallpaper's settings screen. It binds the XML preference tree to the
 * "livewallpaperservicesettings" file, caches each preference in a field, and keeps summaries and
 * icons matched to the stored values. onCreate wires the click actions (randomize, rate, copy,
 * screenshot, share, delete custom theme, related-app links) and registers this activity as the
 * change listener, so most edits pass through onSharedPreferenceChanged. Named custom themes live
 * in a SQLite table that updateCustomThemeList loads into parallel arrays whose positions serve as
 * list values. Editing an ordinary setting resets the built-in and custom theme selections to
 * "-1", unless one of three flags marks the change as part of applying or saving a theme.
 */
package com.cymeto.lwp.nexusfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.widget.Toast;

/**
 * Acts as its own preference change listener. The callback fires for edits made through the
 * widgets and also for the editor commits this class makes on the same named file, because both go
 * through the same SharedPreferences. That is why several branches guard against handling their
 * own follow-up write.
 */
public class PrefsActivity extends PreferenceActivity implements
OnSharedPreferenceChangeListener {

	/**
	 * Widgets are looked up by key in onCreate; the trailing digit matches the key suffix, so
	 * speedBunga2LP is the preference with key "speedBunga2".
	 */
	private ListPreference speedBunga1LP,speedBunga2LP,speedBunga3LP,speedBunga4LP;
	private ListPreference growingSpeedBunga1LP,growingSpeedBunga2LP,growingSpeedBunga3LP,growingSpeedBunga4LP;
	private ListPreference colorBunga1LP,colorBunga2LP,colorBunga3LP,colorBunga4LP;
	/**
	 * Only three items have growing-position and amount lists, so refreshes and category edits for
	 * these stop at 3.
	 */
	private ListPreference growingPositionBunga1LP,growingPositionBunga2LP,growingPositionBunga3LP;
	private ListPreference sizeBunga1LP,sizeBunga2LP,sizeBunga3LP,sizeBunga4LP;
	private ListPreference sizeGlowBunga1LP,sizeGlowBunga2LP,sizeGlowBunga3LP,sizeGlowBunga4LP;
	private ListPreference directionBunga1LP,directionBunga2LP,directionBunga3LP,directionBunga4LP;
	private ListPreference rotationModeBunga1LP,rotationModeBunga2LP,rotationModeBunga3LP,rotationModeBunga4LP;
	private ListPreference rotationSpeedBunga1LP,rotationSpeedBunga2LP,rotationSpeedBunga3LP,rotationSpeedBunga4LP;
	private ListPreference durationBunga1LP,durationBunga2LP,durationBunga3LP,durationBunga4LP;
	private ListPreference amountBunga1LP,amountBunga2LP,amountBunga3LP;
	private ListPreference glitterStyleLP,glitterSizeLP;
	private ListPreference backgroundColorLP,backgroundColorModeLP,backgroundPatternLP,patternColorLP;
	private ListPreference themeLP;
	private ListPreference customThemeLP;
	/**
	 * Seek-bar dialog preferences expose an integer through getValue(); their summary is that
	 * number as text rather than a list entry.
	 */
	private SeekBarDialogPreference alphaTailBunga1DP,alphaTailBunga2DP,alphaTailBunga3DP,alphaTailBunga4DP;
	private SeekBarDialogPreference lengthTailBunga1DP,lengthTailBunga2DP,lengthTailBunga3DP,lengthTailBunga4DP;
	private SeekBarDialogPreference alphaGlowBunga1DP,alphaGlowBunga2DP,alphaGlowBunga3DP,alphaGlowBunga4DP;
	private SeekBarDialogPreference alphaBunga1DP,alphaBunga2DP,alphaBunga3DP,alphaBunga4DP;
	private SeekBarDialogPreference patternOpacityDP;
	private CheckBoxPreference showBunga1CP,showBunga2CP,showBunga3CP,showBunga4CP,showGlitterCP;
	private EditTextPreference pasteSettingETP,saveThemeETP;
	private Preference supportP;
	private Preference randomizeP,randomizeShortcutP;
	/**
	 * Categories whose children ubahAnimationStyle removes and adds on each resume.
	 */
	private PreferenceCategory animationBunga1PS,animationBunga2PS,animationBunga3PS;
	PreferenceScreen randomizePS;
	private Preference screenshotP;
	private Preference facebookP;
	private Preference gmailP;
	private Preference shareP;
	private Preference deleteCustomThemeP;
	/**
	 * Confirmation dialog built once in onCreate and shown again each time the delete preference
	 * is tapped.
	 */
	AlertDialog.Builder builderDelete;
	AlertDialog dialogDelete;
	/**
	 * db is closed in onPause and reopened in onResume. c holds the cursor from the latest
	 * custom-theme query and is closed once its rows are copied out.
	 */
	AplikasiDBHelper dbHelper;
	SQLiteDatabase db;
	Cursor c;

	/**
	 * Parallel arrays filled by updateCustomThemeList and indexed by list position: entryValues
	 * holds the position as text, entryID the row id, entryText the name, and entryKode the stored
	 * settings string.
	 */
	String[] entryText;
	String[] entryValues;
	String[] entryID;
	String[] entryKode;
	
	/**
	 * Flags read by onSharedPreferenceChanged. While baruSetTheme or baruSetCustomTheme is true,
	 * the matching selection is not reset to "-1". baruSaveTheme stops the customTheme write made
	 * during a save from applying that theme.
	 */
	boolean baruSetTheme = false;
	boolean baruSetCustomTheme = false;
	boolean baruSaveTheme = false;

	PreferenceScreen backgroundPS,glitterStylePS;
	PreferenceScreen bunga1PS,bunga2PS,bunga3PS,bunga4PS;
	PreferenceScreen sharePS;

	/**
	 * listTitle, listSummary, listPaket and the listIcon array in onCreate are parallel, ten
	 * entries each: one index gives an app's title, summary, store id suffix and icon.
	 */
	private String[] listTitle = { "One Square", "Night City Live Wallpaper", "Panda Pet Live Wallpaper",
			"Penguin Pet Live Wallpaper", "Zombies Live Wallpaper",  "Paper Sea Live Wallpaper", "Flowers Live Wallpaper", "Hearts Live Wallpaper", "iOS 7 Live Wallpaper", "Polka Dots Live Wallpaper"};

	private String[] listSummary = { "A game that require fast reflexes and great hand-eye coordination", "Beautiful night city scenery live wallpaper", "Cute panda playing on your home screen",
			"Cute penguin playing on your home screen", "Feed zombies on your home screen", "Beautiful sea panorama in paper craft art", "Fully customize beautiful falling flowers", "Fully customize beautiful heart shape wallpaper",
			"Beautiful iOS 7 inspired animated wallpaper with 3D parallax effect",
			"Fully customize polka dot style live wallpaper"};

	private String[] listPaket = { "onesquare", "nightcity", "pandafree", "penguinfree", "zombiefree", 
			"paperseafree", "fallingflowerfree", "heartfree","ios7free","polkadotfree"};

	/**
	 * Indices into those arrays, chosen in onCreate and read later by the click listeners of the
	 * three app entries.
	 */
	private int idxApp1 = 0;
	private int idxApp2 = 3;
	private int idxApp3 = 6;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before addPreferencesFromResource so the inflated preferences read from and
		// persist into this named file, the same file the editor calls further down open directly.
		getPreferenceManager().setSharedPreferencesName("livewallpaperservicesettings");
		addPreferencesFromResource(R.xml.prefs);
		
		// Fetched before updateCustomThemeList runs, because that method sets this list's entries
		// and enabled state.
		customThemeLP = (ListPreference) getPreferenceScreen().findPreference("customTheme");
		
		dbHelper = new AplikasiDBHelper(this);
		// Writable handle kept for the insert made when saving a theme and the delete made from
		// the confirmation dialog.
		db = dbHelper.getWritableDatabase();
		updateCustomThemeList();
		
		pasteSettingETP = (EditTextPreference) getPreferenceScreen().findPreference("pasteSetting");
		saveThemeETP = (EditTextPreference) getPreferenceScreen().findPreference("saveCustomTheme");
		
		themeLP = (ListPreference) getPreferenceScreen().findPreference("theme");
		
		glitterStyleLP = (ListPreference) getPreferenceScreen().findPreference("glitterStyle");
		glitterSizeLP = (ListPreference) getPreferenceScreen().findPreference("glitterSize");
		
		backgroundColorLP = (ListPreference) getPreferenceScreen().findPreference("backgroundColor");
		backgroundColorModeLP = (ListPreference) getPreferenceScreen().findPreference("backgroundColorMode");
		backgroundPatternLP = (ListPreference) getPreferenceScreen().findPreference("backgroundPattern");
		patternColorLP = (ListPreference) getPreferenceScreen().findPreference("patternColor");
		patternOpacityDP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("patternOpacity");
		
		growingPositionBunga1LP = (ListPreference) getPreferenceScreen().findPreference("growingPositionBunga1");
		growingPositionBunga2LP = (ListPreference) getPreferenceScreen().findPreference("growingPositionBunga2");
		growingPositionBunga3LP = (ListPreference) getPreferenceScreen().findPreference("growingPositionBunga3");
		
		growingSpeedBunga1LP = (ListPreference) getPreferenceScreen().findPreference("growingSpeedBunga1");
		growingSpeedBunga2LP = (ListPreference) getPreferenceScreen().findPreference("growingSpeedBunga2");
		growingSpeedBunga3LP = (ListPreference) getPreferenceScreen().findPreference("growingSpeedBunga3");
		growingSpeedBunga4LP = (ListPreference) getPreferenceScreen().findPreference("growingSpeedBunga4");
		
		durationBunga1LP = (ListPreference) getPreferenceScreen().findPreference("durationBunga1");
		durationBunga2LP = (ListPreference) getPreferenceScreen().findPreference("durationBunga2");
		durationBunga3LP = (ListPreference) getPreferenceScreen().findPreference("durationBunga3");
		durationBunga4LP = (ListPreference) getPreferenceScreen().findPreference("durationBunga4");
		
		amountBunga1LP = (ListPreference) getPreferenceScreen().findPreference("amountBunga1");
		amountBunga2LP = (ListPreference) getPreferenceScreen().findPreference("amountBunga2");
		amountBunga3LP = (ListPreference) getPreferenceScreen().findPreference("amountBunga3");
		
		colorBunga1LP = (ListPreference) getPreferenceScreen().findPreference("colorBunga1");
		colorBunga2LP = (ListPreference) getPreferenceScreen().findPreference("colorBunga2");
		colorBunga3LP = (ListPreference) getPreferenceScreen().findPreference("colorBunga3");
		colorBunga4LP = (ListPreference) getPreferenceScreen().findPreference("colorBunga4");
		
		directionBunga1LP = (ListPreference) getPreferenceScreen().findPreference("directionBunga1");
		directionBunga2LP = (ListPreference) getPreferenceScreen().findPreference("directionBunga2");
		directionBunga3LP = (ListPreference) getPreferenceScreen().findPreference("directionBunga3");
		directionBunga4LP = (ListPreference) getPreferenceScreen().findPreference("directionBunga4");
		
		speedBunga1LP = (ListPreference) getPreferenceScreen().findPreference("speedBunga1");
		speedBunga2LP = (ListPreference) getPreferenceScreen().findPreference("speedBunga2");
		speedBunga3LP = (ListPreference) getPreferenceScreen().findPreference("speedBunga3");
		speedBunga4LP = (ListPreference) getPreferenceScreen().findPreference("speedBunga4");
		
		sizeBunga1LP = (ListPreference) getPreferenceScreen().findPreference("sizeBunga1");
		sizeBunga2LP = (ListPreference) getPreferenceScreen().findPreference("sizeBunga2");
		sizeBunga3LP = (ListPreference) getPreferenceScreen().findPreference("sizeBunga3");
		sizeBunga4LP = (ListPreference) getPreferenceScreen().findPreference("sizeBunga4");
		
		sizeGlowBunga1LP = (ListPreference) getPreferenceScreen().findPreference("sizeGlowBunga1");
		sizeGlowBunga2LP = (ListPreference) getPreferenceScreen().findPreference("sizeGlowBunga2");
		sizeGlowBunga3LP = (ListPreference) getPreferenceScreen().findPreference("sizeGlowBunga3");
		sizeGlowBunga4LP = (ListPreference) getPreferenceScreen().findPreference("sizeGlowBunga4");
		
		rotationModeBunga1LP = (ListPreference) getPreferenceScreen().findPreference("rotationModeBunga1");
		rotationModeBunga2LP = (ListPreference) getPreferenceScreen().findPreference("rotationModeBunga2");
		rotationModeBunga3LP = (ListPreference) getPreferenceScreen().findPreference("rotationModeBunga3");
		rotationModeBunga4LP = (ListPreference) getPreferenceScreen().findPreference("rotationModeBunga4");
		
		rotationSpeedBunga1LP = (ListPreference) getPreferenceScreen().findPreference("rotationSpeedBunga1");
		rotationSpeedBunga2LP = (ListPreference) getPreferenceScreen().findPreference("rotationSpeedBunga2");
		rotationSpeedBunga3LP = (ListPreference) getPreferenceScreen().findPreference("rotationSpeedBunga3");
		rotationSpeedBunga4LP = (ListPreference) getPreferenceScreen().findPreference("rotationSpeedBunga4");
		
		alphaBunga1DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaBunga1");
		alphaBunga2DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaBunga2");
		alphaBunga3DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaBunga3");
		alphaBunga4DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaBunga4");
		
		alphaTailBunga1DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaTailBunga1");
		alphaTailBunga2DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaTailBunga2");
		alphaTailBunga3DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaTailBunga3");
		alphaTailBunga4DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaTailBunga4");
		
		lengthTailBunga1DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("lengthTailBunga1");
		lengthTailBunga2DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("lengthTailBunga2");
		lengthTailBunga3DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("lengthTailBunga3");
		lengthTailBunga4DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("lengthTailBunga4");
		
		alphaGlowBunga1DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaGlowBunga1");
		alphaGlowBunga2DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaGlowBunga2");
		alphaGlowBunga3DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaGlowBunga3");
		alphaGlowBunga4DP = (SeekBarDialogPreference) getPreferenceScreen().findPreference("alphaGlowBunga4");
		
		animationBunga1PS = (PreferenceCategory) getPreferenceScreen().findPreference("animationBunga1");
		animationBunga2PS = (PreferenceCategory) getPreferenceScreen().findPreference("animationBunga2");
		animationBunga3PS = (PreferenceCategory) getPreferenceScreen().findPreference("animationBunga3");
		
		randomizeP = getPreferenceScreen().findPreference("randomize");
		// Randomizing goes through generateRandom, which closes this screen, so the toast is
		// raised first.
		randomizeP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Toast.makeText(getApplicationContext(), "Generate....", Toast.LENGTH_SHORT).show();
				generateRandom();
				return true;
			}
		});
		
		randomizeShortcutP = getPreferenceScreen().findPreference("randomizeShortcut");
		
		supportP = getPreferenceScreen().findPreference("support");
		supportP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				// Exports the cached custom-theme names and codes, as last loaded by
				// updateCustomThemeList, before opening the store listing through a market URI.
				exportCustomTheme();
				
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cymeto.lwp.nexusfree")));
				return true;
			}
		});
		
		// Copying is a local action; the listener returns true to mark the click as handled.
		Preference copyP = getPreferenceScreen().findPreference("copySetting");
		copyP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				copyStringSettingToClipboard();
				return true;
			}
		});
		
		// takeScreenshot closes the screen after storing its flag.
		screenshotP = getPreferenceScreen().findPreference("takeScreenshot");
		screenshotP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				takeScreenshot();
				return true;
			}
		});
		
		facebookP = getPreferenceScreen().findPreference("facebook");
		facebookP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				goToFacebook();
				return true;
			}
		});
		
		gmailP = getPreferenceScreen().findPreference("gmail");
		gmailP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				goToGmail();
				return true;
			}
		});
		
		shareP = getPreferenceScreen().findPreference("share");
		shareP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				goToShare();
				return true;
			}
		});
		
		// The positive button deletes whichever theme customThemeLP currently selects; Cancel only
		// dismisses the dialog.
		builderDelete = new AlertDialog.Builder(this);
		builderDelete.setMessage("Delete current selected custom theme?")
		.setTitle("Delete Custom Theme");
		builderDelete.setIcon(android.R.drawable.ic_dialog_alert);
		builderDelete.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteCurrentCustomTheme();
			}
		});
		
		builderDelete.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//do nothing
			}
		});
		
		dialogDelete = builderDelete.create();
		
		// The delete action only opens the dialog; the actual removal happens in the dialog's
		// positive callback.
		deleteCustomThemeP = getPreferenceScreen().findPreference("deleteCustomTheme");
		deleteCustomThemeP.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				dialogDelete.show();
				return true;
			}
		});
		
		// These checkboxes decide which icon set updateIconBunga uses for each item screen.
		showGlitterCP = (CheckBoxPreference) getPreferenceScreen().findPreference("showGlitter");
		showBunga1CP = (CheckBoxPreference) getPreferenceScreen().findPreference("showBunga1");
		showBunga2CP = (CheckBoxPreference) getPreferenceScreen().findPreference("showBunga2");
		showBunga3CP = (CheckBoxPreference) getPreferenceScreen().findPreference("showBunga3");
		showBunga4CP = (CheckBoxPreference) getPreferenceScreen().findPreference("showBunga4");
		
		backgroundPS = (PreferenceScreen) findPreference("psBackground");
		glitterStylePS = (PreferenceScreen) findPreference("glitterps");
		
		bunga1PS = (PreferenceScreen) findPreference("bunga1ps");
		bunga2PS = (PreferenceScreen) findPreference("bunga2ps");
		bunga3PS = (PreferenceScreen) findPreference("bunga3ps");
		bunga4PS = (PreferenceScreen) findPreference("bunga4ps");
		
		randomizePS = (PreferenceScreen) findPreference("psRandomize");
		
		// ldP only gets an icon here; its "goFull" key is handled in onSharedPreferenceChanged.
		LinkDialogPreference ldP = (LinkDialogPreference) getPreferenceScreen().findPreference("goFull");
		sharePS = (PreferenceScreen) getPreferenceScreen().findPreference("shareps");
		
		
		// Preference.setIcon exists only from API level 11, so icons are set just on those devices
		// and older ones show the entries without them.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			
			supportP.setIcon(R.drawable.ic_rate);
			randomizeP.setIcon(R.drawable.random);
			randomizeShortcutP.setIcon(R.drawable.add);
			ldP.setIcon(R.drawable.ic_pro);
			saveThemeETP.setIcon(android.R.drawable.ic_menu_save);
			deleteCustomThemeP.setIcon(android.R.drawable.ic_menu_delete);

			sharePS.setIcon(R.drawable.ic_share);
			screenshotP.setIcon(R.drawable.ic_camera);
			facebookP.setIcon(R.drawable.ic_facebook);
			gmailP.setIcon(R.drawable.ic_gmail);
			shareP.setIcon(R.drawable.ic_share);
			randomizePS.setIcon(R.drawable.ic_random_setting);
		
		}
		
		    	// Icons in the same order as listTitle and listPaket, so one index selects
		    	// matching title, icon and package.
		    	int[] listIcon = {
		    			R.drawable.ic_onesquare,
		    			R.drawable.ic_city,
		    			R.drawable.ic_panda,
		    			R.drawable.ic_penguin,
		    			R.drawable.ic_zombie,
		    			R.drawable.ic_papersea,
		    			R.drawable.ic_flower,
		    			R.drawable.ic_heart,
		    			R.drawable.ic_ios7,
		    			R.drawable.ic_polkadot
		    	};

				// first slot is fixed, the other two pick randomly from the earlier and later apps
				idxApp1 = 0;
		    	// Math.random() is in [0,1), so idxApp2 falls in 1 to 4 and idxApp3 in 5 to 9
		    	// (length 10 minus 5 gives base 5). The three slots never pick the same app.
		    	idxApp2 = (int)(Math.random()*4) + 1;
		    	idxApp3 = (int)(Math.random()*5) + (listPaket.length-5);  
		    	
		    	
				IconPreferenceScreen app1 = (IconPreferenceScreen) getPreferenceScreen().findPreference("app1");
		    	
				app1.setTitle(listTitle[idxApp1]);
				    
				// A failed icon load is swallowed, so the entry shows without an icon and onCreate
				// goes on.
				try{
				app1.setIcon(getResources().getDrawable(listIcon[idxApp1]));
				}catch(Exception ex){}
				    	
				app1.setSummary(listSummary[idxApp1]);
	
				    	// The listener reads idxApp1 when clicked, so the index set above chooses
				    	// the store page.
				    	app1.setOnPreferenceClickListener(new OnPreferenceClickListener() {
	
							@Override
							public boolean onPreferenceClick(Preference preference) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cymeto." + listPaket[idxApp1])));            	
								return true;
							}
				    		
				    	});
	
				    	// Same setup as the first entry, driven by the randomly chosen idxApp2.
				    	IconPreferenceScreen app2 = (IconPreferenceScreen) getPreferenceScreen().findPreference("app2");  
				    	app2.setTitle(listTitle[idxApp2]);
				    	
				    	try{
				        app2.setIcon(getResources().getDrawable(listIcon[idxApp2]));
				    	}catch(Exception ex){}
			     	
				    	app2.setSummary(listSummary[idxApp2]);
	
				    	app2.setOnPreferenceClickListener(new OnPreferenceClickListener() {
	
							@Override
							public boolean onPreferenceClick(Preference preference) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cymeto.lwp." + listPaket[idxApp2])));            	
								return true;
							}
				    		
				    	});
				    	
				    	
				    	// Same setup again for idxApp3, one of the last five apps.
				    	IconPreferenceScreen app3 = (IconPreferenceScreen) getPreferenceScreen().findPreference("app3");
				    	
				    	app3.setTitle(listTitle[idxApp3]);
				    	
				    	try{
				        app3.setIcon(getResources().getDrawable(listIcon[idxApp3]));
				    	}catch(Exception ex){}
			     	
				    	app3.setSummary(listSummary[idxApp3]);
	
				    	app3.setOnPreferenceClickListener(new OnPreferenceClickListener() {
	
							@Override
							public boolean onPreferenceClick(Preference preference) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cymeto.lwp." + listPaket[idxApp3])));            	
								return true;
							}
				    		
				    	});
				    	
				    	
		
		// Registered last, once every field the callback dereferences has been assigned; onDestroy
		// removes it.
		getPreferenceManager().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);


	}

	/**
	 * Sends the current settings string as plain text to whichever app handles ACTION_SEND.
	 */
	void goToShare(){
		
		String code = Pengaturan.generateStringSettingManualBaru(this);
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, code);
        startActivity(shareIntent);
		
	}
	
	void goToGmail(){
		
		String code = Pengaturan.generateStringSettingManualBaru(this);
		
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The message/rfc822 type limits handlers to email apps. When none is installed,
		// startActivity throws and the catch shows a toast instead of crashing.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "feedback@wallpaper-studio.example"});
		emailIntent
		.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Check out this awesome setting!");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				"I want to suggest this setting as next built-in theme. \n\n " + code);

		try {
			startActivity(emailIntent);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"No email client application found.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	void goToFacebook(){
		// The intent from getOpenFacebookIntent is started in a new task.
		Intent intentFB = getOpenFacebookIntent();
		intentFB.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intentFB);
	}
	
	/**
	 * getPackageInfo throws when the native app's package is not installed, so the catch falls
	 * back to a web page. Either way an ACTION_VIEW intent is returned.
	 */
	private Intent getOpenFacebookIntent() 
	{
		Intent intent;
		try {
			getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/livewallpaperpage"));
		}

		return intent;
	}
	
	/**
	 * The arrays reflect the list as last loaded, including any save or delete made on this
	 * screen.
	 */
	void exportCustomTheme(){
		Pengaturan.exportCustomTheme(this, entryText, entryKode);
	}
	


	/**
	 * The list value is a position from entryValues, not a row id, so entryID maps it to the row
	 * to delete. A value of "-1" (nothing selected) skips all work. Example: with themes A, B, C
	 * and B selected, the value "1" gives entryID[1] and B's row is removed. The stored value must
	 * parse as an integer.
	 */
	void deleteCurrentCustomTheme(){
		int idxCustomTheme = Integer.valueOf(customThemeLP.getValue());

		if(idxCustomTheme >= 0){
			String id = entryID[idxCustomTheme];
			db.execSQL("delete from custom_theme where _id = ?", new Object[] { id });
			// Reloading first drops the deleted row from the arrays and list entries before the
			// selection is cleared.
			updateCustomThemeList();
		customThemeLP.setSummary("");
		customThemeLP.setValue("-1");
		
		// Also persisted through an editor. The resulting customTheme callback sees a value below
		// 0, so it does not apply anything.
		SharedPreferences customSharedPreference = getSharedPreferences(
				"livewallpaperservicesettings", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		editor.putString("customTheme", "-1");
		editor.commit();
		deleteCustomThemeP.setEnabled(false);
		}
	}
	
	/**
	 * Rebuilds the four parallel arrays from the query: column 0 is the id, 1 the name, 2 the
	 * settings code. Positions become list values, so after a delete each later theme moves down
	 * by one and keeps working by position. With zero rows the arrays are empty and the list is
	 * disabled.
	 */
	void updateCustomThemeList(){
		
		c = dbHelper.getCustomTheme(db);

		entryValues = new String[c.getCount()];
		entryID = new String[c.getCount()];
		entryText = new String[c.getCount()];
		entryKode = new String[c.getCount()];
		int idx = 0;
		while(c.moveToNext())
		{
			// Position as text, e.g. the third row gets "2", matching its index in the other
			// arrays.
			entryValues[idx] = String.valueOf(idx);
			entryID[idx] = c.getString(0);
			entryText[idx] = c.getString(1);
			entryKode[idx] = c.getString(2);
			idx++;
		}
		
		
		if (c.getCount()>0){
			customThemeLP.setEnabled(true);
		}else{
			customThemeLP.setEnabled(false);
		}
		// The list entries come from the arrays, so the cursor can be closed before they are set.
		c.close();
		customThemeLP.setEntries(entryText);
		customThemeLP.setEntryValues(entryValues);


	}
	
	void copyStringSettingToClipboard(){
		
		Pengaturan.copyStringSettingToClipboard(this);
		
	}
	
	/**
	 * Stores screenshot=true and closes the screen; the toast points the user to the screenshot
	 * button. "screenshot" is on the listener's early-return list, so this write keeps both theme
	 * selections.
	 */
	void takeScreenshot(){

		Toast.makeText(getApplicationContext(), "Tap on screenshot button to take screenshot!", Toast.LENGTH_SHORT).show();

		SharedPreferences customSharedPreference = getSharedPreferences(
				"livewallpaperservicesettings", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		editor.putBoolean("screenshot", true);
		editor.commit();
		
		finish();
	}
	
	/**
	 * Delegates randomizing to Pengaturan.random, then closes this screen.
	 */
	public void generateRandom(){
		Pengaturan.random(this);
		finish();
	}

	/**
	 * Swaps the animation options of items 1 to 3: each category loses its growing-speed,
	 * growing-position and duration entries and gains its plain speed entry. Item 4's category is
	 * not touched. It runs on every resume.
	 */
	private void ubahAnimationStyle(){
		animationBunga1PS.removePreference(growingSpeedBunga1LP);
		animationBunga1PS.removePreference(growingPositionBunga1LP);
		animationBunga1PS.removePreference(durationBunga1LP);

		animationBunga1PS.addPreference(speedBunga1LP);            

		animationBunga2PS.removePreference(growingSpeedBunga2LP);
		animationBunga2PS.removePreference(growingPositionBunga2LP);
		animationBunga2PS.removePreference(durationBunga2LP);

		animationBunga2PS.addPreference(speedBunga2LP);  

		animationBunga3PS.removePreference(growingSpeedBunga3LP);
		animationBunga3PS.removePreference(growingPositionBunga3LP);
		animationBunga3PS.removePreference(durationBunga3LP);

		animationBunga3PS.addPreference(speedBunga3LP);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onPause closed db, so a fresh handle is taken before any save or delete can run.
		db = dbHelper.getWritableDatabase();
		
		// A theme value of "-1" means no built-in theme is active and shows as "User Custom";
		// values of 0 or more show the chosen entry. The value must parse as an integer.
		if(Integer.valueOf(themeLP.getValue()) >= 0){
			themeLP.setSummary(themeLP.getEntry());
		}else{
			themeLP.setSummary("User Custom");
		}
		updateIconTheme();

		// The delete action stays enabled only while a saved theme is selected.
		if(Integer.valueOf(customThemeLP.getValue()) >= 0){
			customThemeLP.setSummary(customThemeLP.getEntry());
			deleteCustomThemeP.setEnabled(true);
		}
		else{
			customThemeLP.setSummary("");
			deleteCustomThemeP.setEnabled(false);
		}
		
		// Every summary is rebuilt from its stored value on each return to the screen, so it
		// matches values written elsewhere while the screen was in the background.
		glitterStyleLP.setSummary(glitterStyleLP.getEntry());
		glitterSizeLP.setSummary(glitterSizeLP.getEntry());
		backgroundColorLP.setSummary(backgroundColorLP.getEntry());
		backgroundColorModeLP.setSummary(backgroundColorModeLP.getEntry());
		backgroundPatternLP.setSummary(backgroundPatternLP.getEntry());
		patternColorLP.setSummary(patternColorLP.getEntry());
		// Seek-bar summaries show the raw integer, e.g. a value of 128 shows as "128".
		patternOpacityDP.setSummary(String.valueOf(patternOpacityDP.getValue()));
		
		// Summaries below are set on the cached objects whether or not ubahAnimationStyle left
		// them attached.
		ubahAnimationStyle();
		
		growingPositionBunga1LP.setSummary(growingPositionBunga1LP.getEntry());
		growingPositionBunga2LP.setSummary(growingPositionBunga2LP.getEntry());
		growingPositionBunga3LP.setSummary(growingPositionBunga3LP.getEntry());

		growingSpeedBunga1LP.setSummary(growingSpeedBunga1LP.getEntry());
		growingSpeedBunga2LP.setSummary(growingSpeedBunga2LP.getEntry());
		growingSpeedBunga3LP.setSummary(growingSpeedBunga3LP.getEntry());
		growingSpeedBunga4LP.setSummary(growingSpeedBunga4LP.getEntry());

		durationBunga1LP.setSummary(durationBunga1LP.getEntry());
		durationBunga2LP.setSummary(durationBunga2LP.getEntry());
		durationBunga3LP.setSummary(durationBunga3LP.getEntry());
		durationBunga4LP.setSummary(durationBunga4LP.getEntry());

		amountBunga1LP.setSummary(amountBunga1LP.getEntry());
		amountBunga2LP.setSummary(amountBunga2LP.getEntry());
		amountBunga3LP.setSummary(amountBunga3LP.getEntry());

		colorBunga1LP.setSummary(colorBunga1LP.getEntry());
		colorBunga2LP.setSummary(colorBunga2LP.getEntry());
		colorBunga3LP.setSummary(colorBunga3LP.getEntry());
		colorBunga4LP.setSummary(colorBunga4LP.getEntry());

		directionBunga1LP.setSummary(directionBunga1LP.getEntry());
		directionBunga2LP.setSummary(directionBunga2LP.getEntry());
		directionBunga3LP.setSummary(directionBunga3LP.getEntry());
		directionBunga4LP.setSummary(directionBunga4LP.getEntry());

		speedBunga1LP.setSummary(speedBunga1LP.getEntry());
		speedBunga2LP.setSummary(speedBunga2LP.getEntry());
		speedBunga3LP.setSummary(speedBunga3LP.getEntry());
		speedBunga4LP.setSummary(speedBunga4LP.getEntry());

		sizeBunga1LP.setSummary(sizeBunga1LP.getEntry());
		sizeBunga2LP.setSummary(sizeBunga2LP.getEntry());
		sizeBunga3LP.setSummary(sizeBunga3LP.getEntry());
		sizeBunga4LP.setSummary(sizeBunga4LP.getEntry());

		sizeGlowBunga1LP.setSummary(sizeGlowBunga1LP.getEntry());
		sizeGlowBunga2LP.setSummary(sizeGlowBunga2LP.getEntry());
		sizeGlowBunga3LP.setSummary(sizeGlowBunga3LP.getEntry());
		sizeGlowBunga4LP.setSummary(sizeGlowBunga4LP.getEntry());

		rotationModeBunga1LP.setSummary(rotationModeBunga1LP.getEntry());
		rotationModeBunga2LP.setSummary(rotationModeBunga2LP.getEntry());
		rotationModeBunga3LP.setSummary(rotationModeBunga3LP.getEntry());
		rotationModeBunga4LP.setSummary(rotationModeBunga4LP.getEntry());

		rotationSpeedBunga1LP.setSummary(rotationSpeedBunga1LP.getEntry());
		rotationSpeedBunga2LP.setSummary(rotationSpeedBunga2LP.getEntry());
		rotationSpeedBunga3LP.setSummary(rotationSpeedBunga3LP.getEntry());
		rotationSpeedBunga4LP.setSummary(rotationSpeedBunga4LP.getEntry());
		
		alphaBunga1DP.setSummary(String.valueOf(alphaBunga1DP.getValue()));
		alphaBunga2DP.setSummary(String.valueOf(alphaBunga2DP.getValue()));
		alphaBunga3DP.setSummary(String.valueOf(alphaBunga3DP.getValue()));
		alphaBunga4DP.setSummary(String.valueOf(alphaBunga4DP.getValue()));
		
		alphaTailBunga1DP.setSummary(String.valueOf(alphaTailBunga1DP.getValue()));
		alphaTailBunga2DP.setSummary(String.valueOf(alphaTailBunga2DP.getValue()));
		alphaTailBunga3DP.setSummary(String.valueOf(alphaTailBunga3DP.getValue()));
		alphaTailBunga4DP.setSummary(String.valueOf(alphaTailBunga4DP.getValue()));
		
		lengthTailBunga1DP.setSummary(String.valueOf(lengthTailBunga1DP.getValue()));
		lengthTailBunga2DP.setSummary(String.valueOf(lengthTailBunga2DP.getValue()));
		lengthTailBunga3DP.setSummary(String.valueOf(lengthTailBunga3DP.getValue()));
		lengthTailBunga4DP.setSummary(String.valueOf(lengthTailBunga4DP.getValue()));
		
		alphaGlowBunga1DP.setSummary(String.valueOf(alphaGlowBunga1DP.getValue()));
		alphaGlowBunga2DP.setSummary(String.valueOf(alphaGlowBunga2DP.getValue()));
		alphaGlowBunga3DP.setSummary(String.valueOf(alphaGlowBunga3DP.getValue()));
		alphaGlowBunga4DP.setSummary(String.valueOf(alphaGlowBunga4DP.getValue()));
		
		// Icons are refreshed after the summaries because they depend on the checkbox and list
		// values just read.
		updateIconBunga();
		updateIconPattern();

	}
	
	@SuppressLint("NewApi")
	private void updateIconBunga(){
		// Checked and unchecked sets of six icons each. The glitter style value picks from them,
		// so it must be 0 to 5. The four item screens take the first icon of each set.
		int[] ic_check ={R.drawable.h1c, R.drawable.h2c, R.drawable.h3c,
				R.drawable.h4c, R.drawable.h5c, R.drawable.h6c};
		int[] ic_disable ={R.drawable.h1, R.drawable.h2, R.drawable.h3,
				R.drawable.h4, R.drawable.h5, R.drawable.h6};
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			
			if(showBunga1CP.isChecked()) bunga1PS.setIcon(ic_check[0]);
			else bunga1PS.setIcon(ic_disable[0]);
			
			if(showBunga2CP.isChecked()) bunga2PS.setIcon(ic_check[0]);
			else bunga2PS.setIcon(ic_disable[0]);
			
			if(showBunga3CP.isChecked()) bunga3PS.setIcon(ic_check[0]);
			else bunga3PS.setIcon(ic_disable[0]);
			
			if(showBunga4CP.isChecked()) bunga4PS.setIcon(ic_check[0]);
			else bunga4PS.setIcon(ic_disable[0]);
			
			// The glitter screen's icon follows both the chosen style and whether glitter is
			// shown; e.g. style "2" checked gives h3c, unchecked gives h3.
			if(showGlitterCP.isChecked()) glitterStylePS.setIcon(ic_check[Integer.valueOf(glitterStyleLP.getValue())]);
			else glitterStylePS.setIcon(ic_disable[Integer.valueOf(glitterStyleLP.getValue())]);
			
		}
	}
	
	@SuppressLint("NewApi")
	private void updateIconPattern(){
		// The pattern value indexes this array directly: 1 to 8 map to p1 to p8, and index 0 holds
		// 0 instead of a drawable.
		int[] ic_pattern ={0, R.drawable.p1, R.drawable.p2, R.drawable.p3,
				R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7,
				R.drawable.p8};
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
	    	int pattern = Integer.valueOf(backgroundPatternLP.getValue());
	    	backgroundPatternLP.setIcon(ic_pattern[pattern]);
		}
	}
	
	@SuppressLint("NewApi")
	private void updateIconTheme(){

		// A theme value n from 0 to 13 selects t(n+1), e.g. "0" gives t1 and "13" gives t14. The
		// value "-1" selects t0.
		int[] ic_theme = {R.drawable.t1, R.drawable.t2, R.drawable.t3,
				R.drawable.t4, R.drawable.t5, R.drawable.t6, R.drawable.t7,
				R.drawable.t8, R.drawable.t9, R.drawable.t10, R.drawable.t11,
				R.drawable.t12, R.drawable.t13, R.drawable.t14};
		
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			if(Integer.valueOf(themeLP.getValue()) >= 0){
				int theme = Integer.valueOf(themeLP.getValue());
				themeLP.setIcon(ic_theme[theme]);
			}else themeLP.setIcon(R.drawable.t0);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closes the handle opened in onCreate or onResume; onResume reopens it.
		db.close();
	}
	
	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy so no callback reaches this activity after it is gone.
		getPreferenceManager().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
		
		super.onDestroy();
	}

	/**
	 * Works in two stages. The if-chain first updates the one preference the key names. Then,
	 * unless the key is on the exclusion list, the theme and custom-theme selections are reset to
	 * "-1". Example: changing speedBunga2 refreshes its summary, then both selections fall to "-1"
	 * unless a flag is set.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// A glitter style change also refreshes icons, because the glitter screen's icon depends
		// on the style.
		if(key.equals("glitterStyle")){
			glitterStyleLP.setSummary(glitterStyleLP.getEntry());
			updateIconBunga();
		}
		else if(key.equals("glitterSize")){
			glitterSizeLP.setSummary(glitterSizeLP.getEntry());
		}
		else if(key.equals("backgroundColor")){
			backgroundColorLP.setSummary(backgroundColorLP.getEntry());
		}
		else if(key.equals("backgroundColorMode")){
			backgroundColorModeLP.setSummary(backgroundColorModeLP.getEntry());
		}
		else if(key.equals("backgroundPattern")){
			// The pattern icon follows the new pattern value.
			backgroundPatternLP.setSummary(backgroundPatternLP.getEntry());
			updateIconPattern();
		}
		else if(key.equals("patternColor")){
			patternColorLP.setSummary(patternColorLP.getEntry());
		}
		else if(key.equals("patternOpacity")){
			patternOpacityDP.setSummary(String.valueOf(patternOpacityDP.getValue()));
		}
		else if(key.equals("growingPositionBunga1")){
			growingPositionBunga1LP.setSummary(growingPositionBunga1LP.getEntry());
		}
		else if(key.equals("growingPositionBunga2")){
			growingPositionBunga2LP.setSummary(growingPositionBunga2LP.getEntry());
		}
		else if(key.equals("growingPositionBunga3")){
			growingPositionBunga3LP.setSummary(growingPositionBunga3LP.getEntry());
		}
		else if(key.equals("growingSpeedBunga1")){
			growingSpeedBunga1LP.setSummary(growingSpeedBunga1LP.getEntry());
		}
		else if(key.equals("growingSpeedBunga2")){
			growingSpeedBunga2LP.setSummary(growingSpeedBunga2LP.getEntry());
		}
		else if(key.equals("growingSpeedBunga3")){
			growingSpeedBunga3LP.setSummary(growingSpeedBunga3LP.getEntry());
		}
		else if(key.equals("growingSpeedBunga4")){
			growingSpeedBunga4LP.setSummary(growingSpeedBunga4LP.getEntry());
		}
		else if(key.equals("durationBunga1")){
			durationBunga1LP.setSummary(durationBunga1LP.getEntry());
		}
		else if(key.equals("durationBunga2")){
			durationBunga2LP.setSummary(durationBunga2LP.getEntry());
		}
		else if(key.equals("durationBunga3")){
			durationBunga3LP.setSummary(durationBunga3LP.getEntry());
		}
		else if(key.equals("durationBunga4")){
			durationBunga4LP.setSummary(durationBunga4LP.getEntry());
		}
		else if(key.equals("amountBunga1")){
			amountBunga1LP.setSummary(amountBunga1LP.getEntry());
		}
		else if(key.equals("amountBunga2")){
			amountBunga2LP.setSummary(amountBunga2LP.getEntry());
		}
		else if(key.equals("amountBunga3")){
			amountBunga3LP.setSummary(amountBunga3LP.getEntry());
		}
		else if(key.equals("colorBunga1")){
			colorBunga1LP.setSummary(colorBunga1LP.getEntry());
		}
		else if(key.equals("colorBunga2")){
			colorBunga2LP.setSummary(colorBunga2LP.getEntry());
		}
		else if(key.equals("colorBunga3")){
			colorBunga3LP.setSummary(colorBunga3LP.getEntry());
		}
		else if(key.equals("colorBunga4")){
			colorBunga4LP.setSummary(colorBunga4LP.getEntry());
		}
		else if(key.equals("directionBunga1")){
			directionBunga1LP.setSummary(directionBunga1LP.getEntry());
		}
		else if(key.equals("directionBunga2")){
			directionBunga2LP.setSummary(directionBunga2LP.getEntry());
		}
		else if(key.equals("directionBunga3")){
			directionBunga3LP.setSummary(directionBunga3LP.getEntry());
		}
		else if(key.equals("directionBunga4")){
			directionBunga4LP.setSummary(directionBunga4LP.getEntry());
		}
		else if(key.equals("speedBunga1")){
			speedBunga1LP.setSummary(speedBunga1LP.getEntry());
		}
		else if(key.equals("speedBunga2")){
			speedBunga2LP.setSummary(speedBunga2LP.getEntry());
		}
		else if(key.equals("speedBunga3")){
			speedBunga3LP.setSummary(speedBunga3LP.getEntry());
		}
		else if(key.equals("speedBunga4")){
			speedBunga4LP.setSummary(speedBunga4LP.getEntry());
		}
		else if(key.equals("sizeBunga1")){
			sizeBunga1LP.setSummary(sizeBunga1LP.getEntry());
		}
		else if(key.equals("sizeBunga2")){
			sizeBunga2LP.setSummary(sizeBunga2LP.getEntry());
		}
		else if(key.equals("sizeBunga3")){
			sizeBunga3LP.setSummary(sizeBunga3LP.getEntry());
		}
		else if(key.equals("sizeBunga4")){
			sizeBunga4LP.setSummary(sizeBunga4LP.getEntry());
		}
		else if(key.equals("sizeGlowBunga1")){
			sizeGlowBunga1LP.setSummary(sizeGlowBunga1LP.getEntry());
		}
		else if(key.equals("sizeGlowBunga2")){
			sizeGlowBunga2LP.setSummary(sizeGlowBunga2LP.getEntry());
		}
		else if(key.equals("sizeGlowBunga3")){
			sizeGlowBunga3LP.setSummary(sizeGlowBunga3LP.getEntry());
		}
		else if(key.equals("sizeGlowBunga4")){
			sizeGlowBunga4LP.setSummary(sizeGlowBunga4LP.getEntry());
		}
		else if(key.equals("rotationModeBunga1")){
			rotationModeBunga1LP.setSummary(rotationModeBunga1LP.getEntry());
		}
		else if(key.equals("rotationModeBunga2")){
			rotationModeBunga2LP.setSummary(rotationModeBunga2LP.getEntry());
		}
		else if(key.equals("rotationModeBunga3")){
			rotationModeBunga3LP.setSummary(rotationModeBunga3LP.getEntry());
		}
		else if(key.equals("rotationModeBunga4")){
			rotationModeBunga4LP.setSummary(rotationModeBunga4LP.getEntry());
		}
		else if(key.equals("rotationSpeedBunga1")){
			rotationSpeedBunga1LP.setSummary(rotationSpeedBunga1LP.getEntry());
		}
		else if(key.equals("rotationSpeedBunga2")){
			rotationSpeedBunga2LP.setSummary(rotationSpeedBunga2LP.getEntry());
		}
		else if(key.equals("rotationSpeedBunga3")){
			rotationSpeedBunga3LP.setSummary(rotationSpeedBunga3LP.getEntry());
		}
		else if(key.equals("rotationSpeedBunga4")){
			rotationSpeedBunga4LP.setSummary(rotationSpeedBunga4LP.getEntry());
		}
		else if(key.equals("alphaBunga1")){
			alphaBunga1DP.setSummary(String.valueOf(alphaBunga1DP.getValue()));
		}
		else if(key.equals("alphaBunga2")){
			alphaBunga2DP.setSummary(String.valueOf(alphaBunga2DP.getValue()));
		}
		else if(key.equals("alphaBunga3")){
			alphaBunga3DP.setSummary(String.valueOf(alphaBunga3DP.getValue()));
		}
		else if(key.equals("alphaBunga4")){
			alphaBunga4DP.setSummary(String.valueOf(alphaBunga4DP.getValue()));
		}
		else if(key.equals("alphaTailBunga1")){
			alphaTailBunga1DP.setSummary(String.valueOf(alphaTailBunga1DP.getValue()));
		}
		else if(key.equals("alphaTailBunga2")){
			alphaTailBunga2DP.setSummary(String.valueOf(alphaTailBunga2DP.getValue()));
		}
		else if(key.equals("alphaTailBunga3")){
			alphaTailBunga3DP.setSummary(String.valueOf(alphaTailBunga3DP.getValue()));
		}
		else if(key.equals("alphaTailBunga4")){
			alphaTailBunga4DP.setSummary(String.valueOf(alphaTailBunga4DP.getValue()));
		}
		else if(key.equals("lengthTailBunga1")){
			lengthTailBunga1DP.setSummary(String.valueOf(lengthTailBunga1DP.getValue()));
		}
		else if(key.equals("lengthTailBunga2")){
			lengthTailBunga2DP.setSummary(String.valueOf(lengthTailBunga2DP.getValue()));
		}
		else if(key.equals("lengthTailBunga3")){
			lengthTailBunga3DP.setSummary(String.valueOf(lengthTailBunga3DP.getValue()));
		}
		else if(key.equals("lengthTailBunga4")){
			lengthTailBunga4DP.setSummary(String.valueOf(lengthTailBunga4DP.getValue()));
		}
		else if(key.equals("alphaGlowBunga1")){
			alphaGlowBunga1DP.setSummary(String.valueOf(alphaGlowBunga1DP.getValue()));
		}
		else if(key.equals("alphaGlowBunga2")){
			alphaGlowBunga2DP.setSummary(String.valueOf(alphaGlowBunga2DP.getValue()));
		}
		else if(key.equals("alphaGlowBunga3")){
			alphaGlowBunga3DP.setSummary(String.valueOf(alphaGlowBunga3DP.getValue()));
		}
		else if(key.equals("alphaGlowBunga4")){
			alphaGlowBunga4DP.setSummary(String.valueOf(alphaGlowBunga4DP.getValue()));
		}
		else if(key.equals("showBunga1") || key.equals("showBunga2") || key.equals("showBunga3") || key.equals("showBunga4") || key.equals("showGlitter")){
			updateIconBunga();
		}
		else if(key.equals("theme")){
			if(Integer.valueOf(themeLP.getValue()) >= 0){
				themeLP.setSummary(themeLP.getEntry());
				updateIconTheme();
				
				// Set before applying so the reset stage below skips the theme for setting writes
				// made during the apply. The screen then closes.
				baruSetTheme = true;
				Pengaturan.applyTheme(Integer.valueOf(themeLP.getValue()), this, true);
				finish();
			}	
		}
		else if(key.equals("pasteSetting")){
			// The editor write below delivers pasteSetting again with empty text, and the check on
			// the next line turns that second call into a no-op.
			String strSetting = pasteSettingETP.getText();
			
			if(!strSetting.equals("")){
				Pengaturan.applyStringSettingManualBaru(this, strSetting, true);
				pasteSettingETP.setText("");
				
				//hapus
				SharedPreferences customSharedPreference = getSharedPreferences(
						"livewallpaperservicesettings", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = customSharedPreference.edit();
				editor.putString("pasteSetting", "");
				editor.commit();
				
				finish();
			}
		}
		else if(key.equals("goFull")){
			// The link preference stores true. This branch resets it to false so the next tap
			// changes the value and fires again. The reset's own callback reads false and does
			// nothing. goFull is also on the early-return list.
			boolean pilihan = getPreferenceManager().getSharedPreferences().getBoolean("goFull", false);
			
			if(pilihan){
				SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
				editor.putBoolean("goFull", false);
				editor.commit();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cymeto.lwp.nexus")));
			}
		}
		else if(key.equals("saveCustomTheme")){
			String strNama = saveThemeETP.getText();
			
			// An empty name is ignored, which also covers the callback caused by clearing the
			// field below.
			if(!strNama.equals("")){
				baruSaveTheme = true;
				baruSetCustomTheme = true;				
				// The saved code comes from generateStringSettingManual and is later applied by
				// applyStringSettingManual in the customTheme branch. Sharing and pasting use the
				// Baru variants instead.
				String kode = Pengaturan.generateStringSettingManual(this);
				
				db.execSQL("insert into custom_theme (nama,kode) values (?,?)", new Object[] { strNama, kode });
				
				Toast.makeText(getApplicationContext(), "Custom theme saved", Toast.LENGTH_SHORT).show();
				saveThemeETP.setText("");
				
				//hapus
				SharedPreferences customSharedPreference = getSharedPreferences(
						"livewallpaperservicesettings", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = customSharedPreference.edit();
				editor.putString("saveCustomTheme", "");
				// Written while baruSaveTheme is true, so the customTheme callback it triggers
				// skips applying and only clears that flag. entryText.length is still the old
				// count, which equals the new theme's position after the reload. With two saved
				// themes it writes "2"; after the reload the length is 3, so the setValue below
				// also uses 2.
				editor.putString("customTheme", String.valueOf(entryText.length));
				editor.commit();
				updateCustomThemeList();
				customThemeLP.setSummary(strNama);
				customThemeLP.setValue(String.valueOf(entryText.length - 1));
				deleteCustomThemeP.setEnabled(true);
				// Cleared once the save finishes, so later ordinary edits reset the custom
				// selection again.
				baruSetCustomTheme = false;

			}
		}
		else if(key.equals("customTheme")){
			// Applies the saved code at the selected position, then closes the screen.
			// baruSetCustomTheme is set so writes made while applying keep the selection. Skipped
			// for "-1" and for the callback produced during a save.
			if(Integer.valueOf(customThemeLP.getValue()) >= 0 && !baruSaveTheme){
				customThemeLP.setSummary(customThemeLP.getEntry());
				baruSetCustomTheme = true;
				
				Pengaturan.applyStringSettingManual(this, entryKode[Integer.valueOf(customThemeLP.getValue())], true);
				
				finish();
			}
			// Cleared on every customTheme callback, so only the one callback right after a save
			// is ignored.
			baruSaveTheme = false;
	
		}
		
		// For these keys the handler returns before the reset stage, so changing them keeps both
		// theme selections. The branches above, such as goFull, have already run.
		if(key.equals("randPickTheme") || key.equals("randPickCustomTheme") || key.equals("randCreateTheme") || 
				key.equals("randBackgroundColor") || key.equals("randBackgroundOther") || key.equals("randShowParticle") || key.equals("randParticleAnimation") || key.equals("randParticleColor") || key.equals("randParticleAppereance")
				|| key.equals("screenshot") || key.equals("includeQRCode")
				 || key.equals("openImage") || key.equals("goFull")) return;
		
		
		// A change to any other key while no built-in theme is being applied marks the theme as
		// "-1". It then shows as "User Custom" with the t0 icon, and the "-1" is also written
		// through an editor.
		if(!key.equals("theme") && !baruSetTheme){
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			themeLP.setIcon(R.drawable.t0);
			}
    		themeLP.setSummary("User Custom");
    		themeLP.setValue("-1");
    		baruSetTheme = false;
    		
			SharedPreferences customSharedPreference = getSharedPreferences(
					"livewallpaperservicesettings", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = customSharedPreference.edit();
			editor.putString("theme", "-1");
			editor.commit();
		}
		
		// The same rule for the saved custom theme, except for the keys that select or save one.
		// The delete action is disabled because nothing is selected any more.
		if(!key.equals("customTheme") && !baruSetCustomTheme && !key.equals("saveCustomTheme")){
    		customThemeLP.setSummary("");
    		customThemeLP.setValue("-1");
    		baruSetCustomTheme = false;
    		deleteCustomThemeP.setEnabled(false);
    		
			SharedPreferences customSharedPreference = getSharedPreferences(
					"livewallpaperservicesettings", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = customSharedPreference.edit();
			editor.putString("customTheme", "-1");
			editor.commit();
		}
			
	}
}
