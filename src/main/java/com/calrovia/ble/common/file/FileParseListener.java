package com.calrovia.ble.common.file;

import java.util.List;

/**
 * Told the result of parsing an upgrade file.
 */
public interface FileParseListener {

    void onFileParsed(int fileType, List packets, int length, byte[] header, String errorMessage);
}
