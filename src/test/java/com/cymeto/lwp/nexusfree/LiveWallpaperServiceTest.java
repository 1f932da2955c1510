/*
 * Drives LiveWallpaperService through WallpaperHost, which makes the engine visible or hidden,
 * feeds it taps, touches and home-screen offsets, and advances frames with run(ms). Each test
 * builds a host with start() or directly, changes preferences or sends input, then checks the
 * scene; tearDown destroys whatever host is left. Screen points reach the scene by one mapping
 * used throughout: x times scaleX plus the camera's xMin, and y times scaleY (plus yMin in
 * landscape). The screenshot tests share the storage field and read the grab's log lines to see
 * whether a QR code was drawn.
 */
package com.cymeto.lwp.nexusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	/**
	 * The host in use; tearDown destroys it, so a test that swaps in a second host assigns it here
	 * to have that one destroyed too.
	 */
	private WallpaperHost host;

	/**
	 * Edits committed to this file while the service runs reach the scene, as the second test
	 * checks key by key.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Builds a non-preview host and shows it; preferences committed before this call are what the
	 * service starts with.
	 */
	private LiveWallpaperService start() throws Exception {
		host = new WallpaperHost(false);
		host.setVisible(true);
		return host.service;
	}

	@After
	public void tearDown() throws Exception {
		// Null when a test failed before start(), so the check keeps teardown from adding a second
		// error.
		if (host != null) host.destroy();
	}

	/**
	 * Returns the first particle whose spawn flag is set, or null when none of the system's
	 * particles is flying yet.
	 */
	private static Partikel flying(SistemPartikel system) {
		for (Partikel p : system.partikel) if (p.spawn) return p;
		return null;
	}

	@Test
	public void flowersSpawnAndFlyWhileVisibleAndStopWhenHidden() throws Exception {
		// Colour index 3 is written before start, so the assert below checks the value read at
		// startup by comparing blue with Warna.pattern[3].
		prefs().edit().putString("patternColor", "3").commit();
		LiveWallpaperService s = start();
		assertTrue(LiveWallpaperService.started);
		assertEquals(Warna.pattern[3].getBlue(), s.pattern.getColor().getBlue(), 0f);
		assertEquals(3 * 40 + 5, s.scene.getChildCount());
		// Four seconds of frames give both flower systems time to spawn; the half-second run after
		// it must move the flower.
		WallpaperHost.run(4000);
		Partikel p1 = flying(s.partikelBunga1), p2 = flying(s.partikelBunga2);
		assertNotNull(p1);
		assertNotNull(p2);
		float x = p1.getX(), y = p1.getY();
		WallpaperHost.run(500);
		assertTrue(x != p1.getX() || y != p1.getY());

		// While hidden, two seconds of frames leave the flower exactly where it was, so hiding
		// stops updates rather than slowing them; 100 ms after showing again it moves.
		host.setVisible(false);
		x = p2.getX();
		y = p2.getY();
		WallpaperHost.run(2000);
		assertEquals(x, p2.getX(), 0f);
		assertEquals(y, p2.getY(), 0f);

		host.setVisible(true);
		WallpaperHost.run(100);
		assertTrue(x != p2.getX() || y != p2.getY());
	}

	@Test
	public void settingChangesReachTheRunningScene() throws Exception {
		LiveWallpaperService s = start();
		// One commit changes eight keys on the running service; each assert below checks one of
		// them, e.g. backgroundColorMode 2 shows the gradient flipped vertically, patternOpacity
		// 80 becomes alpha 0.8 and glitterSize 2 a start scale of 1.25.
		prefs().edit().putString("backgroundColor", "3").putString("backgroundColorMode", "2")
				.putString("backgroundPattern", "4").putString("patternColor", "-1").putInt("patternOpacity", 80)
				.putString("colorBunga1", "5").putBoolean("showBunga2", false).putString("glitterSize", "2").commit();
		assertEquals(Warna.background[3].getRed(), s.scene.getBackground().getColor().getRed(), 0f);
		assertTrue(s.gradasi.isVisible() && s.gradasi.isFlippedVertical());
		assertTrue(s.patternTexture.getTextureAtlasSources().contains("gfx/pattern4.png"));
		assertEquals(0.8f, s.pattern.getAlpha(), 1e-6f);
		assertEquals(Warna.glow[5].getGreen(), s.partikelBunga1.partikel[7].ekor.getColor().getGreen(), 0f);
		assertFalse(s.partikelBunga2.isVisible());
		assertEquals(1.25f, s.scalePM.getFromScaleX(), 0f);

		// the rainbow loop keeps recolouring the pattern while frames run
		float green = s.pattern.getColor().getGreen();
		WallpaperHost.run(2000);
		// patternColor -1 keeps changing the colour, so after two seconds green differs by more
		// than 0.01; showBunga2 false also keeps that system from spawning.
		assertNotEquals(green, s.pattern.getColor().getGreen(), 0.01f);
		for (Partikel p : s.partikelBunga2.partikel) assertFalse(p.spawn);
	}

	@Test
	public void tapBoostsAFlyingFlowerOnceElseSpawnsBurstAtTheScenePoint() throws Exception {
		LiveWallpaperService s = start();
		// The factors divide the 480 by 800 scene window by a 320 by 470 surface; a tap at (100,
		// 200) lands at x 100*1.5+160 = 310 and y (int) 340.4 = 340, 160 being the camera's xMin
		// at start.
		float scaleX = 480f / 320, scaleY = 800f / 470;
		assertEquals(scaleX, s.scaleX, 1e-5f);
		assertEquals(scaleY, s.scaleY, 1e-5f);

		host.tap(100, 200);
		// With no flower under the point, the tap moves the burst emitter there and spawns the
		// first burst particle.
		EmiterPartikelTouch burst = (EmiterPartikelTouch) s.partikelBunga4.emiterPartikel;
		assertEquals((int) (100 * scaleX + 160), burst.x, 0f);
		assertEquals((int) (200 * scaleY), burst.y, 0f);
		assertTrue(s.partikelBunga4.partikel[0].spawn);

		// one flower in flight, so no other one can take the tap
		prefs().edit().putBoolean("showBunga2", false).commit();
		// With showBunga2 off and every other flying flower ended below, only this flower can take
		// the tap.
		WallpaperHost.run(4000);
		Partikel flower = flying(s.partikelBunga1);
		for (Partikel p : s.partikelBunga1.partikel) if (p != flower && p.spawn) p.endSpawn();
		// Inverts the tap mapping: scene x minus xMin, divided by scaleX and rounded to a screen
		// pixel; the +5 aims 5 scene units past the flower's position.
		int sx = Math.round((flower.getX() + 5 - s.zoomCamera.getXMin()) / s.scaleX);
		int sy = Math.round((flower.getY() + 5) / s.scaleY);
		// idxSpawn moves on with each burst, so an unchanged value shows the tap hit the flower
		// instead of spawning.
		int burstsBefore = s.partikelBunga4.idxSpawn;
		host.tap(sx, sy);
		assertTrue(flower.onTouch);
		assertEquals(burstsBefore, s.partikelBunga4.idxSpawn);
		host.tap(sx, sy); // one hit per flight: the second tap spawns a burst instead
		assertNotEquals(burstsBefore, s.partikelBunga4.idxSpawn);
		float x = flower.getX(), y = flower.getY();
		WallpaperHost.run(100); // about three ticks: boosted, 30 units each instead of about 7
		assertTrue(Math.abs(flower.getX() - x) + Math.abs(flower.getY() - y) > 50);
	}

	@Test
	public void glitterFollowsTheFingerWhenShown() throws Exception {
		prefs().edit().putBoolean("showGlitter", true).commit();
		LiveWallpaperService s = start();
		// Touches use the same mapping as taps, so the glitter emitter centre follows the finger
		// on DOWN and MOVE, and UP stops spawning.
		host.touch(MotionEvent.ACTION_DOWN, 100f, 200f);
		assertTrue(s.psBlink.isParticlesSpawnEnabled());
		assertEquals(100f * s.scaleX + 160f, s.peBlink.getCenterX(), 1e-3f);
		assertEquals(200f * s.scaleY, s.peBlink.getCenterY(), 1e-3f);
		host.touch(MotionEvent.ACTION_MOVE, 50f, 60f);
		assertEquals(50f * s.scaleX + 160f, s.peBlink.getCenterX(), 1e-3f);
		host.touch(MotionEvent.ACTION_UP, 50f, 60f);
		assertFalse(s.psBlink.isParticlesSpawnEnabled());

		prefs().edit().putBoolean("showGlitter", false).commit();
		// Turning showGlitter off while the service runs keeps the next DOWN from starting the
		// glitter.
		host.touch(MotionEvent.ACTION_DOWN, 10f, 10f);
		assertFalse(s.psBlink.isParticlesSpawnEnabled());
	}

	@Test
	public void homeScreenOffsetsSlideThePortraitCameraButNotThePreview() throws Exception {
		LiveWallpaperService s = start();
		// Offset 1 slides the camera centre to 560 and offset 0 to 240, a 320-unit range; the two
		// and three seconds of frames let the slide settle.
		host.offsets(1f);
		WallpaperHost.run(2000);
		assertEquals(560f, s.zoomCamera.getCenterX(), 0.01f);
		host.offsets(0f);
		WallpaperHost.run(3000);
		assertEquals(240f, s.zoomCamera.getCenterX(), 0.01f);
		host.destroy();

		// A preview host ignores offsets and keeps the centre at 400; assigning it to host lets
		// tearDown destroy it.
		host = new WallpaperHost(true);
		host.setVisible(true);
		host.offsets(1f);
		WallpaperHost.run(2000);
		assertEquals(400f, host.service.zoomCamera.getCenterX(), 0.01f);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeSurfaceSetsTheLandscapeWindowAndTapScale() throws Exception {
		LiveWallpaperService s = start();
		assertTrue(s.isLandscape);
		assertEquals(0f, s.zoomCamera.getXMin(), 0f);
		assertEquals(160f, s.zoomCamera.getYMin(), 0f);
		assertEquals(640f, s.zoomCamera.getYMax(), 0f);
		assertEquals(800f / 470, s.scaleX, 1e-5f);
		host.tap(0, 0);
		assertEquals(160f, ((EmiterPartikelTouch) s.partikelBunga4.emiterPartikel).y, 0f);
		host.offsets(1f);
		WallpaperHost.run(2000);
		assertEquals(400f, s.zoomCamera.getCenterX(), 0f);
	}

	/** The QR sides the grab logged: it logs one only when it draws the QR code. */
	private static java.util.List<String> qrCodeSides() {
		// Reads Robolectric's captured log for the captureLayar tag; an entry qr:150 means a QR
		// code 150 pixels on a side was drawn.
		java.util.List<String> sides = new java.util.ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("captureLayar")) if (item.msg.startsWith("qr:")) sides.add(item.msg);
		return sides;
	}

	/**
	 * Pushed to the shadow environment on every tapScreenshotButton call; JUnit's new instance per
	 * test resets it to mounted, and the last test sets it to removed to reach the no-storage
	 * path.
	 */
	private String storage = Environment.MEDIA_MOUNTED;

	/**
	 * listFiles gives null while the folder does not exist, so that case becomes an empty array.
	 */
	private File[] screenshots() {
		File[] files = new File(Environment.getExternalStorageDirectory(), "NextNexusLiveWallpaper").listFiles();
		return files == null ? new File[0] : files;
	}

	/**
	 * Arms the button through the screenshot key, taps its centre mapped back to screen pixels (30
	 * scene units in from its position), and checks the tap hid the button and cleared the key.
	 */
	private void tapScreenshotButton(LiveWallpaperService s) throws Exception {
		ShadowEnvironment.setExternalStorageState(storage);
		prefs().edit().putBoolean("screenshot", true).commit();
		assertTrue(s.screenshotButton.show && s.screenshotButton.isVisible());
		host.tap((int) ((s.screenshotButton.getX() + 30 - s.zoomCamera.getXMin()) / s.scaleX), (int) ((s.screenshotButton.getY() + 30) / s.scaleY));
		assertFalse(s.screenshotButton.isVisible());
		assertFalse(prefs().getBoolean("screenshot", true));
	}

	@Test
	public void screenshotButtonSavesTheFrameWithQRCodeThenOpensIt() throws Exception {
		LiveWallpaperService s = start();
		// Clicking takeScreenshot closes the settings and shows the button on the running
		// wallpaper.
		PrefsActivity settings = Robolectric.buildActivity(PrefsActivity.class).setup().get();
		settings.findPreference("takeScreenshot").performClick(settings.getPreferenceScreen());
		assertTrue(settings.isFinishing());
		assertTrue(s.screenshotButton.isVisible());
		tapScreenshotButton(s);
		assertEquals("Taking screenshot...", ShadowToast.getTextOfLatestToast());
		// 2.1 seconds of frames let the grab finish; the saved JPEG is as wide as the surface and
		// is then opened with ACTION_VIEW on its file URI.
		WallpaperHost.run(2100);
		File[] shots = screenshots();
		assertEquals(1, shots.length);
		assertTrue(shots[0].getName().matches("NNLWP-Screenshot-\\d+\\.jpg"));
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("file://" + shots[0].getAbsolutePath(), view.getDataString());
		assertEquals(s.zoomCamera.getSurfaceWidth(), android.graphics.BitmapFactory.decodeFile(shots[0].getPath()).getWidth());
		assertTrue(qrCodeSides().contains("qr:150"));
	}

	@Test
	public void screenshotReportsSavedFailedOrNoStorage() throws Exception {
		// With openImage and includeQRCode off, the grab saves without opening the file and logs
		// no QR side.
		prefs().edit().putBoolean("openImage", false).putBoolean("includeQRCode", false).commit();
		LiveWallpaperService s = start();
		tapScreenshotButton(s);
		WallpaperHost.run(2100);
		assertEquals("Screenshot has been saved to NextNexusLiveWallpaper folder", ShadowToast.getTextOfLatestToast());
		assertEquals(1, screenshots().length);
		assertTrue(qrCodeSides().isEmpty());

		// A zero-sized surface makes the next grab fail, giving the failure toast.
		s.zoomCamera.setSurfaceSize(0, 0);
		tapScreenshotButton(s);
		WallpaperHost.run(2100);
		assertEquals("Sorry, screenshot failed!", ShadowToast.getTextOfLatestToast());

		// With storage removed the toast comes straight from the tap, with no frames run.
		storage = Environment.MEDIA_REMOVED;
		tapScreenshotButton(s);
		assertEquals("No storage detected.", ShadowToast.getTextOfLatestToast());
	}
}
