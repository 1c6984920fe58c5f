package app.files;

public class DevicePaths {
}
