package com.vallelia.ble.protocol.model;

/** Band SDK data: wallpaper file create config. */
public class WallpaperFileCreateConfig {
    public String outFilePath;
    public String sourceFilePath;

    public String getOutFilePath() {
        return outFilePath;
    }

    public void setOutFilePath(String outFilePath) {
        this.outFilePath = outFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }
}
