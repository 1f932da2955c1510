/*
 * Checks Pengaturan's settings codes against the shared preferences: writing the current settings
 * as a plain, encoded or Base64 code, applying each form back, applying NilaiSetting's built-in
 * themes, refusing codes it cannot apply, randomizing, and saving the QR code image. Most tests
 * write keys, generate a code, clear the file, apply the code and compare
 * generateStringSettingManual output, so that plain string is the reference form throughout. Saved
 * themes for the random pick go straight into the custom_theme table through AplikasiDBHelper.
 */
package com.cymeto.lwp.nexusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PengaturanTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private SharedPreferences prefs() {
		// Robolectric gives each test a fresh application, so this file starts empty, which the
		// empty check in the refusal test relies on.
		return app.getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);
	}

	/**
	 * Sets the three switches that choose random's mode: a built-in theme, a saved theme, or newly
	 * drawn values.
	 */
	private void randomizeOptions(boolean theme, boolean customTheme, boolean create) {
		prefs().edit().putBoolean("randPickTheme", theme).putBoolean("randPickCustomTheme", customTheme).putBoolean("randCreateTheme", create).commit();
	}

	@Test
	public void saveQRCodeWritesA300PixelJpegOrToastsWithoutStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With storage mounted one JPEG 300 pixels wide appears in the folder, with a number after
		// the name prefix.
		Pengaturan.SaveQRCode(app);
		File[] files = new File(Environment.getExternalStorageDirectory(), "NextNexusLiveWallpaper").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("NextNexusLWPQRCode-\\d+\\.jpg"));
		assertEquals(300, android.graphics.BitmapFactory.decodeFile(files[0].getPath()).getWidth());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Pengaturan.SaveQRCode(app);
		assertEquals("No storage detected.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyCodeFormRestoresWhatWasWritten() {
		prefs().edit().putString("backgroundColor", "4").putString("patternColor", "-2").putInt("patternOpacity", 100)
				.putBoolean("showBunga2", false).putString("colorBunga1", "-1").putInt("lengthTailBunga4", 7).putString("glitterStyle", "5").commit();
		// raw is the reference; the encoded and Base64 forms are each applied to a cleared file
		// and must rebuild exactly raw, and the raw form is checked last through the older apply
		// method.
		String raw = Pengaturan.generateStringSettingManual(app);
		String encoded = Pengaturan.generateStringSettingManualBaru(app);
		String base64 = Pengaturan.generateStringSettingManualBase64(app);
		for (String code : new String[] { encoded, base64 }) {
			prefs().edit().clear().commit();
			Pengaturan.applyStringSettingManualBaru(app, code, false);
			assertEquals(raw, Pengaturan.generateStringSettingManual(app));
		}
		prefs().edit().clear().commit();
		Pengaturan.applyStringSettingManual(app, raw, false);
		assertEquals(raw, Pengaturan.generateStringSettingManual(app));
	}

	@Test
	public void everyBuiltInThemeAppliesAndReadsBackEqual() {
		for (int i = 0; i < NilaiSetting.theme.length; i++) {
			// Each index applies and reads back exactly its table entry, with the Applying toast
			// each time.
			Pengaturan.applyTheme(i, app, true);
			assertEquals("Applying theme...", ShadowToast.getTextOfLatestToast());
			assertEquals(NilaiSetting.theme[i], Pengaturan.generateStringSettingManual(app));
		}
		assertEquals(14, new java.util.HashSet<String>(Arrays.asList(NilaiSetting.theme)).size());
	}

	@Test
	public void encodingDropsCommasAndMapsDigitsToLettersAndBack() {
		// Worked example: each comma becomes a letter that changes per x-separated group (u, v,
		// then w), and the x separators stay.
		assertEquals("9u-1u50x1v100xw-100", Pengaturan.hilangkanKoma("9,-1,50x1,100x-100"));
		assertEquals("9,-1,50x1,100x-100", Pengaturan.tambahkanKoma("9u-1u50x1v100xw-100"));
		String code = Pengaturan.encodeString("3,0x9,-1,50,7x0");
		// A digit may come out as any of four letters and the code ends in #2, so the regex
		// accepts each choice; decoding restores the commas, and every built-in theme round-trips.
		assertTrue(code.matches("[DNdn][AKak][xyXY][JTjt]u[zZ][BLbl]u[FPfp][AKak][HRhr][xyXY][AKak]#2"));
		assertEquals("3,0x9,-1,50,7x0", Pengaturan.decodeString(code));
		for (String theme : NilaiSetting.theme) assertEquals(theme, Pengaturan.decodeString(Pengaturan.encodeString(theme)));
	}

	@Test
	public void proNewerAndBrokenCodesAreRefusedAndSaveNothing() {
		// Turning the leading 3,0 into 3,1 gives a code refused as PRO in plain and encoded form;
		// 4,0 is refused as a higher version, and so is an encoded code whose trailing 2 becomes
		// 3.
		String pro = NilaiSetting.theme[3].replaceFirst("^3,0", "3,1");
		Pengaturan.applyStringSettingManual(app, pro, true);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't apply PRO version custom setting code."));
		Pengaturan.applyStringSettingManualBaru(app, Pengaturan.encodeString(pro), true);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't apply PRO version custom setting code."));

		Pengaturan.applyStringSettingManual(app, NilaiSetting.theme[3].replaceFirst("^3,0", "4,0"), true);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't apply custom setting from higher version."));
		String encoded = Pengaturan.encodeString(NilaiSetting.theme[3]);
		Pengaturan.applyStringSettingManualBaru(app, encoded.substring(0, encoded.length() - 1) + "3", true);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't apply higher version setting code."));

		// Cutting the theme before its last ,3,1x3 leaves too few fields and gets the generic
		// error; after all refusals the file is still empty.
		String broken = NilaiSetting.theme[3].substring(0, NilaiSetting.theme[3].lastIndexOf(",3,1x3"));
		Pengaturan.applyStringSettingManual(app, broken, true);
		assertEquals("Oops, something wrong with this custom code. Can't apply custom setting.", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs().getAll().isEmpty());
	}

	@Test
	public void randomizeHonoursItsOptions() {
		randomizeOptions(false, false, false);
		Pengaturan.random(app);
		assertEquals("No randomize options", ShadowToast.getTextOfLatestToast());
		// With every option off random only toasts, so the file holds just the three option keys.
		assertEquals(3, prefs().getAll().size());

		randomizeOptions(true, false, false);
		Pengaturan.random(app);
		assertTrue(Arrays.asList(NilaiSetting.theme).contains(Pengaturan.generateStringSettingManual(app)));

		randomizeOptions(false, true, false);
		Pengaturan.random(app);
		assertEquals("No custom theme to pick", ShadowToast.getTextOfLatestToast());
		// The saved-theme pick toasts until a row exists; with one row it must apply that row's
		// code.
		SQLiteDatabase db = new AplikasiDBHelper(app).getWritableDatabase();
		db.execSQL("insert into custom_theme (nama,kode) values (?,?)", new Object[] { "Mine", NilaiSetting.theme[11] });
		db.close();
		Pengaturan.random(app);
		assertEquals(NilaiSetting.theme[11], Pengaturan.generateStringSettingManual(app));

		// new values only for the chosen groups: colours stay, the rest is drawn anew
		randomizeOptions(false, false, true);
		// With particle and background colours off, backgroundColor keeps theme 11's value (first
		// field of its second x group) and theme becomes -1.
		prefs().edit().putBoolean("randParticleColor", false).putBoolean("randBackgroundColor", false).commit();
		Pengaturan.random(app);
		assertEquals(NilaiSetting.theme[11].split("x")[1].split(",")[0], prefs().getString("backgroundColor", null));
		assertEquals("0", prefs().getString("colorBunga1", null));
		assertEquals("-1", prefs().getString("theme", null));
	}
}
