/*
 * Converts the wallpaper's settings, held in the "livewallpaperservicesettings" SharedPreferences,
 * to and from a compact setting code. It also randomizes those settings, and shares the code as
 * clipboard text, a QR image or a JSON file. generateStringSettingManual builds a raw code of
 * comma-separated integers grouped into 'x'-separated sections. generateStringSettingManualBaru
 * shortens that code with hilangkanKoma and then scrambles it with encodeString.
 * applyStringSettingManualBaru reverses those steps through decodeString and tambahkanKoma. It
 * then hands the raw code to applyStringSettingManual, which parses each section and commits the
 * values in one editor. Every entry point is static and takes a Context for preferences, toasts
 * and storage.
 */
package com.cymeto.lwp.nexusfree;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pengaturan {
	/**
	 * Offsets that encodeString adds to digit+65, chosen at random for each digit, so one code has
	 * many spellings. 0 gives 'A'-'J', 10 gives 'K'-'T', 32 gives 'a'-'j' and 42 gives 'k'-'t'.
	 * decodeString undoes this by folding case and taking 10 off anything above 'J'.
	 */
	static final int[] pengubah = new int[] { 0, 10, 32, 42 };
	/**
	 * A minus sign is written as z or Z at random. After case folding, decodeString sees both as
	 * 90 and turns them back into '-'.
	 */
	static final char[] pengubahMinus = new char[] { 'z', 'Z' };
	/**
	 * The section separator 'x' is written as any of these four. decodeString folds them to 88 or
	 * 89 and writes 'x' back.
	 */
	static final char[] pengubahX = new char[] { 'x', 'y', 'X', 'Y' };

	/**
	 * hilangkanKoma indexes this by the text length of a field outside 0..9, counting a minus
	 * sign. For example, "50" and "-1" give 'u', and "100" gives 'v'. tambahkanKoma later reads u,
	 * v and w as the count of characters in the next field.
	 */
	static final char[] penanda = new char[] { '0', '1', 'u', 'v', 'w', 'U',
			'V', 'W' };
	/**
	 * Written as the first info field of every raw code. applyStringSettingManual refuses codes
	 * with a larger value here.
	 */
	public static final int CURRENT_VERSION = 3;
	/**
	 * The digit appended after '#' by encodeString. applyStringSettingManualBaru decodes only
	 * codes whose digit is not above this.
	 */
	public static final int CURRENT_ENC_VERSION = 2;

	/**
	 * Picks one of the randomize modes enabled in preferences: a built-in theme, a saved custom
	 * theme, or newly drawn values. A toast is shown when none is enabled.
	 */
	public static void random(Context c){
		SharedPreferences pref = c.getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);

		boolean randPickTheme = pref.getBoolean("randPickTheme", false);
		boolean randPickCustomTheme = pref.getBoolean("randPickCustomTheme", false);
		boolean randCreateTheme = pref.getBoolean("randCreateTheme", true);
		int countChoose = 0;
		// Slot i holds i when option i is on, otherwise -1, and countChoose counts the enabled
		// options.
		int[] arrChoose = {-1, -1, -1};
		if (randPickTheme) {arrChoose[0] = 0; countChoose++; }
		if (randPickCustomTheme) {arrChoose[1] = 1; countChoose++; }
		if (randCreateTheme) {arrChoose[2] = 2; countChoose++; }

		if (countChoose > 0) {
			// Entries above 0 are copied in order. Any slot not filled keeps Java's default 0,
			// which selects a built-in theme below. For example, all three options on gives {1, 2,
			// 0}.
			int[] arrChooseFinal = new int[countChoose];
			int idxFinal = 0;
			for (int i = 0; i < 3; i++){
				if (arrChoose[i] > 0) {
					arrChooseFinal[idxFinal] = arrChoose[i];
					idxFinal++;
				}
			}

			// A uniform index over the countChoose entries.
			int choose = arrChooseFinal[angkaRandom(0, countChoose - 1)];
			if (choose == 0) {
				// Draws 0..13 inclusive, so NilaiSetting.theme needs at least 14 entries.
				// applyTheme reads the array outside its try block.
				int chooseTheme = angkaRandom(0, 13);
				Pengaturan.applyTheme(chooseTheme, c, false);
			}
			else if (choose == 1) {
				AplikasiDBHelper dbHelper = new AplikasiDBHelper(c);
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				// Column 2 of the cursor holds the raw code the settings screen saves
				// (generateStringSettingManual), so it is applied the way PrefsActivity applies it.
				Cursor cur = dbHelper.getCustomTheme(db);
				// With no saved rows only a toast is shown and preferences are untouched. The
				// cursor and database are closed on both paths.
				if (cur.getCount() > 0) {
					int chooseTheme = angkaRandom(0, cur.getCount() - 1);
					cur.moveToPosition(chooseTheme);
					String kode = cur.getString(2);
					Pengaturan.applyStringSettingManual(c, kode, false);

				}
				else {
					Toast.makeText(c, "No custom theme to pick", Toast.LENGTH_SHORT).show();
				}
				cur.close();
				db.close();
			}
			else {

				// These toggles choose which groups of keys the new values overwrite. Keys in a
				// group that is switched off keep their current values.
				boolean randBackgroundColor = pref.getBoolean("randBackgroundColor", true);
				boolean randBackgroundOther = pref.getBoolean("randBackgroundOther", true);
				boolean randParticleColor = pref.getBoolean("randParticleColor", true);
				boolean randParticleAppereance = pref.getBoolean("randParticleAppereance", true);
				boolean randParticleAnimation = pref.getBoolean("randParticleAnimation", true);

				SharedPreferences.Editor ed = pref.edit();

				int randBGColor = angkaRandom(0, 9);
				int randBGColorMode = angkaRandom(0, 3);
				int randBGPattern = angkaRandom(1, 8);
				// The pattern color range reaches down to -2, one lower than the other background
				// draws.
				int randPatternColor = angkaRandom(-2, 9);
				int randPatternOpacity = angkaRandom(20, 100);

				// predefined yang akan berlaku untuk semua partikel (param 1 dan 2)
				boolean satuDirection = false;
				// With 70% chance every particle group uses randSatuDirection. Otherwise each
				// group draws its own direction.
				if (Math.random() < 0.7){satuDirection = true; }
				int randSatuDirection = angkaRandom(0, 6);
				boolean satuWarna = false;
				// With 50% chance every particle group shares randSatuColor. Otherwise each group
				// draws its own color.
				if (Math.random() < 0.5){satuWarna = true; }
				// Draws -3..9 and lifts -3 and -2 to -1. So -1 comes up with chance 3/13, and each
				// of 0..9 with chance 1/13.
				int randSatuWarna = angkaRandomBatasBawah(-3, 9, -1);

				// Both flags are fixed true, so both blocks run and showBunga1 and showBunga2 are
				// saved as true.
				boolean randShowBunga1 = true;
				boolean randShowBunga2 = true;
			
				int totalShow = 0;
				
				if (randShowBunga1) {
					totalShow++;
					int randAmount = angkaRandom(0, 2);
					int randColor = 0, randSize = 0, randAlpha = 0, randAlphaTail = 0,
							randLengthTail = 0, randAlphaGlow = 0, randSizeGlow = 0,
							randDirection = 0,
							randSpeed = 0, randRotationMode = 0, randRotationSpeed = 0;

					randColor = randSatuWarna;
					if (!satuWarna){
						randColor = angkaRandomBatasBawah(-3, 9, -1);
					}
					randSize = angkaRandom(0, 2);
					// Draws 0..120 and caps it at 100, so full alpha comes up with chance 21/121.
					randAlpha = angkaRandomBatasAtas(0, 120, 100);
					randAlphaTail = angkaRandom(0, 100);
					randLengthTail = angkaRandom(0, 100);
					randAlphaGlow = angkaRandom(0, 100);
					// Draws -2..2 and raises negatives to 0, so 0 has chance 3/5, and 1 and 2 have
					// 1/5 each.
					randSizeGlow = angkaRandomBatasBawah(-2, 2, 0);
					randDirection = randSatuDirection;
					if (!satuDirection){
						randDirection = angkaRandom(0, 6);
					}
					randSpeed = angkaRandom(1, 4);
					randRotationMode = angkaRandom(0, 3);
					randRotationSpeed = angkaRandom(0, 2);

					// Each put is gated by its toggle, so a switched-off group leaves that key
					// exactly as it was.
					if (randParticleColor) {
						ed.putString("colorBunga1", String.valueOf(randColor));
					}
					if (randParticleAppereance) {
						ed.putString("amountBunga1", String.valueOf(randAmount));
						ed.putString("sizeBunga1", String.valueOf(randSize));
						ed.putInt("alphaBunga1", randAlpha);
						ed.putInt("alphaTailBunga1", randAlphaTail);
						ed.putInt("lengthTailBunga1", randLengthTail);
						ed.putInt("alphaGlowBunga1", randAlphaGlow);
						ed.putString("sizeGlowBunga1", String.valueOf(randSizeGlow));
					}

					if (randParticleAnimation) {
						ed.putString("directionBunga1", String.valueOf(randDirection));
						ed.putString("speedBunga1", String.valueOf(randSpeed));
						ed.putString("rotationModeBunga1", String.valueOf(randRotationMode));
						ed.putString("rotationSpeedBunga1", String.valueOf(randRotationSpeed));
					}
				}
				
				// Uses the same recipe as the first group with separate draws. The two groups
				// differ unless the shared color or direction flags were set.
				if (randShowBunga2) {
					totalShow++;
					int randAmount = angkaRandom(0, 2);
					int randColor = 0, randSize = 0, randAlpha = 0, randAlphaTail = 0,
							randLengthTail = 0, randAlphaGlow = 0, randSizeGlow = 0,
							randDirection = 0,
							randSpeed = 0, randRotationMode = 0, randRotationSpeed = 0;

					randColor = randSatuWarna;
					if (!satuWarna){
						randColor = angkaRandomBatasBawah(-3, 9, -1);
					}
					randSize = angkaRandom(0, 2);
					randAlpha = angkaRandomBatasAtas(0, 120, 100);
					randAlphaTail = angkaRandom(0, 100);
					randLengthTail = angkaRandom(0, 100);
					randAlphaGlow = angkaRandom(0, 100);
					randSizeGlow = angkaRandomBatasBawah(-2, 2, 0);
					randDirection = randSatuDirection;
					if (!satuDirection){
						randDirection = angkaRandom(0, 6);
					}
					randSpeed = angkaRandom(1, 4);
					randRotationMode = angkaRandom(0, 3);
					randRotationSpeed = angkaRandom(0, 2);

					if (randParticleColor) {
						ed.putString("colorBunga2", String.valueOf(randColor));
					}
					if (randParticleAppereance) {
						ed.putString("amountBunga2", String.valueOf(randAmount));
						ed.putString("sizeBunga2", String.valueOf(randSize));
						ed.putInt("alphaBunga2", randAlpha);
						ed.putInt("alphaTailBunga2", randAlphaTail);
						ed.putInt("lengthTailBunga2", randLengthTail);
						ed.putInt("alphaGlowBunga2", randAlphaGlow);
						ed.putString("sizeGlowBunga2", String.valueOf(randSizeGlow));
					}

					if (randParticleAnimation) {
						ed.putString("directionBunga2", String.valueOf(randDirection));
						ed.putString("speedBunga2", String.valueOf(randSpeed));
						ed.putString("rotationModeBunga2", String.valueOf(randRotationMode));
						ed.putString("rotationSpeedBunga2", String.valueOf(randRotationSpeed));
					}
				}
			
				// This group is always generated and written to the "Bunga4" keys. It has no
				// amount key and adds growing speed and duration, and its speed is drawn from 2..4
				// rather than 1..4.
				if (true) {
					int randColor = 0, randSize = 0, randAlpha = 0, randAlphaTail = 0,
							randLengthTail = 0, randAlphaGlow = 0, randSizeGlow = 0,
							randGrowingSpeed = 0, randDuration = 0, randDirection = 0,
							randSpeed = 0, randRotationMode = 0, randRotationSpeed = 0;

					randColor = randSatuWarna;
					if (!satuWarna){
						randColor = angkaRandomBatasBawah(-3, 9, -1);
					}
					randSize = angkaRandom(0, 2);
					randAlpha = angkaRandomBatasAtas(0, 120, 100);
					randAlphaTail = angkaRandom(0, 100);
					randLengthTail = angkaRandom(0, 100);
					randAlphaGlow = angkaRandom(0, 100);
					randSizeGlow = angkaRandomBatasBawah(-2, 2, 0);
					randGrowingSpeed = angkaRandom(2, 4);
					randDuration = angkaRandom(0, 3);
					randDirection = randSatuDirection;
					if (!satuDirection){
						randDirection = angkaRandom(0, 6);
					}
					randSpeed = angkaRandom(2, 4);
					randRotationMode = angkaRandom(0, 3);
					randRotationSpeed = angkaRandom(0, 2);

					if (randParticleColor) {
						ed.putString("colorBunga4", String.valueOf(randColor));
					}
					if (randParticleAppereance) {
						ed.putString("sizeBunga4", String.valueOf(randSize));
						ed.putInt("alphaBunga4", randAlpha);
						ed.putInt("alphaTailBunga4", randAlphaTail);
						ed.putInt("lengthTailBunga4", randLengthTail);
						ed.putInt("alphaGlowBunga4", randAlphaGlow);
						ed.putString("sizeGlowBunga4", String.valueOf(randSizeGlow));
					}

					if (randParticleAnimation) {
						ed.putString("growingSpeedBunga4", String.valueOf(randGrowingSpeed));
						ed.putString("durationBunga4", String.valueOf(randDuration));
						ed.putString("directionBunga4", String.valueOf(randDirection));
						ed.putString("speedBunga4", String.valueOf(randSpeed));
						ed.putString("rotationModeBunga4", String.valueOf(randRotationMode));
						ed.putString("rotationSpeedBunga4", String.valueOf(randRotationSpeed));
					}
				}

				// Background and pattern color follow the color toggle. Mode, pattern and opacity
				// follow the other toggle.
				if (randBackgroundColor) {
					ed.putString("backgroundColor", String.valueOf(randBGColor));
					ed.putString("patternColor", String.valueOf(randPatternColor));
				}

				if (randBackgroundOther) {
					ed.putString("backgroundColorMode", String.valueOf(randBGColorMode));
					ed.putString("backgroundPattern", String.valueOf(randBGPattern));
					ed.putInt("patternOpacity", randPatternOpacity);
				}

				ed.putBoolean("showBunga1", randShowBunga1);
				ed.putBoolean("showBunga2", randShowBunga2);
				
				// "-1" is stored under "theme" whenever generated values are saved, whatever the
				// toggles.
				ed.putString("theme", "-1");

				// commit writes every staged put in one synchronous step.
				ed.commit();
			}
		}
		else {
			Toast.makeText(c, "No randomize options", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns an integer in [awal, akhir] inclusive. The span is scaled by Math.random() in [0,1)
	 * and truncated, so for (1,4) the product 4*r gives 0..3, and adding 1 gives 1..4.
	 */
	private static int angkaRandom(int awal, int akhir){
		return (int)((akhir + 1 - awal) * Math.random()) + awal;
	}

	/**
	 * Draws from [awal, akhir], then clamps any value above batas down to batas.
	 */
	private static int angkaRandomBatasAtas(int awal, int akhir, int batas){
		int rand = angkaRandom(awal, akhir);
		if (rand > batas) {rand = batas;}
		return rand;
	}

	/**
	 * Draws from [awal, akhir], then raises any value below batas up to batas.
	 */
	private static int angkaRandomBatasBawah(int awal, int akhir, int batas){
		int rand = angkaRandom(awal, akhir);
		if (rand < batas) {rand = batas;}
		return rand;
	}

	/**
	 * Returns true with probability 0.5.
	 */
	private static boolean booleanRandom(){
		boolean hasil = false;
		if (Math.random() < 0.5) {hasil = true; }

		return hasil;
	}

	/**
	 * Saves a 300x300 QR image of the current encoded code as a JPEG at quality 90 in the
	 * NextNexusLiveWallpaper folder on external storage. Write errors only reach the log, and
	 * success shows no toast.
	 */
	public static void SaveQRCode(Context c){
		if (isExternalStorageWritable())
		{
			Bitmap finalBitmap = generateQRCode(c, 300, 300);
			if (finalBitmap != null) {
				// saving to sdcard
				String lokasiSDcard = Environment.getExternalStorageDirectory().getPath();
				File myDir = new File(lokasiSDcard + "/NextNexusLiveWallpaper");
				if (!myDir.exists()){myDir.mkdir();}
				// The millisecond timestamp gives each save its own file name. The delete only
				// acts if that name already exists.
				String fname = "NextNexusLWPQRCode-"+ System.currentTimeMillis() +".jpg";
				File file = new File (myDir, fname);
				if (file.exists ()) file.delete ();
				try {
					FileOutputStream out = new FileOutputStream(file);
					finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.flush();
					out.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else{
				Toast.makeText(c, "Something went wrong. Can't get QR Code.", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			Toast.makeText(c, "No storage detected.", Toast.LENGTH_SHORT).show();
		}
	}



	/**
	 * Encodes the scrambled code from generateStringSettingManualBaru. It returns null with a
	 * toast on WriterException, and also returns null when encodeAsBitmap returns null.
	 */
	public static Bitmap generateQRCode(Context c, int width, int height){
		String barcode_data = Pengaturan.generateStringSettingManualBaru(c);
		// barcode data is a string
		Bitmap hasil = null;

		try {
			hasil = encodeAsBitmap(barcode_data, BarcodeFormat.QR_CODE, width, height);
		} catch (WriterException e) {
			Toast.makeText(c, "Sorry, something went wrong. We can't generate barcode from this setting", Toast.LENGTH_SHORT).show();
		}

		return hasil;
	}

	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;

	/**
	 * Renders a ZXing BitMatrix into an opaque ARGB_8888 bitmap. It returns null for null contents
	 * or when the writer throws IllegalArgumentException, and a WriterException passes to the
	 * caller.
	 */
	static Bitmap encodeAsBitmap(String contents,
			BarcodeFormat format,
			int img_width, int img_height) throws WriterException {




		if (contents == null) {
			return null;
		}
		Map<EncodeHintType,Object> hints = null;
		// A character-set hint is added only when needed. Scrambled codes contain only ASCII, so
		// hints usually stay null and ZXing uses its default.
		String encoding = guessAppropriateEncoding(contents);
		if (encoding != null) {
			hints = new EnumMap<EncodeHintType,Object>(EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}




		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix result;

		try{
			result = writer.encode(contents, format, img_width, img_height, hints);
		}catch(IllegalArgumentException iae){
			return null;
		}


		// The pixel buffer is sized from the matrix's own dimensions rather than the requested
		// ones.
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		// Fills the buffer row-major at offset y*width, with set modules black and the rest white.
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;

	}

	/**
	 * Returns "UTF-8" if any char is above 0xFF, beyond the ISO-8859-1 range, and otherwise null
	 * so that no hint is set.
	 */
	private static String guessAppropriateEncoding(CharSequence contents) {
		for (int i = 0; i < contents.length(); i++) {
			if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
			}
		}
		return null;
	}

	/**
	 * Decodes the older Base64 form of a raw code, turns the bytes into a String with the platform
	 * default charset, and applies it.
	 */
	public static void applyStringSettingManualBase64(Context c, String stringSetting, boolean showPesan) {
		String stringSetting1 = new String(Base64.decode(stringSetting, Base64.DEFAULT));

		applyStringSettingManual(c, stringSetting1, showPesan);
	}
	
	/**
	 * Scrambled codes end with '#' and a version digit, and anything else is treated as Base64.
	 * The second-to-last char is read, so the input must have at least two chars.
	 */
	public static void applyStringSettingManualBaru(Context c, String stringSetting, boolean showPesan){

		if (stringSetting.toCharArray()[stringSetting.length() - 2] != '#'){
			//masih menggunakan versi lama
			applyStringSettingManualBase64(c, stringSetting, showPesan);
		}
		else{
			// The last char is the version digit, so "...#2" gives 2. Every version up to
			// CURRENT_ENC_VERSION goes through the same decodeString.
			int versi = Integer.valueOf(String.valueOf(stringSetting.toCharArray()[stringSetting.length() - 1]));
			if (versi <= CURRENT_ENC_VERSION) {
				String stringSettingDecoded = decodeString(stringSetting);
				applyStringSettingManual(c, stringSettingDecoded, showPesan);
			}
			else{
				Toast.makeText(c, "Can't apply higher version setting code. Please update your Next Nexus Live Wallpaper to latest version.", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Applies a raw code with the custom-setting wording for its toasts.
	 */
	public static void applyStringSettingManual(Context c, String stringSetting, boolean showPesan) {
		applyStringSettingManual(c, stringSetting, "Applying custom setting...", "Can't apply custom setting from higher version. Please update your Next Nexus Live Wallpaper to latest version", "Oops, something wrong with this custom code. Can't apply custom setting.",
				showPesan);
	}

	/**
	 * Parses a raw code of seven 'x'-separated sections: info (version,pro), background (5
	 * fields), Bunga1 and Bunga2 (18 each), Bunga3, Bunga4 (15) and glitter (1). Puts are only
	 * staged until commit at the end. A malformed code throws into the catch, so no preference
	 * changes.
	 */
	public static void applyStringSettingManual(Context c, String stringSetting, String pesan, String pesanGagal, String pesanError, boolean showPesan) {

		SharedPreferences pref = c.getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();

		try {
			boolean pro = true;

			// A code with fewer than seven sections, or an info section with no second field,
			// throws here and ends in the error toast.
			String[] strSetting = stringSetting.split("x");
			String[] strInfo = strSetting[0].split(",");
			// Any second info field other than "0" counts as pro and is refused with a toast
			// further down.
			if (strInfo[1].equals("0")) {pro = false; }
			String[] strBgSetting = strSetting[1].split(",");
			String[] strBunga1 = strSetting[2].split(",");
			String[] strBunga2 = strSetting[3].split(",");
			String[] strBunga3 = strSetting[4].split(",");
			String[] strBunga4 = strSetting[5].split(",");
			String[] strGlitter = strSetting[6].split(",");

			if (!pro) {

				// Raw format versions above CURRENT_VERSION, which generateStringSettingManual
				// writes, are refused.
				if (Integer.valueOf(strInfo[0]) > CURRENT_VERSION) {
					Toast.makeText(c, pesanGagal, Toast.LENGTH_LONG).show();
				}
				else {

					// setting code up to version 3 can be applied
					if (showPesan) {
						Toast.makeText(c, pesan, Toast.LENGTH_SHORT).show();
					}

					// Field order matches the one generateStringSettingManual writes.
					ed.putString("backgroundColor", strBgSetting[0]);
					ed.putString("backgroundColorMode", strBgSetting[1]);
					ed.putString("backgroundPattern", strBgSetting[2]);
					ed.putString("patternColor", strBgSetting[3]);
					ed.putInt("patternOpacity", Integer.valueOf(strBgSetting[4]));

					// "0" hides the group, and any other value shows it.
					if (strBunga1[0].equals("0")) {
						ed.putBoolean("showBunga1", false);
					} else {
						ed.putBoolean("showBunga1", true);
					}

					if (strBunga2[0].equals("0")) {
						ed.putBoolean("showBunga2", false);
					} else {
						ed.putBoolean("showBunga2", true);
					}

					// Only codes whose pro flag is "0" reach this branch, so pro is false here.
					// showBunga3 is therefore written false and the Bunga3 fields are not read.
					if (pro) {
						if (strBunga3[0].equals("0")) {
							ed.putBoolean("showBunga3", false);
						} else {
							ed.putBoolean("showBunga3", true);
						}
					} else {
						ed.putBoolean("showBunga3", false);
					}

					if (strBunga4[0].equals("0")) {
						ed.putBoolean("showBunga4", false);
					} else {
						ed.putBoolean("showBunga4", true);
					}

					// Index 0 was the show flag, and 1..17 follow the generator's order. Int keys
					// go through Integer.valueOf, which throws on text, and that lands in the
					// catch.
					ed.putString("amountBunga1", strBunga1[1]);
					ed.putString("colorBunga1", strBunga1[2]);
					ed.putString("sizeBunga1", strBunga1[3]);
					ed.putString("headBunga1", strBunga1[4]);
					ed.putInt("alphaBunga1", Integer.valueOf(strBunga1[5]));
					ed.putInt("alphaTailBunga1", Integer.valueOf(strBunga1[6]));
					ed.putInt("lengthTailBunga1", Integer.valueOf(strBunga1[7]));
					ed.putInt("alphaGlowBunga1", Integer.valueOf(strBunga1[8]));
					ed.putString("sizeGlowBunga1", strBunga1[9]);
					ed.putString("animationStyleBunga1", strBunga1[10]);
					ed.putString("growingPositionBunga1", strBunga1[11]);
					ed.putString("growingSpeedBunga1", strBunga1[12]);
					ed.putString("durationBunga1", strBunga1[13]);
					ed.putString("directionBunga1", strBunga1[14]);
					ed.putString("speedBunga1", strBunga1[15]);
					ed.putString("rotationModeBunga1", strBunga1[16]);
					ed.putString("rotationSpeedBunga1", strBunga1[17]);

					ed.putString("amountBunga2", strBunga2[1]);
					ed.putString("colorBunga2", strBunga2[2]);
					ed.putString("sizeBunga2", strBunga2[3]);
					ed.putString("headBunga2", strBunga2[4]);
					ed.putInt("alphaBunga2", Integer.valueOf(strBunga2[5]));
					ed.putInt("alphaTailBunga2", Integer.valueOf(strBunga2[6]));
					ed.putInt("lengthTailBunga2", Integer.valueOf(strBunga2[7]));
					ed.putInt("alphaGlowBunga2", Integer.valueOf(strBunga2[8]));
					ed.putString("sizeGlowBunga2", strBunga2[9]);
					ed.putString("animationStyleBunga2", strBunga2[10]);
					ed.putString("growingPositionBunga2", strBunga2[11]);
					ed.putString("growingSpeedBunga2", strBunga2[12]);
					ed.putString("durationBunga2", strBunga2[13]);
					ed.putString("directionBunga2", strBunga2[14]);
					ed.putString("speedBunga2", strBunga2[15]);
					ed.putString("rotationModeBunga2", strBunga2[16]);
					ed.putString("rotationSpeedBunga2", strBunga2[17]);

					if (pro) {
						ed.putString("amountBunga3", strBunga3[1]);
						ed.putString("colorBunga3", strBunga3[2]);
						ed.putString("sizeBunga3", strBunga3[3]);
						ed.putString("headBunga3", strBunga3[4]);
						ed.putInt("alphaBunga3", Integer.valueOf(strBunga3[5]));
						ed.putInt("alphaTailBunga3", Integer.valueOf(strBunga3[6]));
						ed.putInt("lengthTailBunga3", Integer.valueOf(strBunga3[7]));
						ed.putInt("alphaGlowBunga3", Integer.valueOf(strBunga3[8]));
						ed.putString("sizeGlowBunga3", strBunga3[9]);
						ed.putString("animationStyleBunga3", strBunga3[10]);
						ed.putString("growingPositionBunga3", strBunga3[11]);
						ed.putString("growingSpeedBunga3", strBunga3[12]);
						ed.putString("durationBunga3", strBunga3[13]);
						ed.putString("directionBunga3", strBunga3[14]);
						ed.putString("speedBunga3", strBunga3[15]);
						ed.putString("rotationModeBunga3", strBunga3[16]);
						ed.putString("rotationSpeedBunga3", strBunga3[17]);
					}

					// Bunga4 has no amount field, so its indices sit one lower than Bunga1's for
					// the same keys.
					ed.putString("colorBunga4", strBunga4[1]);
					ed.putString("sizeBunga4", strBunga4[2]);
					ed.putString("headBunga4", strBunga4[3]);
					ed.putInt("alphaBunga4", Integer.valueOf(strBunga4[4]));
					ed.putInt("alphaTailBunga4", Integer.valueOf(strBunga4[5]));
					ed.putInt("lengthTailBunga4", Integer.valueOf(strBunga4[6]));
					ed.putInt("alphaGlowBunga4", Integer.valueOf(strBunga4[7]));
					ed.putString("sizeGlowBunga4", strBunga4[8]);
					ed.putString("growingSpeedBunga4", strBunga4[9]);
					ed.putString("durationBunga4", strBunga4[10]);
					ed.putString("directionBunga4", strBunga4[11]);
					ed.putString("speedBunga4", strBunga4[12]);
					ed.putString("rotationModeBunga4", strBunga4[13]);
					ed.putString("rotationSpeedBunga4", strBunga4[14]);

					ed.putString("glitterStyle", strGlitter[0]);

					// Applying any code turns the custom pattern off.
					ed.putBoolean("enableCustomPattern", false);

					ed.commit();
				}
			}
			else {
				Toast.makeText(c, "Can't apply PRO version custom setting code. Please upgrade your Next Nexus Live Wallpaper to PRO version", Toast.LENGTH_LONG).show();
			}

		}
		catch (Exception e) {
			// Reached before commit, so the staged editor is dropped and the stored settings stay
			// as they were.
			Toast.makeText(c, pesanError, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Looks up a raw code in NilaiSetting.theme and applies it with theme wording. The array
	 * access is outside the try, so idxTheme must be a valid index.
	 */
	public static void applyTheme(int idxTheme, Context c, boolean showPesan) {
		String stringSetting = NilaiSetting.theme[idxTheme];
		applyStringSettingManual(c, stringSetting, "Applying theme...", "Can't apply theme. Not compatible theme code, please update your Next Nexus Live Wallpaper to latest version", 
				"Oops, something wrong with this theme. Can't apply theme setting.", showPesan);
	}

	/**
	 * Copies the scrambled code with the legacy android.text clipboard below API 11, or ClipData
	 * from API 11 on. It then shows the code in a toast and logs it.
	 */
	public static void copyStringSettingToClipboard(Context c){
		String hasilAkhir = Pengaturan.generateStringSettingManualBaru(c);

		if (Build.VERSION.SDK_INT < 11)
		{
			ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(hasilAkhir);
		}
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("nexus custom theme", hasilAkhir);
			clipboard.setPrimaryClip(clip);
		}

		Toast.makeText(c, "Custom setting copied to clipboard. \n " + hasilAkhir, Toast.LENGTH_LONG).show();

		Log.v("copied", hasilAkhir);
	}

	/**
	 * Pairs entryNama[i] with entryKode[i] as {"Name","code"} objects. entryKode must be at least
	 * as long as entryNama. The JSON array goes to NexusLiveWallpaperFree/customtheme.txt,
	 * replacing any earlier file.
	 */
	public static void exportCustomTheme(Context c, String[] entryNama, String[] entryKode) {
		JSONArray jArr = new JSONArray();

		for (int i = 0; i<entryNama.length; i++){
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("Name", entryNama[i]);
				jObj.put("code", entryKode[i]);


				// An entry whose put throws JSONException is left out with no message.
				jArr.put(jObj);
			} catch (JSONException e) {}
		}


		Log.v("custom theme", jArr.toString());

		if (isExternalStorageWritable())
		{
			try {
				String lokasiSDcard = Environment.getExternalStorageDirectory().getPath();
				File myDir = new File(lokasiSDcard + "/NexusLiveWallpaperFree");

				boolean sukses = true;
				// The .nomedia marker, which keeps Android's media scanner out of the folder, is
				// created only when this call creates the folder.
				if (!myDir.exists()){sukses = myDir.mkdir();
					File noMedia = new File(myDir, ".nomedia");
					noMedia.createNewFile();
				}

				if (sukses) {
					File tujuan = new File(myDir, "customtheme.txt");
					FileOutputStream fOut = new FileOutputStream(tujuan);
					PrintWriter myOutWriter =new PrintWriter(fOut);
					myOutWriter.println(jArr.toString());

					myOutWriter.flush();
					myOutWriter.close();
					fOut.close();
					// PrintWriter hides write errors. checkError exposes them, and the throw sends
					// control to the failure toast instead of "Saved".
					if (myOutWriter.checkError()) throw new IOException("write failed");
					Toast.makeText(c, "Saved", Toast.LENGTH_SHORT).show();
				}
				else{
					Toast.makeText(c, "Create folder failed!", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(c, "Create file failed!", Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(c, "No storage detected.", Toast.LENGTH_SHORT).show();
		}
	}

	public static String encodeString(String hasilAkhir){
		String s = hilangkanKoma(hasilAkhir);
		String hasil = "";

		for (int i = 0; i < s.length(); i++){
			String a = s.substring(i, i+1);
			if (a.equals("x")) {
				int idxPengubah = (int) (Math.random() * 4.0);
				hasil += (pengubahX[idxPengubah]);
			}
			else if (a.equals("-")) {
				int idxPengubah = (int) (Math.random() * 2.0);
				hasil += (pengubahMinus[idxPengubah]);
			}
			else if (a.equals("u") || a.equals("v") || a.equals("w")) {
				hasil += (a);
			}
			else{
				// Any char left at this point must be a digit for Integer.valueOf. For example,
				// '7' with offset 32 gives 7+65+32 = 104, which is 'h'.
				int aAscii = Integer.valueOf(a);
				int idxPengubah = (int) (Math.random() * 4.0);
				char hasilEncode = (char)(aAscii + 65 + pengubah[idxPengubah]);
				hasil += (String.valueOf(hasilEncode));
			}
		}

		return (hasil + "#" + CURRENT_ENC_VERSION);
	}

	/**
	 * Reverses encodeString. For example, "DkYT#2" loses its suffix, D gives 3, k gives 0, Y gives
	 * x and T gives 9, so tambahkanKoma receives "30x9" and returns "3,0x9".
	 */
	public static String decodeString(String hasilAkhir){
		// Drops the '#' and the single version digit.
		String s = hasilAkhir.substring(0, hasilAkhir.length() - 2);
		String hasil = "";

		for (int i = 0; i < s.length(); i++){
			char a = s.toCharArray()[i];
			int aAscii = a;

			// Folds lowercase onto uppercase, so 'k' (107) becomes 75, 'K'.
			if (aAscii > 95) {aAscii -= 32;}
			if (aAscii > 64){
				if (aAscii <= 84){
					// 'K'..'T' drop by 10 onto 'A'..'J', and subtracting 65 then leaves the digit.
					// For example, 'h' goes 104 to 72 to 7.
					if (aAscii > 74) {aAscii -= 10; }
					aAscii = aAscii - 65;
					hasil += (String.valueOf(aAscii));
				}
				else if (aAscii <= 87){
					// Writes the original char, so lowercase u/v/w markers reach tambahkanKoma
					// unchanged.
					hasil += (String.valueOf(a));
				}
				else if (aAscii <= 89){
					hasil += ("x");
				}
				else if (aAscii <= 90){
					hasil += ("-");
				}
			}
		}

		return tambahkanKoma(hasil);
	}

	/**
	 * Drops commas, marking each field outside 0..9 with its length from penanda. For example,
	 * "3,0x9,0,1,8,50" becomes "30x9018u50". Every field must parse as an int.
	 */
	public static String hilangkanKoma(String inputHasil){
		String hasil = "";
		String[] strSetting = inputHasil.split("x");
		for (int i = 0; i< strSetting.length; i++){
			String[] strItemSetting = strSetting[i].split(",");			
			for (int j = 0; j<strItemSetting.length; j++){

				int item = Integer.valueOf(strItemSetting[j]);
				if ((item < 0) || (item > 9)){
					String strItem = String.valueOf(item);
					hasil += (penanda[strItem.length()]);
				}
				hasil += strItemSetting[j];
			}

			if (i != strSetting.length - 1){
				hasil += "x";
			}
		}
		return hasil;
	}

	/**
	 * Restores commas, with countNoComa counting the upcoming chars that get no comma after them.
	 * For example, "30x9018u50" becomes "3,0x9,0,1,8,50".
	 */
	public static String tambahkanKoma(String inputHasil){
		String hasil = "";
		int countNoComa = 0;
		for (int i = 0; i<inputHasil.length(); i++){
			char a = inputHasil.toCharArray()[i];

			// 'x' is copied and needs no comma. A marker is not copied, and its count, 2 for u,
			// minus the step it uses itself, keeps a comma off all but the field's last char.
			if (a == 'x'){ hasil += a; countNoComa = 1; }
			else if (a == 'u'){ countNoComa = 2; }
			else if (a == 'v'){ countNoComa = 3; }
			else if (a == 'w'){ countNoComa = 4; }
			else {
				// A char just before 'x', or the final char, gets no comma.
				if (i + 1 < inputHasil.length()) {
					char aBerikut = inputHasil.toCharArray()[i+1];
					if (aBerikut == 'x') {countNoComa = 1;}
				} else {
					countNoComa = 1;
				}
				hasil += a;
			}

			if (countNoComa <= 0) {hasil += ",";}
			else {countNoComa--;}

		}
		return hasil;
	}

	/**
	 * Returns the scrambled code that the QR and clipboard features share.
	 */
	public static String generateStringSettingManualBaru(Context c){
		String hasilAkhir = Pengaturan.generateStringSettingManual(c);
		hasilAkhir = encodeString(hasilAkhir);
		return hasilAkhir;
	}

	/**
	 * Returns the older Base64 form, using the platform default charset. Base64.DEFAULT wraps
	 * lines and adds a trailing newline.
	 */
	public static String generateStringSettingManualBase64(Context c){
		String hasilAkhir = Pengaturan.generateStringSettingManual(c);
		hasilAkhir = Base64.encodeToString(hasilAkhir.getBytes(), Base64.DEFAULT);
		return hasilAkhir;
	}

	/**
	 * Assembles the raw code from current preferences, using each key's default when it is absent.
	 * Sections are joined by 'x' in the order applyStringSettingManual reads them.
	 */
	public static String generateStringSettingManual(Context c){
		SharedPreferences pref = c.getSharedPreferences (
				"livewallpaperservicesettings", Context.MODE_PRIVATE);
		
		// The pro field is always "0", so codes built here pass the pro check on apply.
		String info = CURRENT_VERSION + ",0";
		String hasilBgSetting = "";
		String hasilBunga1 = "";
		String hasilBunga2 = "";
		String hasilBunga3 = "";
		String hasilBunga4 = "";
		String hasilGlitter = "";

		hasilBgSetting += (pref.getString("backgroundColor", "9"));
		hasilBgSetting += ("," + pref.getString("backgroundColorMode", "0"));
		hasilBgSetting += ("," + pref.getString("backgroundPattern", "1"));
		hasilBgSetting += ("," + pref.getString("patternColor", "8"));
		hasilBgSetting += ("," + pref.getInt("patternOpacity", 50));

		boolean showBunga1 = pref.getBoolean("showBunga1", true);
		if (showBunga1) {hasilBunga1 += "1"; } else {hasilBunga1 += "0"; }
		hasilBunga1 += ("," + pref.getString("amountBunga1", "1"));
		hasilBunga1 += ("," + pref.getString("colorBunga1", "-1"));
		hasilBunga1 += ("," + pref.getString("sizeBunga1", "1"));
		hasilBunga1 += ("," + pref.getString("headBunga1", "0"));
		hasilBunga1 += ("," + pref.getInt("alphaBunga1", 100));
		hasilBunga1 += ("," + pref.getInt("alphaTailBunga1", 50));
		hasilBunga1 += ("," + pref.getInt("lengthTailBunga1", 50));
		hasilBunga1 += ("," + pref.getInt("alphaGlowBunga1", 50));
		hasilBunga1 += ("," + pref.getString("sizeGlowBunga1", "0"));
		hasilBunga1 += ("," + pref.getString("animationStyleBunga1", "0"));
		hasilBunga1 += ("," + pref.getString("growingPositionBunga1", "0"));
		hasilBunga1 += ("," + pref.getString("growingSpeedBunga1", "2"));
		hasilBunga1 += ("," + pref.getString("durationBunga1", "1"));
		hasilBunga1 += ("," + pref.getString("directionBunga1", "6"));
		hasilBunga1 += ("," + pref.getString("speedBunga1", "2"));
		hasilBunga1 += ("," + pref.getString("rotationModeBunga1", "3"));
		hasilBunga1 += ("," + pref.getString("rotationSpeedBunga1", "1"));
		boolean showBunga2 = pref.getBoolean("showBunga2", true);
		if (showBunga2) {hasilBunga2 += "1"; } else {hasilBunga2 += "0"; }
		hasilBunga2 += ("," + pref.getString("amountBunga2", "1"));
		hasilBunga2 += ("," + pref.getString("colorBunga2", "-1"));
		hasilBunga2 += ("," + pref.getString("sizeBunga2", "1"));
		hasilBunga2 += ("," + pref.getString("headBunga2", "0"));
		hasilBunga2 += ("," + pref.getInt("alphaBunga2", 100));
		hasilBunga2 += ("," + pref.getInt("alphaTailBunga2", 50));
		hasilBunga2 += ("," + pref.getInt("lengthTailBunga2", 50));
		hasilBunga2 += ("," + pref.getInt("alphaGlowBunga2", 50));
		hasilBunga2 += ("," + pref.getString("sizeGlowBunga2", "0"));
		hasilBunga2 += ("," + pref.getString("animationStyleBunga2", "0"));
		hasilBunga2 += ("," + pref.getString("growingPositionBunga2", "0"));
		hasilBunga2 += ("," + pref.getString("growingSpeedBunga2", "2"));
		hasilBunga2 += ("," + pref.getString("durationBunga2", "1"));
		hasilBunga2 += ("," + pref.getString("directionBunga2", "6"));
		hasilBunga2 += ("," + pref.getString("speedBunga2", "4"));
		hasilBunga2 += ("," + pref.getString("rotationModeBunga2", "3"));
		hasilBunga2 += ("," + pref.getString("rotationSpeedBunga2", "1"));

		// The Bunga3 section is always the single field "0".
		boolean showBunga3 = false;
		if (showBunga3) {hasilBunga3 += "1"; } else {hasilBunga3 += "0"; }

		boolean showBunga4 = pref.getBoolean("showBunga4", true);
		if (showBunga4) {hasilBunga4 += "1"; } else {hasilBunga4 += "0"; }
		hasilBunga4 += ("," + pref.getString("colorBunga4", "-1"));
		hasilBunga4 += ("," + pref.getString("sizeBunga4", "1"));
		hasilBunga4 += ("," + pref.getString("headBunga4", "0"));
		hasilBunga4 += ("," + pref.getInt("alphaBunga4", 100));
		hasilBunga4 += ("," + pref.getInt("alphaTailBunga4", 50));
		hasilBunga4 += ("," + pref.getInt("lengthTailBunga4", 50));
		hasilBunga4 += ("," + pref.getInt("alphaGlowBunga4", 50));
		hasilBunga4 += ("," + pref.getString("sizeGlowBunga4", "0"));
		hasilBunga4 += ("," + pref.getString("growingSpeedBunga4", "4"));
		hasilBunga4 += ("," + pref.getString("durationBunga4", "0"));
		hasilBunga4 += ("," + pref.getString("directionBunga4", "6"));
		hasilBunga4 += ("," + pref.getString("speedBunga4", "4"));
		hasilBunga4 += ("," + pref.getString("rotationModeBunga4", "3"));
		hasilBunga4 += ("," + pref.getString("rotationSpeedBunga4", "1"));

		hasilGlitter += (pref.getString("glitterStyle", "0"));

		// With all defaults the output begins "3,0x9,0,1,8,50x1,1,-1,...".
		String hasilAkhir = info + "x" + hasilBgSetting + "x" + hasilBunga1 + "x" + hasilBunga2 + "x" + hasilBunga3 + "x" + hasilBunga4 + "x"+ hasilGlitter;
		return hasilAkhir;
	}

	/* Checks if external storage is available for read and write */
	static  boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}


}
