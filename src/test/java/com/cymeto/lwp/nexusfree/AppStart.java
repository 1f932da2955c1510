package com.cymeto.lwp.nexusfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app in the Android host (Robolectric) as Android starts it, with the app's
 * log on the console. Its name is no test name, so the plain test run leaves it out; run it with
 * mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Before
	public void logToConsole() {
		ShadowLog.stream = System.out;
	}

	/** The wallpaper manager's part: attach, show, some seconds of frames, one tap, hide, destroy. */
	@Test
	public void wallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost(false);
		host.setVisible(true);
		WallpaperHost.run(5000);
		host.tap(160, 235);
		WallpaperHost.run(1000);
		int flying = 0;
		for (SistemPartikel system : new SistemPartikel[] { host.service.partikelBunga1, host.service.partikelBunga2, host.service.partikelBunga4 }) {
			for (Partikel p : system.partikel) if (p.spawn) flying++;
		}
		System.out.println("Wallpaper ran 6 s of frames; flowers on screen: " + flying);
		host.destroy();
	}

	/** Opens the settings screen as the wallpaper picker does and saves a picture of it. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void settingsScreen() throws Exception {
		View root = Robolectric.buildActivity(PrefsActivity.class).setup().get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/settings-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Settings screen saved to target/settings-screen.png");
	}
}
