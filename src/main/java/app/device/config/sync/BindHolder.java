/*
 * A VolumeController subclass that adds only a static instance field, which nothing here assigns.
 */
package app.device.config.sync;

import app.device.volume.VolumeController;

public class BindHolder extends VolumeController {
    public static BindHolder instance;
}
