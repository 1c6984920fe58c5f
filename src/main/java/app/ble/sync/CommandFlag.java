/*
 * Holds the packet index, the remaining-packet count and an error value for a command split into
 * packets, with a toString for logging.
 */
package app.ble.sync;

/**
 * 地址分包标识
 */
public class CommandFlag {

    /**
     * 当前发送命令的包索引
     */
    public int currentIndex;//request 与 response的包索引
    /**
     * 剩余包数量
     */
    public int flag;
    public int error;

    @Override
    public String toString() {
        // hasNext is printed as a fixed false and is not derived from flag.
        return new StringBuilder()
                .append("CmdFlag{")
                .append("hasNext=")
                .append(false)
                .append(", ")
                .append("currentIndex=")
                .append(currentIndex)
                .append(", ")
                .append("flag=")
                .append(flag)
                .append(", ")
                .append("error=")
                .append(error)
                .append('}')
                .toString();
    }
}
