/*
 * Decodes replies whose command id is 2, logged as setting commands, into settings objects, lists
 * or single values chosen by frameType. Each call first installs a fresh HandlerBleDataResult as
 * the inherited result, so every frame type starts from an empty result. The matching case then
 * reads fields from byte 7 onward, mostly advancing the inherited reserved cursor. Variable-length
 * text goes through slice, which clamps to the packet end, while fixed-width fields are indexed
 * directly and throw when the packet is too short. Unlisted frame types go to fillResultData.
 */
package app.ble.sync;

import com.teldazo.bean.Alarm;
import com.teldazo.bean.AutoSportState;
import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import com.teldazo.bean.Contact;
import app.ble.model.DndSchedule;
import app.ble.model.ExerciseMode;
import app.ble.model.FunctionSwitches;
import app.ble.model.HeartRateZones;
import app.ble.model.LanguageList;
import app.ble.model.LightSchedule;
import app.ble.model.CityLocation;
import app.ble.model.ShortcutList;
import app.ble.model.SportSchedule;
import app.ble.model.StepTarget;
import app.ble.model.TypesInfo;
import app.ble.model.UserProfile;
import app.ble.model.ValueRecord;
import app.ble.model.VitalSigns;
import app.ble.model.DistanceUnit;
import app.ble.model.TimeInfo;
import app.ble.util.ByteUtils;
import app.ble.util.HexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置项参数操作
 */
public class SettingResponseHandler extends ProtocolHandler {
    public SettingResponseHandler(ProtocolHandler prev) {
        super(prev);
    }

    @Override
    public boolean canHandle() {
        // Accepts command id 2 only.
        return commandId == 2;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] packet) {
        Logger.log("设置命令..", StoragePaths.logDir);
        HandlerBleDataResult eventData = new HandlerBleDataResult();
        result = eventData;
        switch (frameType) {
            case -62: {
                int index = 7;
                List<Alarm> alarms = new ArrayList<>();
                // Byte 4, converted by byteToInt, gates parsing. Alarms are read only when it
                // exceeds 2 and the packet runs past byte 7; otherwise an empty list is returned.
                int count = ByteUtils.byteToInt(this.rawPacket[4]);
                if (count > 2 && this.rawPacket.length > 7) {
                    // Each entry is a seven-byte header (hour, minute, weekday bits, state, mode,
                    // duration, text length) followed by the text, and the loop needs the first
                    // text position to lie inside the packet. With text length 3 the next entry
                    // starts 10 bytes later. A truncated text shortens the slice, so index lands
                    // on the packet end and the loop stops.
                    while (index + 7 < this.rawPacket.length) {
                        Alarm alarm = new Alarm();
                        alarms.add(alarm);

                        alarm.hour = this.rawPacket[index];
                        alarm.min = this.rawPacket[index + 1];

                        byte[] weekDayValues = ByteUtils.byteToBits(this.rawPacket[index + 2]);
                        // weeks[0] takes the last element of the bit array and weeks[1] the one
                        // before it, reversing the order for as many days as weeks holds.
                        for (int j = 0; j < alarm.weeks.length; j++) {
                            alarm.weeks[j] = weekDayValues[weekDayValues.length - 1 - j];
                        }

                        alarm.state = this.rawPacket[index + 3];
                        alarm.mode = this.rawPacket[index + 4];
                        alarm.duration = this.rawPacket[index + 5];

                        // byte 6 of each entry holds the length of the alarm text that follows
                        byte[] message = slice(index + 7, this.rawPacket[index + 6] & 0xFF);
                        alarm.content = HexUtils.bytesToString(message);
                        index += message.length + 7;
                    }
                }
                result.data = alarms;
            }
            break;

            // Frames -49, -58 and -56 each return the raw byte at offset 7 with no conversion.
            case -49:
                result.data = this.rawPacket[7];
                break;

            case -58:
                result.data = this.rawPacket[7];
                break;

            case -112: {
                int protocol = 7;
                // eventLanguage is the same object as result, so setting its data sets the
                // returned data.
                HandlerBleDataResult eventLanguage = eventData;
                LanguageList languages = new LanguageList();
                // Every byte from offset 7 up to, but not including, the final byte is one
                // language code; a 10-byte packet yields the codes at 7 and 8.
                int oldLen = this.rawPacket.length - 1;
                while (protocol < oldLen) {
                    languages.languages.add((int) this.rawPacket[protocol]);
                    protocol++;
                }
                eventLanguage.data = languages;
            }
            break;

            case -56:
                result.data = this.rawPacket[7];
                break;

            case -46: {
                Contact contact = new Contact();
                result.data = contact;
                reserved = 7;
                // Lengths are read as unsigned through & 0xFF, and the cursor advances by the
                // bytes actually sliced. With a name length of 4 the name is bytes 9 to 12 and the
                // phone length sits at 13.
                contact.state = this.rawPacket[reserved++];
                byte nameLength = this.rawPacket[reserved++];
                byte[] nameBytes = slice(reserved, nameLength & 0xFF);
                contact.name = HexUtils.bytesToString(nameBytes);
                reserved += nameBytes.length;
                // If the name already reached the packet end, the phone length falls back to 0 and
                // the phone is decoded from an empty slice instead of throwing.
                byte phoneLength = reserved < this.rawPacket.length ? this.rawPacket[reserved++] : 0;
                contact.phone = HexUtils.bytesToString(slice(reserved, phoneLength & 0xFF));
            }
            break;

            case -47: {
                CityLocation loc = new CityLocation();
                result.data = loc;
                reserved = 7;

                // Longitude and latitude are four-byte integers at 7 to 10 and 11 to 14, divided
                // by 10^7 in float arithmetic, so 1213000000 becomes about 121.3.
                byte[] strBytes = Arrays.copyOfRange(this.rawPacket, 7, 11);
                reserved += strBytes.length;
                loc.lng = ByteUtils.bytesToInt(strBytes) / 1E7F;

                strBytes = Arrays.copyOfRange(this.rawPacket, reserved, reserved + 4);
                reserved += strBytes.length;
                loc.lat = ByteUtils.bytesToInt(strBytes) / 1E7F;

                // City code and city name are each a length byte followed by that many bytes; the
                // name length falls back to 0 when the code reached the packet end.
                int fieldLength = this.rawPacket[reserved++];
                strBytes = slice(reserved, fieldLength & 0xFF);
                loc.cityCode = HexUtils.bytesToString(strBytes);
                reserved += strBytes.length;

                fieldLength = reserved < this.rawPacket.length ? this.rawPacket[reserved++] : 0;
                strBytes = slice(reserved, fieldLength & 0xFF);
                loc.cityName = HexUtils.bytesToString(strBytes);
            }
            break;

            case -57: {
                StepTarget target = new StepTarget();
                result.data = target;

                int index = 7;
                // km comes from byte 7 and time from byte 8, both kept as signed bytes.
                target.km = this.rawPacket[index];
                target.time = this.rawPacket[++index];
            }
            break;

            case -61: {
                UserProfile profile = new UserProfile();
                result.data = profile;
                reserved = 7;
                try {
                    // The fixed fields fill bytes 7 to 12: gender raw, age through byteToInt and
                    // the rest masked to 0 to 255. Byte 13 is the name length and the name starts
                    // at 14. Any field the packet is too short for stays unset.
                    profile.gender = this.rawPacket[(reserved++)];
                    profile.age = ByteUtils.byteToInt(this.rawPacket[(reserved++)]);
                    profile.height = (this.rawPacket[(reserved++)] & 0xFF);
                    profile.weight = (this.rawPacket[(reserved++)] & 0xFF);
                    profile.phone = (this.rawPacket[(reserved++)] & 0xFF);
                    profile.appType = (this.rawPacket[(reserved++)] & 0xFF);
                    profile.id = "";
                    byte nameLength = this.rawPacket[(reserved++)];
                    profile.userName = HexUtils.bytesToString(slice(reserved, nameLength & 0xFF));
                } catch (Exception e) {
                    // a truncated packet leaves the remaining fields unset
                }
            }
            break;

            case -31:
                // Reads from the packet argument rather than rawPacket.
                result.data = packet[7];
                break;

            case -55: {
                ValueRecord record = new ValueRecord();
                result.data = record;
                reserved = 7;
                record.type = this.rawPacket[reserved++];
                // The value is four bytes at 8 to 11; Arrays.copyOfRange pads with zeros if the
                // packet ends sooner.
                byte[] tmpRecord = Arrays.copyOfRange(this.rawPacket, reserved, reserved + 4);
                record.value = ByteUtils.bytesToInt(tmpRecord);
            }
            break;

            case -34: {
                reserved = 7;
                TypesInfo typesInfo = new TypesInfo();

                byte[] tmpTypes;
                int i = 0;

                typesInfo.state = this.rawPacket[reserved++];
                // The count byte is signed, so only 1 to 127 reads anything. A count running past
                // the packet end is zero-padded by copyOfRange, which adds zeros as types.
                byte tmpCon = this.rawPacket[reserved++];
                if (tmpCon > 0) {
                    tmpTypes = Arrays.copyOfRange(this.rawPacket, reserved, tmpCon + reserved);
                    for (int len = tmpTypes.length; i < len; ) {
                        byte v = tmpTypes[i];
                        typesInfo.types.add((int) v);
                        i++;
                    }
                }
                result.data = typesInfo;
            }
            break;

            case -33: {
                ShortcutList shortcutList = new ShortcutList();
                result.data = shortcutList;
                reserved = 7;
                // Same count rule as the types frame: signed, read only when 1 to 127, and
                // zero-padded past the packet end.
                byte count = this.rawPacket[reserved++];

                if (count > 0) {
                    byte[] vals = Arrays.copyOfRange(this.rawPacket, reserved, count + reserved);
                    for (byte val : vals) {
                        shortcutList.shortCuts.add((int) val);
                    }
                }
            }
            break;

            case -35:
                result.data = ByteUtils.byteToInt(this.rawPacket[7]);
                break;

            case -36:
                reserved = 7;
                // Four bytes 7 to 10 form one int; reserved is set but not advanced.
                result.data = ByteUtils.bytesToInt(Arrays.copyOfRange(this.rawPacket, 7, 11));
                break;

            case -41: {
                LightSchedule schedule = new LightSchedule();
                reserved = 7;
                result.data = schedule;

                schedule.light = this.rawPacket[(reserved++)];
                schedule.duration = this.rawPacket[(reserved++)];
                schedule.setState = this.rawPacket[(reserved++)];
                schedule.state = this.rawPacket[(reserved++)];
                schedule.startHour = this.rawPacket[(reserved++)];
                schedule.startMinute = this.rawPacket[(reserved++)];
                schedule.endHour = this.rawPacket[(reserved++)];
                schedule.endMinute = this.rawPacket[(reserved++)];
            }
            break;

            case -59: {
                result.data = this.rawPacket[7];
                // Only the four-byte int from bytes 7 to 10 is left in data, and arraycopy throws
                // if the packet is shorter than 11 bytes.
                byte[] value = new byte[4];
                System.arraycopy(this.rawPacket, 7, value, 0, 4);
                result.data = ByteUtils.bytesToInt(value);
            }
            break;

            case -52: {
                AutoSportState sportState = new AutoSportState();
                result.data = sportState;
                reserved = 7;
                sportState.state = this.rawPacket[(reserved++)];
                // m is a two-byte value from bytes 8 and 9.
                sportState.m = ByteUtils.bytesToInt(Arrays.copyOfRange(this.rawPacket, reserved, reserved + 2));
            }
            break;

            case -53: {
                VitalSigns vitalSigns = new VitalSigns();
                result.data = vitalSigns;

                // Heart rate goes through byteToInt, while pressure and bp are masked to 0 to 255.
                vitalSigns.hr = ByteUtils.byteToInt(this.rawPacket[7]);
                vitalSigns.press = this.rawPacket[8] & 0xFF;
                vitalSigns.bp = this.rawPacket[9] & 0xFF;
            }
            break;

            case -51: {
                DistanceUnit unitDis = new DistanceUnit();
                result.data = unitDis;

                reserved = 7;
                unitDis.lengthUnit = this.rawPacket[(reserved++)];
                unitDis.heightUnit = this.rawPacket[(reserved++)];
                unitDis.weightUnit = this.rawPacket[(reserved++)];
                unitDis.tempUnit = this.rawPacket[(reserved++)];
            }
            break;

            case -37: {
                HeartRateZones zones = new HeartRateZones();

                // Bytes 7 to 13 hold four zone bounds, max, min and state; all but the first are
                // masked unsigned.
                zones.range1 = ByteUtils.byteToInt(this.rawPacket[7]);
                zones.range2 = this.rawPacket[8] & 0xFF;
                zones.range3 = this.rawPacket[9] & 0xFF;
                zones.range4 = this.rawPacket[10] & 0xFF;
                zones.maxHr = this.rawPacket[11] & 0xFF;
                zones.minHr = this.rawPacket[12] & 0xFF;
                zones.state = this.rawPacket[13] & 0xFF;

                result.data = zones;
            }
            break;

            case -63: {
                TimeInfo timeInfo = new TimeInfo();
                // The year byte is signed and offset by 2000; month through zone follow at bytes 8
                // to 15.
                timeInfo.year = this.rawPacket[7] + 2000;
                timeInfo.month = this.rawPacket[8];
                timeInfo.day = this.rawPacket[9];
                timeInfo.hour = this.rawPacket[10];
                timeInfo.minute = this.rawPacket[11];
                timeInfo.second = this.rawPacket[12];
                timeInfo.week = this.rawPacket[13];
                timeInfo.timeFormat = this.rawPacket[14];
                timeInfo.zone = this.rawPacket[15];
                result.data = timeInfo;
            }
            break;

            case -30: {
                reserved = 7;
                byte count = this.rawPacket[reserved++];
                List<Integer> values = new ArrayList<>();
                result.data = values;
                // Byte 7 counts the four-byte values that start at offset 8, and the loop also
                // stops when fewer than 4 bytes remain. A count of 3 in a 16-byte packet therefore
                // yields two values (8 to 11 and 12 to 15). A zero or negative count gives an
                // empty list.
                for (int i = 0; i < count && reserved + 4 <= this.rawPacket.length; i++) {
                    byte[] value = new byte[4];
                    System.arraycopy(this.rawPacket, reserved, value, 0, 4);
                    values.add(ByteUtils.bytesToInt(value));
                    reserved += 4;
                }
            }
            break;

            case -54: {
                SportSchedule sportSchedule = new SportSchedule();
                reserved = 7;
                result.data = sportSchedule;
                sportSchedule.state = this.rawPacket[(reserved++)];
                sportSchedule.startHour = this.rawPacket[(reserved++)];
                sportSchedule.continueTime = this.rawPacket[(reserved++)];
            }
            break;

            case -60: {
                DndSchedule schedule = new DndSchedule();
                result.data = schedule;
                int index = 7;
                schedule.state = this.rawPacket[(index++)];
                schedule.startH = this.rawPacket[(index++)];
                schedule.endH = this.rawPacket[(index++)];
            }
            break;

            case -40: {
                ExerciseMode exerciseMode = new ExerciseMode();
                result.data = exerciseMode;
                // This frame skips byte 7; the mode bits come from byte 8.
                reserved = 8;
                // one bit per mode, most significant bit first
                byte[] mode = ByteUtils.byteToBits(this.rawPacket[8]);
                // walk, run, car and bike take elements 7 down to 4 of the bit array; elements 0
                // to 3 are not used.
                exerciseMode.walk = mode[7];
                exerciseMode.run = mode[6];
                exerciseMode.car = mode[5];
                exerciseMode.bike = mode[4];
            }
            break;

            case -38: {
                reserved = 7;
                FunctionSwitches settings = new FunctionSwitches();
                result.data = settings;
                // Five switches, bytes 7 to 11, each kept as a raw byte.
                settings.weather = this.rawPacket[reserved++];
                settings.findphone = this.rawPacket[reserved++];
                settings.womanhealth = this.rawPacket[reserved++];
                settings.musicControl = this.rawPacket[reserved++];
                settings.findDevice = this.rawPacket[reserved++];
            }
            break;

            default:
                fillResultData();
        }
        return result;
    }

    /**
     * Returns up to length bytes starting at from, clamping both ends to the packet. With a
     * 20-byte packet, slice(18, 5) gives bytes 18 and 19 and slice(25, 3) gives an empty array.
     * Every caller masks length with & 0xFF, so it stays between 0 and 255.
     */
    private byte[] slice(int from, int length) {
        int start = Math.min(from, this.rawPacket.length);
        return Arrays.copyOfRange(this.rawPacket, start, Math.min(start + length, this.rawPacket.length));
    }
}
