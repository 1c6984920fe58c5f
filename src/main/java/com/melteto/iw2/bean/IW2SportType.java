/*
 * Translates the device's sport-type codes 1 to 9 into app/server codes and tells which of those
 * codes need location data; both methods are stateless static checks.
 */
package com.melteto.iw2.bean;

public class IW2SportType {
    /**
     * iw2 数据转换为app/server
     */
    public static int iw2ToAppType(int iw2SportType){
        if (iw2SportType==2){
            return 102;
        }
        else if (iw2SportType==1){
            return 101;
        }
        else if (iw2SportType==4){
            return 202;
        }
        else if (iw2SportType==3){
            return 201;
        }
        else if (iw2SportType==5){
            return 501;
        }
        else if (iw2SportType==6){
            // Code 6 keeps its own value.
            return 6;
        }
        else if (iw2SportType==8){
            return 205;
        }
        else if (iw2SportType==9){
            return 204;
        }
        else if (iw2SportType==7){
            return 502;
        }
        else {
            // Any code outside 1 to 9 gives -1.
            return -1;
        }
    }

    /**
     * 是否需要定位信息
     */
    public static boolean isNeedLocation(int iw2SportType) {
        // Only codes 1, 3 and 5 qualify; they map to 101, 201 and 501.
        if (iw2SportType == 1 || iw2SportType == 3 || iw2SportType == 5) {
            return true;
        }
        return false;
    }
}
