package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Command 0x77: the phone's player: play state, volume and its maximum, song length and position
 * in seconds (2 bytes each), then song name type and the song, author and album names, each as a
 * length byte and UTF-8 text.
 */
public class ATMusicInfoSetting extends LSDeviceSyncSetting {
    public int playState;
    public int songNameType;
    public int playTime;
    public int songTime;
    public int volumeLevel;
    public int maxVolume;
    public String songName = "";
    public String author = "";
    public String albumName = "";

    public ATMusicInfoSetting() {
        this.cmd = 0x77;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setSongNameType(int songNameType) {
        this.songNameType = songNameType;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setSongTime(int songTime) {
        this.songTime = songTime;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    private static void writeText(ByteArrayOutputStream out, String text) {
        byte[] bytes = (text != null ? text : "").getBytes(StandardCharsets.UTF_8);
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }

    @Override
    public byte[] encodeCmdBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(getCmd());
        out.write(playState);
        out.write(volumeLevel);
        out.write(maxVolume);
        out.write(songTime >> 8);
        out.write(songTime);
        out.write(playTime >> 8);
        out.write(playTime);
        out.write(songNameType);
        writeText(out, songName);
        writeText(out, author);
        writeText(out, albumName);
        return out.toByteArray();
    }

    @Override
    public int getCmd() {
        return 0x77;
    }

    @Override
    public String toString() {
        return "ATMusicInfoSetting{playState=" + playState + ", volumeLevel=" + volumeLevel + "/" + maxVolume + "}";
    }
}
