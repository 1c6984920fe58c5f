package app.files;

/**
 * Folders the device code keeps its files in, relative to the app's files folder.
 */
public class DevicePaths {

    /** The built-in cloud dials of a device type, copied out of the assets. */
    public static String getCloudFaceDir(String deviceType) {
        return "cloudface/" + deviceType;
    }
}
