// Stand-in for the BindingVariables class that the data-binding compiler generates (not run here): the ids
// of the layout variables this package names, numbered as the app module numbers them
// (com.brirenia.elsadex.DataBinderMapperImpl.BrIdNameMap), so every module agrees; 0 is "all".
package app.common.binding.ids;

public class BindingVariables {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int account = 1;
    public static final int config = 5;
    public static final int connectHighlight = 6;
    public static final int connectWeightHighlight = 7;
    public static final int content = 8;
    public static final int country = 9;
    public static final int device = 10;
    public static final int deviceScanModel = 17;
    public static final int deviceType = 18;
    public static final int email = 19;
    public static final int enableSwitch = 20;
    public static final int filter = 21;
    public static final int itemVariableId = 22;  // the hbBleDevice variable of item_device
    public static final int height = 23;
    public static final int is205s = 26;
    public static final int isBind = 27;
    public static final int isConnected = 28;
    public static final int isRegister = 30;
    public static final int isRelease = 31;
    public static final int logEnable = 34;
    public static final int name = 35;
    public static final int showDistance = 38;
    public static final int statusContent = 41;
    public static final int supportStride = 43;
    public static final int time = 44;
    public static final int training = 46;
    public static final int trainingItem = 47;
    public static final int version = 49;
    public static final int weight = 50;
    public static final int weightEnable = 51;
    public static final int weightStatusContent = 52;
    public static final int LAYOUT_HIGHLIGHTS = 53;
    public static final int customChoose = 55;
    public static final int offlineAccount = 57;
    public static final int stressMap = 59;
    public static final int supportGps = 60;
    public static final int text = 61;
    public static final int trafficName = 62;
    public static final int userInfo = 63;
    public static final int viewModel = 64;
    public static final int weightConnected = 65;
}
