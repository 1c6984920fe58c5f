package com.vallelia.ble.file.transfer;

/** A file to send to the band and the listener that follows the transfer. */
public class FileTransferConfig {
    public String filePath;
    public IFileTransferListener listener;

    /** A picture (wallpaper) transfer of the file at filePath. */
    public static FileTransferConfig getDefaultTransPictureConfig(String filePath, IFileTransferListener listener) {
        FileTransferConfig config = new FileTransferConfig();
        config.filePath = filePath;
        config.listener = listener;
        return config;
    }
}
