/*
 * Decodes command 0x05 replies that report the device's reminder settings, picking a settings
 * model by frame type in handleUnhandled. Each model is filled from fixed byte offsets starting at
 * index 7. Every call builds a new result; a packet shorter than its branch needs leaves that
 * result without data. Frame types not listed go to fillResultData. Some branches use the
 * inherited reserved field as a read cursor, so they reset it to 7 first.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.log.Logger;
import app.ble.model.AlarmSetting;
import app.ble.model.DrinkSetting;
import app.ble.model.LongSitSetting;
import app.ble.model.NotificationSetting;
import app.ble.model.RemindSetting;
import app.ble.model.SedentarySetting;
import app.ble.model.SleepSetting;
import app.ble.util.ByteUtils;

public class SettingCommandHandler extends ProtocolHandler {

    public SettingCommandHandler(ProtocolHandler originHandler) {
        super(originHandler);
    }

    @Override
    public boolean canHandle() {
        return commandId == 0x05;
    }

    /**
     * Guards the fixed-index reads in each branch. The argument is one past the highest index that
     * branch reads.
     */
    private boolean hasBytes(int length) {
        return rawPacket != null && rawPacket.length >= length;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] response) {
        Logger.logDebug("提醒设置命令..");
        // A fresh result per call, so a short packet yields no data instead of a previous setting.
        result = new HandlerBleDataResult();
        switch (frameType) {
            case (byte) 0xc2:
                if (!hasBytes(12)) {
                    break;
                }
                AlarmSetting alarmSetting=new AlarmSetting();
                result.data=alarmSetting;
                // reserved is an inherited cursor, and resetting it to 7 matters because another
                // branch may have left it further along. The five reads then cover indices 7 to
                // 11.
                reserved=7;
                alarmSetting.state=rawPacket[reserved++];
                alarmSetting.startHour=rawPacket[reserved++];
                alarmSetting.startMinute=rawPacket[reserved++];
                alarmSetting.endHour=rawPacket[reserved++];
                alarmSetting.endMinute=rawPacket[reserved++];
                break;


            case (byte) 0xc3:
                if (!hasBytes(14)) {
                    break;
                }
                // 0xc4 uses the same layout: start hour and minute, end hour and minute, interval,
                // count and state at indices 7 to 13.
                SedentarySetting sedentarySetting=new SedentarySetting();
                sedentarySetting.startHour=rawPacket[7];
                sedentarySetting.startMinute=rawPacket[8];
                sedentarySetting.endHour=rawPacket[9];
                sedentarySetting.endMinute=rawPacket[10];
                sedentarySetting.inteval=rawPacket[11];
                sedentarySetting.count=rawPacket[12];
                sedentarySetting.state=rawPacket[13];
                result.data=sedentarySetting;
                break;
            case (byte) 0xc4:
                if (!hasBytes(14)) {
                    break;
                }
                DrinkSetting drinkSetting=new DrinkSetting();
                drinkSetting.startHour=rawPacket[7];
                drinkSetting.startMinute=rawPacket[8];
                drinkSetting.endHour=rawPacket[9];
                drinkSetting.endMinute=rawPacket[10];
                drinkSetting.inteval=rawPacket[11];
                drinkSetting.count=rawPacket[12];
                drinkSetting.state=rawPacket[13];
                result.data=drinkSetting;
                break;
            case (byte) 0xc5:

                if (!hasBytes(10)) {
                    break;
                }
                NotificationSetting notificationSetting=new NotificationSetting();
                reserved=7;
                byte flag1 = rawPacket[reserved++];
                // Each of the three flag bytes is split into bits, and a bit equal to 1 turns on
                // one app's notification. Bit order follows ByteUtils.toBits.
                byte[] data1 = ByteUtils.toBits(flag1);
                notificationSetting.linkedin =data1[0] == 1;
                notificationSetting.twitter =data1[1]== 1;
                notificationSetting.messenger =data1[2]== 1;
                notificationSetting.whatsapp =data1[3]== 1;
                notificationSetting.wechat =data1[4]== 1;
                notificationSetting.qq =data1[5]== 1;
                notificationSetting.msg =data1[6]== 1;
                notificationSetting.call =data1[7]== 1;

                // The second flag byte, at index 8.
                byte flag = rawPacket[reserved++];
                byte[] flag2 = ByteUtils.toBits(flag);
                notificationSetting.viber =flag2[0]== 1;
                notificationSetting.calenddar =flag2[1]== 1;
                notificationSetting.email =flag2[2]== 1;
                notificationSetting.dingding =flag2[3]== 1;
                notificationSetting.wechat2 = flag2[4] == 1;
                notificationSetting.line =flag2[5]== 1;
                notificationSetting.facebook =flag2[6]== 1;
                notificationSetting.instargram =flag2[7]== 1;

                // The third flag byte, at index 9, is the last index the 10-byte check covers.
                byte flag3 = rawPacket[reserved++];
                byte[] data = ByteUtils.toBits(flag3);
                notificationSetting.gmail =data[0]== 1;
                notificationSetting.tiktok =data[1]== 1;
                notificationSetting.pinterest =data[2]== 1;
                notificationSetting.youtube =data[3]== 1;
                notificationSetting.snapchat =data[4]== 1;
                notificationSetting.tumblr = data[5] == 1;
                notificationSetting.kakaotalk =data[6]== 1;
                notificationSetting.skype =data[7]== 1;
                result.data=notificationSetting;
                break;
                case (byte) 0xC6:
                    if (!hasBytes(17)) {
                        break;
                    }
                    SleepSetting sleepSetting=new SleepSetting();
                // Ten single-byte fields at indices 7 to 16, hence the 17-byte check.
                sleepSetting.preDay=rawPacket[7];
                sleepSetting.preDay2=rawPacket[8];
                sleepSetting.hour=rawPacket[9];
                sleepSetting.mintune=rawPacket[10];
                sleepSetting.length=rawPacket[11];
                sleepSetting.weeklength=rawPacket[12];
                sleepSetting.lastYear=rawPacket[13];
                sleepSetting.lastMonth=rawPacket[14];
                sleepSetting.lastDay=rawPacket[15];
                sleepSetting.state=rawPacket[16];
                result.data=sleepSetting;
                break;
            case (byte) 0xC7:
                if (!hasBytes(12)) {
                    break;
                }
                LongSitSetting longSitSetting=new LongSitSetting();
                longSitSetting.startH=rawPacket[7];
                longSitSetting.startM=rawPacket[8];
                longSitSetting.endH=rawPacket[9];
                longSitSetting.endM=rawPacket[10];
                longSitSetting.model=rawPacket[11];
                // The length check covers only indices 7 to 11, while the two-byte reads below
                // reach index 20. If the packet ends earlier, arraycopy throws and the stack trace
                // is printed. Fields not yet reached keep their defaults, and the partly filled
                // setting is still returned.
                try {
                    // One two-byte scratch array is reused for step, repeat, tipRepeat and
                    // tipCount at offsets 12, 15, 17 and 19. State sits between them at index 14.
                    byte[] tempValue = new byte[2];
                    System.arraycopy(rawPacket, 12, tempValue, 0, 2);
                    int step = ByteUtils.bytesToInt(tempValue);
                    longSitSetting.step=step;
                    //状态
                    longSitSetting.state=rawPacket[14];
                    System.arraycopy(rawPacket, 15, tempValue, 0, 2);
                    int repeatTime = ByteUtils.bytesToInt(tempValue);
                    longSitSetting.repeat=repeatTime;
                    //提醒重复次数
                    System.arraycopy(rawPacket, 17, tempValue, 0, 2);
                    int tipRepeat = ByteUtils.bytesToInt(tempValue);
                    longSitSetting.tipRepeat=tipRepeat;
                    //连续久坐的提醒数
                    System.arraycopy(rawPacket, 19, tempValue, 0, 2);
                    int tipCount = ByteUtils.bytesToInt(tempValue);
                    longSitSetting.tipCount=tipCount;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.data=longSitSetting;
                break;
                case (byte) 0xC8:
                if (!hasBytes(9)) {
                    break;
                }
                RemindSetting remindSetting=new RemindSetting();
                reserved=7;
                result.data=remindSetting;
                // Type is read from index 7 and state from index 8.
                remindSetting.type= (byte) rawPacket[reserved++];
                remindSetting.state= (byte) rawPacket[reserved++];
                break;

            default:
                // Frame types not decoded here are passed to the inherited fillResultData.
                fillResultData();
                break;
        }

        return result;
    }
}
