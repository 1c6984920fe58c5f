/*
 * Collects the integer codes that responses and failures are checked against, in bands: 0 for
 * success, 1000 and 1200 for session loss, 1298 to 1334 for request and email problems, 1401 to
 * 1405 for data and route results, 1500 for account state, 10000 to 10006 for connection failures
 * and -1 as a catch-all. All values are distinct, so they can serve as case labels in one switch.
 */
package com.brirenia.common.net.response;

public class HttpErrorCode {

    public static final int SUCCESS = 0;//成功
    public static final int TOKEN_TIME_OUT = 1000;//token过期
    public static final int ACCOUNT_LOGIN_OTHER_DEVICE = 1200;//账号在其他设备登录


    public static final int NETWORK_NOT_CONNECT = 10000;//网络未连接
    public static final int NETWORK_UN_KNOW_HOST = 10001;//未知主机地址
    public static final int NETWORK_CAN_NOT_CONNECT = 10002;//网络无法连接
    public static final int NETWORK_NOT_VERIFIED = 10003;//请求未授权
    public static final int NETWORK_TIME_OUT = 10004;//连接超时
    public static final int NETWORK_DATA_FORMAT_ERROR = 10005;//数据格式异常
    public static final int NETWORK_UNKNOWN_SERVER = 10006;//未知服务器

    public static final int ILLEGAL_REQUEST = 1300;//请求非法
    public static final int SERVER_ERROR = 1301;//服务器异常
    public static final int DATA_FORMAT_ERROR = 1302;//数据格式错误
    public static final int PARAM_LOST = 1303;//参数缺失
    public static final int EMAIL_UN_ACTIVE = 1304;//邮箱未激活
    public static final int PASSWORD_FORMAT_ERROR = 1305;//密码格式错误
    public static final int EMAIL_UN_REGISTERED = 1306;//该邮箱没有注册
    public static final int EMAIL_PASSWORD_ERROR = 1307;//邮箱或密码错误
    public static final int EMAIL_REGISTER = 1308;//邮箱已经注册
    /**
     * EMAIL_FORMAT_FAIL and EMAIL_TOO_LONG sit just below 1300, so a range test starting at 1300
     * would miss them.
     */
    public static final int EMAIL_FORMAT_FAIL = 1298;//邮箱格式错误
    public static final int EMAIL_TOO_LONG = 1299;//邮箱太长
    public static final int EMAIL_CHANGING = 1327;//邮箱变更中
    public static final int EMAIL_HAS_CONFIRM = 1328;//邮箱已确认
    public static final int EMAIL_HAS_ACTIVE = 1333;//邮箱已激活
    public static final int POLICY_HAS_UPDATE = 1334;// 隐私协议版本已更新


    public static final int DATA_NO_UPDATE = 1401;//数据无更新
    public static final int ID_ERROR = 1402;//ID错误
    public static final int DATA_EXIST = 1403;//数据存在
    public static final int ACCOUNT_LOGOFF = 1404;//ACCOUNT账号已注销
    public static final int ROUTE_NOT_EXIST = 1405;//路由不存在

    public static final int OTHER = -1;//其他错误

    public static final int ACCOUNT_STATUS_ERROR = 1500;//账户状态异常

}
