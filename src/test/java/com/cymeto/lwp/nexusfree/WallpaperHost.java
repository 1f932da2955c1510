/*
 * Test helper that drives a real LiveWallpaperService engine through the same binder calls the
 * system makes. The constructor marks the display on, creates and binds the service, and attaches
 * with a connection whose attachEngine callback captures the engine wrapper. It then idles the
 * main looper so that callback has run before the engine is read by reflection. Every later call
 * goes through the wrapper or the engine's window and then idles, so the posted work is done when
 * the call returns.
 */
package com.cymeto.lwp.nexusfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.IWindow;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Does the Android system's part for the wallpaper and no more: binds LiveWallpaperService and
 * attaches an engine through IWallpaperService as the wallpaper manager does, then passes on
 * visibility, taps, touches and offsets; the main looper's simulated time runs the frames.
 */
class WallpaperHost {
	final ServiceController<LiveWallpaperService> controller;
	final LiveWallpaperService service;
	/**
	 * Set by attachEngine during the constructor's idle, not in the constructor body, so it cannot
	 * be final.
	 */
	IWallpaperEngine wrapper;
	final WallpaperService.Engine engine;

	WallpaperHost(boolean preview) throws RemoteException {
		// The host leaves the display's state unknown, so the framework would never report visible.
		DisplayManagerGlobal dmg = DisplayManagerGlobal.getInstance();
		DisplayInfo info = dmg.getDisplayInfo(Display.DEFAULT_DISPLAY);
		info.committedState = Display.STATE_ON;
		ReflectionHelpers.callInstanceMethod(Shadow.extract(dmg), "changeDisplay",
				ClassParameter.from(int.class, Display.DEFAULT_DISPLAY), ClassParameter.from(DisplayInfo.class, info));

		// create() runs only onCreate; the service is bound by hand below rather than through the
		// controller.
		controller = Robolectric.buildService(LiveWallpaperService.class).create();
		service = controller.get();
		// asInterface returns the local stub for a same-process binder, so the calls below reach
		// the service directly.
		IWallpaperService ws = IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
		// Only attachEngine matters here; the attach call asks for a 480 by 800 wallpaper window
		// on the default display, with preview passed through as given.
		ws.attach(new IWallpaperConnection.Stub() {
			public void attachEngine(IWallpaperEngine e, int displayId) { wrapper = e; }
			public void engineShown(IWallpaperEngine e) {}
			public ParcelFileDescriptor setWallpaper(String name) { return null; }
			public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {}
			public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {}
		}, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 480, 800, new Rect(),
				Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// The engine is created by a message posted to the main looper, so without this idle
		// wrapper would still be null on the next line.
		idle();
		engine = ReflectionHelpers.getField(wrapper, "mEngine");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the engine run its frames for the given simulated time. */
	static void run(long millis) {
		// Advances the simulated clock and runs tasks that fall due on the way; for example,
		// run(1000) lets one simulated second of delayed frames run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void setVisible(boolean visible) throws RemoteException {
		wrapper.setVisibility(visible);
		idle();
	}

	void tap(int x, int y) throws RemoteException {
		// The tap arrives as a wallpaper command with z 0 and no extras.
		wrapper.dispatchWallpaperCommand(WallpaperManager.COMMAND_TAP, x, y, 0, null);
		idle();
	}

	void touch(int action, float x, float y) throws RemoteException {
		// Down and event time are both now, so each call is a separate single-point event.
		long now = SystemClock.uptimeMillis();
		wrapper.dispatchPointer(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}

	void offsets(float xOffset) throws RemoteException {
		IWindow window = ReflectionHelpers.getField(engine, "mWindow");
		// Arguments are x offset, y 0, an x step of 0.25 (pages at 0, 0.25, 0.5, 0.75 and 1), y
		// step 0, zoom 1, and no sync.
		window.dispatchWallpaperOffsets(xOffset, 0f, 0.25f, 0f, 1f, false);
		idle();
	}

	void destroy() throws RemoteException {
		// Hides the engine and destroys it, idling after each step, so both have been handled
		// before the service's onDestroy runs.
		wrapper.setVisibility(false);
		idle();
		wrapper.destroy();
		idle();
		controller.destroy();
	}
}
