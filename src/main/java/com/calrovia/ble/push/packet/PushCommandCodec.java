/*
 * Builds and reads the hex-text packets exchanged with a BLE device. Protobuf requests
 * (PacketResponse, ToggleRequest, TimeSyncRequest, EncryptedRequest) are serialized and turned
 * into hex. They then get a header that starts with "fe01" and carries a byte length, and
 * splitHexPackets cuts the result into 40-character pieces plus a shorter remainder. setupCmd does
 * this framing for plain requests, using a queue ID and an operate type. The encrypted builders
 * frame EncryptedRequest bytes themselves with a fixed header and take the session key from
 * SessionKeyProvider. Incoming packets are parsed as PacketEnvelope and their payload is returned
 * as hex or UTF-8 text, and profileTypeWith maps a queue ID string to a PacketProfile.
 */
package com.calrovia.ble.push.packet;

import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DeviceInfoProvider;
import com.calrovia.ble.device.AlarmTimeUtil;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PushCommandCodec {

	public static final String TAG = "ai";
	public static final byte PUSH_COMMAND_DELETE_FLAG_SAVE=0;
	public static final byte PUSH_COMMAND_DELETE_FLAG_DELETE=1;
	public static final byte PUSH_COMMAND_DELETE_FLAG_RESEND=2;
	
	public static final byte PUSH_COMMAND_TARGET_STATE_STEP=0x01;
	public static final byte PUSH_COMMAND_TARGET_STATE_CALORIES=0x02;
	public static final byte PUSH_COMMAND_TARGET_STATE_DISTANCE=0x03;
	public static final byte PUSH_COMMAND_TARGET_STATE_EXERCISE_AMOUNT=0x04;
	
	/**
	 * A parse failure is printed and leaves request null, so the method returns the empty string.
	 * Otherwise the payload bytes come back as hex from ByteUtils.toHex.
	 */
	public static String protobufDecoder(byte[] packet){
		PacketEnvelope request = null;
		try {
			request = PacketEnvelope.parseFrom(packet);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		if (request != null && request.getPayload() !=null) {
			 ByteString  string = request.getPayload();
		      int offset = 0;
		      int size = string.size();
		      byte[] request_base_response;

		      // An empty payload skips the copy and uses the shared Internal.EMPTY_BYTE_ARRAY array.
		      if (size == 0) {
		    	  request_base_response = Internal.EMPTY_BYTE_ARRAY;
		      } else {
		    	  request_base_response = new byte[size];
		    	  string.copyTo(request_base_response, 0, offset, size);
		      }
		      String response_hex = ByteUtils.toHex(request_base_response);
		      return  response_hex;
		}
		return "";
	}

	public static String decodePayloadString(byte[] packet){
		String result;
		try {
			// Only InvalidProtocolBufferException is caught and turned into an empty string. Any other exception from the
			// chain reaches the caller.
			result = PacketEnvelope.parseFrom(packet).getPayload().toStringUtf8();
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}


    public static BaseResponse buildBaseResponsePacket(){
    	BaseResponseBuilder builder=BaseResponse.newBuilder();
    	builder.setResultCode(1);

    	return builder.build();
    }
    
    /**
     * Concatenates hex text in this order: cmdState, the device info string, "FE" plus the ratio,
     * "FE" plus the value, channel "01", then the firmware version and the device version.
     */
    public static String buildSingleParamPacket(String cmdState,float ratio,float value,int firmwareVersion,int deviceVersion){
    	StringBuffer  buffer=new StringBuffer().append(cmdState);
		buffer.append(DeviceInfoProvider.getDeviceInfo());
		String buf=buffer.toString();
		
		String RatioStr="FE";
    	// The ratio is scaled by 100 and truncated: 0.75 gives 75, which is hex "4b" and is padded
    	// to "00004b".
    	String ratioString  =Integer.toHexString((int)(ratio*100));
    	ratioString =buf + RatioStr + padLeftWithZeros(ratioString, 6);
    	
    	String valueString = "FE";
    	// The value is truncated toward zero before hex conversion: 12.9 becomes 12, then "c",
    	// then "00000c".
    	valueString += padLeftWithZeros(Integer.toHexString((int)value), 6);
    	ratioString +=valueString;
    	
        String channelID="01";
        ratioString += channelID;
        
        String strNew = Integer.toHexString(firmwareVersion);
        // Only cmdState "50" pads the firmware version to 8 digits and the device version to 6.
        // Other commands append the bare hex, whose width depends on the number.
        if(cmdState.equals("50")){
        	strNew = padLeftWithZeros(strNew, 8);
        }
        ratioString += strNew;
        
        strNew=Integer.toHexString(deviceVersion);
        if(cmdState.equals("50")){
        	strNew =padLeftWithZeros(strNew, 6);
        }
        ratioString +=strNew;
        return ratioString;
    }

    public static StringBuffer buildAlarmClockData(String cmdState, List<PedometerAlarmClock> lists)
    {
        // A null or empty list yields the header alone, with an alarm count of 0.
        if (lists == null)
            lists = new ArrayList<PedometerAlarmClock>();
        StringBuffer buf = new StringBuffer();
        // Each alarm takes 9 bytes after a 4-byte header. Byte 3 holds the encoded alarm count.
        byte[] alarmClockData = new byte[(9 * Math.min(lists.size(), 5)) + 4];
        alarmClockData[0] = (byte) 0x91;
        alarmClockData[1] = (byte)0x01;
        alarmClockData[2] = (byte) 0x01;
        // Both the count byte and the loop stop at 5 alarms, so any later entries in the list are
        // not sent.
        alarmClockData[3] = (byte) Math.min(lists.size(), 5);
        int idx = 4;

        int size = 5;
        if (lists.size() < 5)
        {
            size = lists.size();
        }

        // Each pass writes 9 bytes starting at idx + i. idx grows by 8 per pass and i by 1, so
        // each start moves 9 bytes: the first alarm fills bytes 4 to 12, and the second starts at
        // 12 + 1 = 13.
        for (int i = 0; i < size; i++)
        {
            // The first byte of each alarm is its position in the list.
            alarmClockData[idx + i] = (byte) i;
            ++idx;
            PedometerAlarmClock alarmClock = lists.get(i);

            if (alarmClock == null)
                continue;

            // The enable byte defaults to 0 and becomes 1 when the alarm's switch is on.
            alarmClockData[idx + i] = (byte) 0;

            if (alarmClock.isEnableSwitch())
            {
            	alarmClockData[idx + i] = (byte) 1;
            }

            ++idx;

            alarmClockData[idx + i] = (byte) AlarmTimeUtil.getHour(alarmClock.getTime());
            alarmClockData[++idx + i] = (byte) AlarmTimeUtil.getMinute(alarmClock.getTime());
            alarmClockData[++idx + i] = AlarmTimeUtil.getRepeatDayByte(alarmClock.getRepeatDay());
            alarmClockData[++idx + i] = (byte) alarmClock.getVibrationMode().getValue();

            int vibrationDuration = alarmClock.getVibrationDuration();
            // The duration is capped at 60, so a value of 90 is sent as 60.
            if (vibrationDuration > 60)
            {
                vibrationDuration = 60;
            }
            alarmClockData[++idx + i] = (byte) vibrationDuration;
            alarmClockData[++idx + i] = (byte) alarmClock.getVibrationIntensity1();
            alarmClockData[++idx + i] = (byte) alarmClock.getVibrationIntensity2();
        }

        return buf.append(ByteUtils.toHexString(alarmClockData));
    }
    
    /**
     * Places the UTF-8 text "update mode" in the aesSessionKey field of a PacketResponse and
     * frames it with operate type 20001.
     */
    public static List<String> setUpModeRequest(String queueID)
    {
        ByteString modeContent = ByteString.copyFromUtf8("update mode");
        BaseResponse baseResponse = buildBaseResponsePacket();
        PacketResponseBuilder builder = PacketResponse.newBuilder();
        builder.setBaseResponse(baseResponse);
        builder.setAesSessionKey(modeContent);
        
        List<String> subItems =setupCmd(queueID, builder.build().toByteArray(),20001);
        return subItems;

    }

    // splits the hex string into packets of 40 hex characters (20 bytes)
    public static List<String> splitHexPackets(String hex, int operateType)
    {
    	List<String> packets = new ArrayList<String>();
    	// A 90-character string gives count 2 and remainder 10, so the pieces are 40, 40 and 10
    	// characters long.
    	int count = hex.length() / 40;
    	int remainder = hex.length() % 40;
    	for (int i = 0; i < count; i++) {
    		int start = i * 40;
    		// Spaces are removed after slicing, so a piece that contained spaces ends up shorter
    		// than 40 characters.
    		packets.add(hex.substring(start, start + 40).replace(" ", ""));
    	}
    	if (remainder > 0) {
    		String last = hex.substring(count * 40, hex.length());
    		// Only operate type 30001 pads the final piece to 40 through ByteUtils.padToLength.
    		// Other types send the final piece short.
    		if (operateType == 30001) {
    			last = ByteUtils.padToLength(last, 40);
    		}
    		packets.add(last.replace(" ", ""));
    	}
    	return packets;
    }

    public static List<String> sendCommonOpenCloseCmd(String queueID, boolean value,String commandID)
    {
        // The content is commandID followed by "01" for true or "00" for false, stored as UTF-8
        // text in a ToggleRequest framed with operate type 20002.
        String valueStr="00";
        if(value){
        	valueStr="01";
        }
        ToggleRequestBuilder builder=ToggleRequest.newBuilder();
        builder.setBaseResponse(buildBaseResponsePacket());
        try {
        	builder.setContent(ByteString.copyFrom(commandID+valueStr, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        }
        
        return   setupCmd(queueID, builder.build().toByteArray(),20002);

    }


    /**
     * Here the content is commandID, then pushTypeStr, then a constant "01", then "01" or "00" for
     * value.
     */
    public static List<String> sendCommonOpenCloseCmd(String queueID, boolean value, String commandID, String pushTypeStr)
    {
        ToggleRequestBuilder builder=ToggleRequest.newBuilder();
        builder.setBaseResponse(buildBaseResponsePacket());
        try {
	        StringBuffer buffer = new StringBuffer();
	        buffer.append(commandID);
	        buffer.append(pushTypeStr);
	        buffer.append("01");
	        if(value){
	        	buffer.append("01");
	        } else {
	        	buffer.append("00");
	        }
	        builder.setContent(ByteString.copyFrom(buffer.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        }
         return   setupCmd(queueID, builder.build().toByteArray(),20002);
      
    }
    
    /**
     * Prepends zeros up to length. A string already that long or longer comes back unchanged:
     * ("4b", 6) gives "00004b", while ("1234567", 6) stays "1234567".
     */
    public static String padLeftWithZeros(String str, int length){
    	String lenthHeader="";
    	for(int i=0;i<length-str.length();i++){
    		lenthHeader =lenthHeader + "0";
    	}
    	str=lenthHeader + str;
    	return str;
    }
    
    public static List<String> setupCmd(String queueID, byte[] commandData, int operateType)
    {
    	String commandHex = ByteUtils.toHex(commandData);
    	// The length field counts the command bytes plus 8. A 12-byte command gives 24 hex
    	// characters, 12 + 8 = 20, hex "14", padded to "0014". A total above 0xffff yields more
    	// than 4 digits.
    	String result = Integer.toHexString(commandHex.length() / 2 + 8);
         result=padLeftWithZeros(result, 4);
         // The operate type is appended without padding: 20001 becomes "4e21".
         result=result+Integer.toHexString(operateType);
         // The frame order is "fe01", length, operate type, queueID, then the command hex.
         result ="fe01"+result+queueID+ commandHex;
          return splitHexPackets(result, operateType);
    }

    public static List<String> getEncryptedCommandPackets(byte[] commandData){
    	
    	// commandData is first turned into a string by ByteUtils.toHexString. That string's UTF-8
    	// bytes become the encrypted request's content.
    	StringBuffer buffer = new StringBuffer().append(ByteUtils.toHexString(commandData));
    	
    	EncryptedRequestBuilder enrb=EncryptedRequest.newBuilder();

    	enrb.setSessionKey(SessionKeyProvider.getSessionKey());
    	try {
    		enrb.setContent(ByteString.copyFrom(buffer.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        }
    	String str=ByteUtils.toHex(enrb.build().toByteArray());
    	int byteLength=str.length()/2;

    	// Uses the same length rule as setupCmd (payload bytes plus 5 + 3 = 8). The fixed "7531"
    	// and "0000" sit where setupCmd puts the operate type and queue ID. Operate type 5555555
    	// means splitHexPackets does not pad the last piece.
    	String headerStr="fe01"+padLeftWithZeros(Integer.toHexString(byteLength+5+3), 4)+"7531"+"0000"+str;
    	return splitHexPackets(headerStr, 5555555);
    }

    public static List<String> getSupportPedometerCommandContent(String queueID, boolean itemValue, String commandTypeID)
    {
    	StringBuffer  buffer=new StringBuffer().append(commandTypeID);
		if(itemValue==true)
			buffer.append("01");
		else
			  buffer.append("00");

    	ToggleRequestBuilder builder=ToggleRequest.newBuilder();
    	builder.setBaseResponse(buildBaseResponsePacket());
    	try {
    		builder.setContent(ByteString.copyFrom(buffer.toString(), "UTF-8"));
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	
    	return setupCmd(queueID, builder.build().toByteArray(), 20002);
    }

    public static List<String> getAlarmClockCommandContent(boolean isSupport, List<PedometerAlarmClock> lists)
    {
    	List<String> subItems=null;
    	// When isSupport is false, the category query from categoryQueryCmd is sent instead of
    	// alarm data.
    	if(isSupport==true){
    		 // An empty list sends the alarm header with a count of 0.
    		 StringBuffer buffer = buildAlarmClockData("91", lists);
     		
    	    	EncryptedRequestBuilder enrbl=EncryptedRequest.newBuilder();
    	    	enrbl.setSessionKey(SessionKeyProvider.getSessionKey());

    	    	try {
    	    		enrbl.setContent(ByteString.copyFrom(buffer.toString(), "UTF-8"));
    	        } catch (UnsupportedEncodingException e) {
    	        	e.printStackTrace();
    	        }

    	    	String result=ByteUtils.toHex(enrbl.build().toByteArray());
    	    	int  byteLength=result.length()/2;
    	    	
    	    	String item2="7531";
    	    	String item3="0000";
    	        // Framed the same way as in getEncryptedCommandPackets: length plus 8, then "7531"
    	        // and "0000" before the request hex.
    	        subItems=  splitHexPackets("fe01" + padLeftWithZeros(Integer.toHexString(byteLength + 5+3), 4) + item2 + item3 + result, 5555555);
    	}
    	else{
    		  subItems = categoryQueryCmd();
    	}
   	    
    	return subItems;
    	
    	
    }

    public static boolean isSupportedProfile(PacketProfile profileType)
    {
    	boolean result=true;
        switch (profileType)
        {
            case PEDOMETER_DATA_C7:
            case PEDOMETER_DATA_C9:
            case PEDOMETER_DATA_CA:
            case PEDOMETER_DATA_CE:
                result = true;
                break;
            case WEIGHT_DATA_CC:
            case WEIGHT_DATA_C3:
            	  result = true;
                break;
            case PEDOMETER_DATA_80:
            case PEDOMETER_DATA_82:
            case PEDOMETER_DATA_8B:
            case PEDOMETER_DATA_83:
            case PEDOMETER_DATA_8C:
                result = true;
                break;
        }
        return result;

    }
    
    
    /**
     * Matches case-insensitively, so "C7" and "c7" both give PEDOMETER_DATA_C7. A null, empty or
     * unmatched ID gives UNKNOWN.
     */
    public static PacketProfile profileTypeWith(String queueID)
    {
    	PacketProfile btype= PacketProfile.UNKNOWN;
        if (queueID == null || queueID.length() <= 0)
        {

        }
       else if(queueID.equalsIgnoreCase("c7")==true){
        	btype=PacketProfile.PEDOMETER_DATA_C7;
        }
        else if(queueID.equalsIgnoreCase("ca")==true){
        	btype=PacketProfile.PEDOMETER_DATA_CA;
        }
        else if(queueID.equalsIgnoreCase("c9")==true){
        	btype=PacketProfile.PEDOMETER_DATA_C9;
        }
        else if(queueID.equalsIgnoreCase("ce")==true){
        	btype=PacketProfile.PEDOMETER_DATA_CE;
        }
        else if(queueID.equalsIgnoreCase("cc")==true){
        	btype=PacketProfile.WEIGHT_DATA_CC;
        }
        else if(queueID.equalsIgnoreCase("c3")==true){
        	btype=PacketProfile.WEIGHT_DATA_C3;
        }
        else if(queueID.equalsIgnoreCase("80")==true){
        	btype=PacketProfile.PEDOMETER_DATA_80;
        }
        else if(queueID.equalsIgnoreCase("82")==true){
        	btype=PacketProfile.PEDOMETER_DATA_82;
        }
        else if(queueID.equalsIgnoreCase("8b")==true){
        	btype=PacketProfile.PEDOMETER_DATA_8B;
        }
        else if(queueID.equalsIgnoreCase("83")==true){
        	btype=PacketProfile.PEDOMETER_DATA_83;
        }
        else if(queueID.equalsIgnoreCase("8c")==true){
        	btype=PacketProfile.PEDOMETER_DATA_8C;
        }
        else if(queueID.equalsIgnoreCase("50")==true){
        	btype=PacketProfile.PEDOMETER_DEVIE_INFO;
        }
        else if(queueID.equalsIgnoreCase("51")==true){
        	btype=PacketProfile.DAILY_MEASUREMENT_DATA;
        }
        else if(queueID.equalsIgnoreCase("52")==true){
        	btype=PacketProfile.SLEEP_DATA;
        }
        else if(queueID.equalsIgnoreCase("98")==true){
        	btype=PacketProfile.GLUCOSE_METER_98;
        }
        else if(queueID.equalsIgnoreCase("99")==true){
        	btype=PacketProfile.GLUCOSE_METER_99;
        }

        return btype;
    }
    
    public static byte[] getTimeSyncData(String queueID){

		TimeSyncRequestBuilder builder=TimeSyncRequest.newBuilder();
		
    	builder.setBaseResponse(buildBaseResponsePacket());
    	builder.setType(1);
    	builder.setVersion(2);
    	
    	Calendar cal = Calendar.getInstance();
    	// The offset includes daylight saving. Integer division drops fractions: a +5:30
    	// zone, 19800000 ms, becomes 5.
    	int zoneOffSet=cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
    	builder.setTimeZone(zoneOffSet/(1000* 60 * 60));
    	// Seconds since the epoch, cast to int.
    	builder.setTimestamp((int)(cal.getTimeInMillis()/1000));
    	return builder.build().toByteArray();
    }

    /**
     * Applies the same steps as getEncryptedCommandPackets to a fixed three-byte array, so the
     * framing of the two methods is identical.
     */
    public static List<String> categoryQueryCmd(){
    	
    	StringBuffer  buffer=new StringBuffer().append(ByteUtils.toHexString(new byte[] { -111, 1 , 0}));
    	
    	EncryptedRequestBuilder enrb=EncryptedRequest.newBuilder();

    	enrb.setSessionKey(SessionKeyProvider.getSessionKey());
    	try {
    		enrb.setContent(ByteString.copyFrom(buffer.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
        }
    	String str=ByteUtils.toHex(enrb.build().toByteArray());
    	int byteLength=str.length()/2;
    	String item2="7531";
    	String item3="0000";
    	String headerStr="fe01"+padLeftWithZeros(Integer.toHexString(byteLength+5+3), 4)+item2+item3+str;
    	return splitHexPackets(headerStr, 5555555);
    			
    	
    }

    public static List<String> getTimeSyncPackets(String queueID)
    {
    	
        // The time-sync request is framed by setupCmd with operate type 20003.
        List<String> packetItems = setupCmd(queueID, getTimeSyncData(queueID), 20003);
        
        return packetItems;
    }


    public static List<String> getEncryptedCategoryQueryCmd(String queueID)
    {
    	return setupCmd(queueID, getEncryptedPacketContent(queueID), 20001);
    }


    /**
     * The request carries the single UTF-8 character "0" in its aesSessionKey field.
     * getEncryptedCategoryQueryCmd frames it with operate type 20001, as setUpModeRequest does.
     */
    public static byte[] getEncryptedPacketContent(String queueID)
    {
    	BaseResponse baseResponse = buildBaseResponsePacket();
    	PacketResponseBuilder builder = PacketResponse.newBuilder();
    	builder.setBaseResponse(baseResponse);
    	builder.setAesSessionKey(ByteString.copyFromUtf8("0"));

        return builder.build().toByteArray();
    }


}
