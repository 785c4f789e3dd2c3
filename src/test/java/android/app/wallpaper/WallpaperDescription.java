package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager declares methods that take this
 * API 36 class, which android-all 35 lacks, so the shadow cannot load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
