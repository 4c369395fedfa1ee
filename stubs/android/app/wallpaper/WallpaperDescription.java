package android.app.wallpaper;

/**
 * Stand-in for the host, not the app: Robolectric 4.18.1's ShadowWallpaperManager names this
 * Android 16 class in its methods, and SDK 35's android-all lacks it, so WallpaperManager could not
 * load in tests without it. The SDK 35 paths never create one.
 */
public final class WallpaperDescription {
}
