/*
 * Runs PrefsActivity under Robolectric against the preferences file and custom_theme table,
 * checking summaries, icons, edits, theme apply, save and delete, pasted codes, copy, share and
 * the store links. click and press perform a preference or dialog-button click and then idle the
 * main looper, so work the activity posted has run before the asserts; nextStarted pops the next
 * intent the application started. Several actions finish the activity, and isFinishing tells which
 * ones close the screen.
 */
package com.cymeto.lwp.nexusfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.Base64;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs() {
		return app.getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);
	}

	/**
	 * setup() takes the activity through create, start and resume, so summaries and enabled states
	 * are set before any assert.
	 */
	private PrefsActivity open() {
		return Robolectric.buildActivity(PrefsActivity.class).setup().get();
	}

	/**
	 * Inserts a saved theme directly; the customTheme index follows insertion order, as the pick
	 * test shows.
	 */
	private void saveTheme(String name, String code) {
		SQLiteDatabase db = new AplikasiDBHelper(app).getWritableDatabase();
		db.execSQL("insert into custom_theme (nama,kode) values (?,?)", new Object[] { name, code });
		db.close();
	}

	private Cursor savedThemes() {
		return new AplikasiDBHelper(app).getReadableDatabase().rawQuery("select nama, kode from custom_theme", null);
	}

	private static void click(PrefsActivity a, String key) {
		a.findPreference(key).performClick(a.getPreferenceScreen());
		// Idling runs messages the click posted, such as showing a dialog, before the test goes
		// on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted() {
		// Returns null when nothing was started since the last pop, which the Cancel check relies
		// on.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void opensWithStoredSummariesIconsAndSavedThemes() {
		prefs().edit().putString("theme", "2").putString("backgroundColor", "3").putInt("alphaBunga1", 70)
				.putBoolean("showBunga1", false).commit();
		saveTheme("Mine", NilaiSetting.theme[0]);
		PrefsActivity a = open();
		// Summaries come from stored values turned into entry names (backgroundColor 3 shows
		// Orange), numbers shown as they are, and defaults where nothing is stored, e.g.
		// speedBunga2 shows Very fast.
		assertEquals("Rose Petal", a.findPreference("theme").getSummary());
		assertEquals("Orange", a.findPreference("backgroundColor").getSummary());
		assertEquals("Circle", a.findPreference("backgroundPattern").getSummary());
		assertEquals("70", a.findPreference("alphaBunga1").getSummary());
		assertEquals("Very fast", a.findPreference("speedBunga2").getSummary());
		for (String key : new String[] { "theme", "backgroundPattern", "bunga1ps", "bunga4ps", "glitterps" }) {
			assertNotNull(key, a.findPreference(key).getIcon());
		}
		// With one saved theme the list is enabled and shows its name; delete stays disabled since
		// no saved theme is selected.
		ListPreference saved = (ListPreference) a.findPreference("customTheme");
		assertTrue(saved.isEnabled());
		assertArrayEquals(new CharSequence[] { "Mine" }, saved.getEntries());
		assertFalse(a.findPreference("deleteCustomTheme").isEnabled());
	}

	@Test
	public void editsAreStoredSummarisedAndMarkTheThemeUserCustom() {
		saveTheme("Mine", NilaiSetting.theme[0]);
		// customTheme 0 selects the first saved row, which enables delete.
		prefs().edit().putString("theme", "2").putString("customTheme", "0").commit();
		PrefsActivity a = open();
		assertTrue(a.findPreference("deleteCustomTheme").isEnabled());

		// Toggling a randomize option is stored but does not count as an edit, so the theme stays
		// Rose Petal.
		click(a, "randParticleAnimation");
		assertFalse(prefs().getBoolean("randParticleAnimation", true));
		assertEquals("2", prefs().getString("theme", null));
		assertEquals("Rose Petal", a.findPreference("theme").getSummary());

		((ListPreference) a.findPreference("backgroundColor")).setValue("5");
		// A real setting edit marks the theme User Custom, stores -1 for both theme and
		// customTheme, and so disables delete.
		assertEquals("5", prefs().getString("backgroundColor", null));
		assertEquals("Green", a.findPreference("backgroundColor").getSummary());
		assertEquals("User Custom", a.findPreference("theme").getSummary());
		assertEquals("-1", prefs().getString("theme", null));
		assertEquals("-1", prefs().getString("customTheme", null));
		assertFalse(a.findPreference("deleteCustomTheme").isEnabled());

		SeekBarDialogPreference alpha = (SeekBarDialogPreference) a.findPreference("alphaTailBunga2");
		click(a, "alphaTailBunga2");
		AlertDialog dialog = (AlertDialog) alpha.getDialog();
		SeekBar bar = dialog.findViewById(R.id.seek_bar);
		// alphaTailBunga2 shows a 0 to 100 range at 50 while nothing is stored; OK stores the
		// moved value 35 and the summary follows.
		assertEquals(100, bar.getMax());
		assertEquals(50, bar.getProgress());
		bar.setProgress(35);
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(35, prefs().getInt("alphaTailBunga2", -1));
		assertEquals("35", alpha.getSummary());

		click(a, "alphaTailBunga2");
		((SeekBar) alpha.getDialog().findViewById(R.id.seek_bar)).setProgress(90);
		// Cancel keeps the stored 35 although the bar was moved to 90.
		press((AlertDialog) alpha.getDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(35, prefs().getInt("alphaTailBunga2", -1));

		// A checkbox click is stored directly and the box unchecks.
		click(a, "showBunga1");
		assertFalse(prefs().getBoolean("showBunga1", true));
		assertFalse(((CheckBoxPreference) a.findPreference("showBunga1")).isChecked());
	}

	@Test
	public void builtInThemeAppliesToastsAndCloses() {
		PrefsActivity a = open();
		((ListPreference) a.findPreference("theme")).setValue("3");
		// Choosing built-in theme 3 writes its whole code, keeps theme at 3, toasts and closes the
		// screen.
		assertEquals(NilaiSetting.theme[3], Pengaturan.generateStringSettingManual(app));
		assertEquals("3", prefs().getString("theme", null));
		assertEquals("Applying theme...", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void saveSelectsTheNewThemeAndDeleteRemovesItAfterConfirming() {
		prefs().edit().putString("backgroundColor", "6").commit();
		PrefsActivity a = open();
		((EditTextPreference) a.findPreference("saveCustomTheme")).setText("Blue night");
		// Saving under a name stores the current code in a new row, selects it as customTheme 0
		// and enables delete, without closing the screen.
		Cursor c = savedThemes();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Blue night", c.getString(0));
		assertEquals(Pengaturan.generateStringSettingManual(app), c.getString(1));
		c.close();
		assertEquals("0", prefs().getString("customTheme", null));
		assertEquals("Blue night", a.findPreference("customTheme").getSummary());
		assertTrue(a.findPreference("deleteCustomTheme").isEnabled());
		assertFalse(a.isFinishing());

		click(a, "deleteCustomTheme");
		// Delete asks first; OK removes the row, resets customTheme to -1 and disables delete
		// again.
		press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		c = savedThemes();
		assertEquals(0, c.getCount());
		c.close();
		assertEquals("-1", prefs().getString("customTheme", null));
		assertFalse(a.findPreference("deleteCustomTheme").isEnabled());
	}

	@Test
	public void pickingASavedThemeAppliesItAndCloses() {
		saveTheme("Old", NilaiSetting.theme[1]);
		saveTheme("Lemon", NilaiSetting.theme[5]);
		PrefsActivity a = open();
		((ListPreference) a.findPreference("customTheme")).setValue("1");
		// Index 1 is the second row, Lemon, so theme 5's code is applied.
		assertEquals(NilaiSetting.theme[5], Pengaturan.generateStringSettingManual(app));
		assertEquals("Applying custom setting...", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void pastedCodesApplyAndCloseButABrokenOneSavesNothing() {
		prefs().edit().putString("backgroundColor", "2").commit();
		PrefsActivity a = open();
		((EditTextPreference) a.findPreference("pasteSetting")).setText("3,0x5,1x1");
		// A code with too few fields is refused and backgroundColor stays 2.
		assertEquals("Oops, something wrong with this custom code. Can't apply custom setting.", ShadowToast.getTextOfLatestToast());
		assertEquals("2", prefs().getString("backgroundColor", null));

		a = open();
		((EditTextPreference) a.findPreference("pasteSetting")).setText(Pengaturan.encodeString(NilaiSetting.theme[7]));
		// An encoded code applies, empties the pasteSetting text and closes, so each paste below
		// opens a fresh activity.
		assertEquals(NilaiSetting.theme[7], Pengaturan.generateStringSettingManual(app));
		assertEquals("", prefs().getString("pasteSetting", null));
		assertTrue(a.isFinishing());

		a = open();
		((EditTextPreference) a.findPreference("pasteSetting")).setText(Base64.encodeToString(NilaiSetting.theme[9].getBytes(), Base64.DEFAULT));
		// The Base64 form of theme 9, with the line break Base64.DEFAULT adds, applies as well.
		assertEquals(NilaiSetting.theme[9], Pengaturan.generateStringSettingManual(app));
		assertTrue(a.isFinishing());
	}

	@Test
	public void copyPutsTheEncodedCodeOnTheClipboard() {
		prefs().edit().putString("colorBunga2", "7").commit();
		PrefsActivity a = open();
		// The clipboard gets the encoded code; it ends in #2, decodes to the current plain code
		// and closes the toast text.
		click(a, "copySetting");
		String code = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(code.endsWith("#2"));
		assertEquals(Pengaturan.generateStringSettingManual(app), Pengaturan.decodeString(code));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(code));
	}

	@Test
	public void shareEmailAndFacebook() {
		PrefsActivity a = open();
		// Share sends the encoded code as plain text, and the mail row sends the suggestion text
		// to an email client.
		click(a, "share");
		Intent share = nextStarted();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(Pengaturan.generateStringSettingManual(app), Pengaturan.decodeString(share.getStringExtra(Intent.EXTRA_TEXT)));

		click(a, "gmail");
		Intent mail = nextStarted();
		assertEquals("message/rfc822", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("I want to suggest this setting as next built-in theme."));
		// With activity checking on, Robolectric finds no app for the mail intent, giving the
		// no-email toast; checking is turned off again for the links below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(a, "gmail");
		assertEquals("No email client application found.", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		click(a, "facebook");
		assertEquals("https", nextStarted().getData().getScheme());
		// The link uses https until a package named com.facebook.katana is installed, then the fb
		// scheme.
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(app.getPackageManager()).installPackage(facebook);
		click(a, "facebook");
		assertEquals("fb", nextStarted().getData().getScheme());
	}

	@Test
	public void randomizeAppliesNewValuesAndCloses() {
		prefs().edit().putString("theme", "4").commit();
		PrefsActivity a = open();
		// Randomize writes new values, marks the theme -1 and closes.
		click(a, "randomize");
		assertEquals("-1", prefs().getString("theme", null));
		assertTrue(prefs().contains("rotationSpeedBunga4"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void rateExportsSavedThemesThenOpensTheStoreAndTheOtherLinks() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		saveTheme("Mine", NilaiSetting.theme[2]);
		PrefsActivity a = open();
		// Rate first exports saved themes to customtheme.txt as a JSON array of Name and code,
		// then opens this app's store page.
		click(a, "support");
		File export = new File(Environment.getExternalStorageDirectory(), "NexusLiveWallpaperFree/customtheme.txt");
		JSONArray themes = new JSONArray(new String(Files.readAllBytes(export.toPath())));
		assertEquals("Mine", themes.getJSONObject(0).getString("Name"));
		assertEquals(NilaiSetting.theme[2], themes.getJSONObject(0).getString("code"));
		assertEquals("market://details?id=com.cymeto.lwp.nexusfree", nextStarted().getDataString());

		Preference goFull = a.findPreference("goFull");
		click(a, "goFull");
		// Cancel on the full-version dialog starts nothing; OK opens the full version's page, and
		// the goFull key reads false afterwards.
		press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(null, nextStarted());
		click(a, "goFull");
		press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.cymeto.lwp.nexus", nextStarted().getDataString());
		assertFalse(prefs().getBoolean(goFull.getKey(), true));

		// The other-app rows each open a store page.
		click(a, "app1");
		assertEquals("market://details?id=com.cymeto.onesquare", nextStarted().getDataString());
		for (String key : new String[] { "app2", "app3" }) {
			click(a, key);
			assertTrue(nextStarted().getDataString().startsWith("market://details?id=com.cymeto.lwp."));
		}
	}
}
