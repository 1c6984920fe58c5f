/*
 * Receives music-control traffic from the device: whether music data is synced, requests to start
 * and quit control, and playback commands. The commands arrive as raw ints that MusicCommand
 * decodes.
 */
package com.zaldevel.ble.callback;

public interface MusicCallBack {
    /**
     * 设备端回复音乐:0同步音乐数据，1未同步音乐数据
     * {@code 0}: 同步音乐数据
     * {@code 1}: 未同步音乐数据
     */
    void onSyncMusic(int code);

    /**
     * 请求/发起音乐命令
     */
    void onRequestMusic();

    /**
     * 退出音乐控制
     */
    void onQuitMusic();

    /**
     * 手环端发送的播放信息:音乐播放控制
     *
     * @param command 控制命令，参见 MusicCommand
     */
    void onSendMusicCmd(int command);

    /**
     * Command codes 1 to 6; 0 is not used.
     */
    enum MusicCommand {
        //播放
        PLAYING(1),
        //暂停
        PAUSE(2),
        //上一首
        PREV(3),
        //下一首
        NEXT(4),
        //音量调高
        ADJUST_VOLUME_UP(5),
        //音量调低
        ADJUST_VOLUME_DOWN(6),
        ;


        private final int Command;

        MusicCommand(int command) {
            this.Command = command;
        }

        /**
         * An unknown code, including 0, decodes as PAUSE; for example, 9 gives PAUSE, so an
         * unrecognised command never decodes as PLAYING.
         */
        public static MusicCommand intToEnum(int state) {
            for (MusicCommand command : MusicCommand.values()) {
                if (command.getCommand() == state) {
                    return command;
                }
            }
            return PAUSE;
        }

        public final int getCommand() {
            return this.Command;
        }
    }

}
