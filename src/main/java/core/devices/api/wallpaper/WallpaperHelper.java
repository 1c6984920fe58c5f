package core.devices.api.wallpaper;

public class WallpaperHelper {
}
