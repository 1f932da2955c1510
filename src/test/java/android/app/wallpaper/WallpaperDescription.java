package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
 * android-all 35 lacks; without it WallpaperManager cannot be initialised under the host.
 */
public final class WallpaperDescription {
}
