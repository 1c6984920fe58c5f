/*
 * Drives the background upload of unsynced training, daily activity and weight records to the
 * server, and also handles single training-detail downloads and server-side weight deletes.
 * startUploadHealthData waits five seconds, then starts each upload chain whose busy flag is clear
 * or whose last start is over an hour old. Each chain queues a local query for ten records and
 * hands the result to a callback class that uploads it. The training callbacks call uploadTraining
 * again after each batch is marked, until no records remain, the success counter reaches 100, or
 * isStopped is set. The public flags, counters and timestamps are state shared with those callback
 * classes.
 */
package app.account;

import android.text.TextUtils;

import app.bluetooth.prompt.CommonUtil;
import app.callback2.ResultCallback;
import app.common.util.LogUtils;
import app.callback.IndexedCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.sync2.ActivityUploadTask;
import app.device.sync2.HealthDataManager;
import app.device.sync2.TrainDataManager;
import app.device.util.CommonUtils;
import app.device.sync2.UnUploadedTrainQuery;
import app.log.Logger;
import app.net.bean.WeightUploadBean;
import app.bluetooth.prompt.StringUtils;
import app.scale.sync.CollectDeleteAction;
import app.scale.sync.WeightSyncManager;
import app.account2.AccountUtil;
import app.util.AppUtils;
import com.hb.devices.bo.server.SyncTrainDownLoadBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.HealthDataHttp;
import com.brirenia.common.net.request.RequestWeightBean;
import com.brirenia.common.net.request.RequestWeightListBean;
import com.brirenia.common.net.response.HealthTrainingResult;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HealthSyncManager {

    /**
     * Ten seconds in milliseconds. The staleness checks multiply it by 360, which gives 3,600,000
     * ms, or one hour.
     */
    static final long TIME_OUT=1000 *10;//10s 超时时间
    public static HealthSyncManager instance;
    /**
     * Holds the total count reported by the latest training query, as set by TrainingListCallback.
     */
    public  int trainingCount=0;
    public int activityCount =0;
    public int syncCount=0;
    /**
     * Set by startUploadHealthData and cleared by TrainingListCallback once a query reports no
     * records. While it is true, a new run starts only after the one-hour window.
     */
    public boolean isUploadTraining=false; // 是否处于运动记录上传中
    public boolean isUploadActivity=false; // 是否处于运动日活动记录上传中
    public boolean isUploadWeight =false;//是否处于体重记录上传中
    public boolean isSynced=false;
    /**
     * TrainingBatchUploadCallback adds each batch size here, and uploadTraining stops queuing once
     * the value reaches 100.
     */
    public int uploadSuccessCount =0;//上传成功 数量
    /**
     * Caps the weight chain at 100 in updateWeight, and is zeroed when a stale weight run is
     * restarted.
     */
    public int uploadWeightCount = 0;//上传体重
    public long lastTrainingUploadTime =0;//上次运动数据上传时间
    public long lastActivityUploadTime =0;//上次活动数据上传时间
    public long lastWeightUploadTime =0;//上次体重数据上传时间
    //async
    public Disposable disposable;
    public long lastHealthSyncTime =0;//上次同步时间
    public HealthDataHttp healthDataHttp;
    /**
     * Caps the activity chain at 100 in uploadActivity, and is reset only when a stale activity
     * run is restarted.
     */
    public int uploadActivitySuccessCount =0;
    /**
     * Checked before each chain step. Once it is true, no new timer is started and the chains stop
     * queuing work.
     */
    public boolean isStopped = false;
    /**
     * Only the latest getTrainingDetail caller is held here. The reply handler reads this field
     * when the reply arrives, not the caller that was current when the request was made.
     */
    public ResultCallback<HealthTrainingResult> trainingCallback;

    public static HealthSyncManager getInstance() {
        if (instance == null) {
            synchronized (HealthSyncManager.class) {
                instance = new HealthSyncManager();
            }
        }
        return instance;
    }

    public HealthSyncManager() {
        healthDataHttp = HealthDataHttp.getInstance();
    }

    /**
     * 查询未上传的运动记录，并开始上传
     */
    public static void uploadTraining(HealthSyncManager manager) {
        Logger.logInfo("uploadTraining isUploadTraining:" + manager.isUploadTraining
                + ",uploadSuccessCount:" + manager.uploadSuccessCount
                + ",uploadTrainingCount:" + manager.trainingCount, false);
        // When this guard fails, nothing is queued and isUploadTraining stays set.
        if (manager.uploadSuccessCount < 100 && !manager.isStopped) {
            TrainingListCallback listCallback = new TrainingListCallback(manager);
            TrainDataManager trainDataManager = TrainDataManager.getInstance();
            // the records go up as the app's compressed upload beans
            IndexedCallback adapter = new app.train.sync.TrainUploadConverter(listCallback);
            Logger.logInfo("\u83b7\u53d6\u9700\u8981\u4e0a\u4f20\u7684 ---- \u8bad\u7ec3  \u8bb0\u5f55 ---- \u8bf7\u6c42---> pageIndex: "
                    + 0 + " === pageSize: " + 10, false);
            // Queues a query for page 0 with 10 records on the TrainDataManager queue, and the
            // result is wrapped by TrainUploadConverter before it reaches TrainingListCallback.
            AppUtils.runInQueue(TrainDataManager.class, new UnUploadedTrainQuery(trainDataManager, 0, 10, adapter));
        }
    }

    /**
     * 删除服务器上的体重记录
     */
    public void deleteWeight(final String[] ids, final ResultCallback<String> callback){
        // Returns without calling back when no account is loaded or the HTTP client is missing, so
        // callers get no reply in that case.
        if(AccountUtil.accountInfo==null)return;
        if(healthDataHttp==null)return;
        healthDataHttp.deleteWeight(ids, callback);
    }

    /**
     * 查询未上传的活动记录，并开始上传
     */
    public static void uploadActivity(HealthSyncManager manager) {
        Logger.logInfo("uploadActivity isUploadActivity:" + manager.isUploadActivity
                + ",uploadSuccessCount:" + manager.uploadSuccessCount
                + ",uploadActivityCount:" + manager.activityCount, false);
        // Guarded by uploadActivitySuccessCount and isStopped. The query asks for page 0 with 10
        // records, and ActivitySyncListener receives the result.
        if (manager.uploadActivitySuccessCount < 100 && !manager.isStopped) {
            ActivitySyncListener listCallback = new ActivitySyncListener(manager);
            HealthDataManager activityDataManager = HealthDataManager.getInstance();
            ActivityUploadTask query = new ActivityUploadTask(activityDataManager, 0, 10, true, listCallback);
            AppUtils.runInQueue(HealthDataManager.class, query);
        }
    }

    public void getTrainingDetail(final String tid, ResultCallback<HealthTrainingResult> resultCallback){
        // As in deleteWeight, this returns with no callback when there is no account or no HTTP
        // client.
        if(AccountUtil.accountInfo==null)return;
        if(healthDataHttp==null)return;
        trainingCallback = resultCallback;
        healthDataHttp.getTrainingDetail(tid, new ResultCallback<HealthTrainingResult>() {
            @Override
            public void onFail(int errorCode) {
                if(trainingCallback!=null)trainingCallback.onFail(errorCode);
            }

            @Override
            public void onSuccess(HealthTrainingResult data) {
                // A null result produces no callback at all.
                if(data!=null && trainingCallback!=null){
                    // The reply is stamped with the requested tid, so the bean saved locally and
                    // the data the caller sees both carry that id.
                    data.tid = tid;
                    ArrayList<SyncTrainDownLoadBean> list = new ArrayList<>();
                    list.add(HealthSyncManager.this.toTrainingBean(data));
                    if(!CommonUtil.isEmptyList(list)){
                        // The save is passed a null callback, so onSuccess is not held back until
                        // the local write is done.
                        TrainDataManager.getInstance().saveTrainDetails(list,null);
                    }
                    trainingCallback.onSuccess(data);
                }
            }
        });
    }
    public void startUploadHealthData() {
        Logger.logInfo("startUploadHealthData"
                + " isUploadTraining:" + isUploadTraining

                + ",isUploadActivity:" + isUploadActivity

                + ",mDisposableUpload:" + disposable
        , false);
        AccountBean account = AccountUtil.accountInfo;
        // Only accounts whose status AccountStatus.isActive accepts can upload. Others return
        // before any timer is set.
        if(account==null||!AccountStatus.isActive(account.status)){
            Logger.logInfo("email not active,ignore uploadHealthData", false);
            return;
        }
        if(disposable==null){
            if(isStopped)
                return;
            // A one-shot five-second timer delivered on the main thread. onSubscribe stores its
            // Disposable, so the null check above blocks new timers until onComplete runs.
            Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Clearing the handle lets the next startUploadHealthData call
                            // schedule a new timer.
                            if(disposable!=null){
                                disposable.dispose();
                                disposable =null;
                            }
                            // Starts the chain when it is idle, or when it is flagged busy but
                            // started more than TIME_OUT*360 ms ago. For example, a run flagged
                            // busy 61 minutes ago is treated as stale, and its counter is zeroed
                            // before it restarts.
                            if (!isUploadActivity||System.currentTimeMillis()-lastActivityUploadTime>TIME_OUT*360) {
                                if(isUploadActivity){
                                    uploadActivitySuccessCount =0;
                                }
                                // The stamp and the flag are set before the query is queued, so a
                                // later timer within the hour sees the chain as running.
                                lastActivityUploadTime =System.currentTimeMillis();
                                isUploadActivity =true;
                                uploadActivity(HealthSyncManager.this);
                            }
                            // The training chain follows the same idle-or-stale rule and resets
                            // uploadSuccessCount on a stale restart.
                            if(!isUploadTraining||System.currentTimeMillis()-lastTrainingUploadTime>TIME_OUT*360) {
                                if(isUploadTraining){
                                    uploadSuccessCount =0;
                                }
                                lastTrainingUploadTime =System.currentTimeMillis();
                                isUploadTraining =true;
                                uploadTraining(HealthSyncManager.this);
                            }
                            // The weight chain follows the same rule and resets uploadWeightCount.
                            if (!isUploadWeight||System.currentTimeMillis()-lastWeightUploadTime>TIME_OUT*360) {
                                if(isUploadWeight){
                                    uploadWeightCount =0;
                                }
                                lastWeightUploadTime =System.currentTimeMillis();
                                isUploadWeight =true;
                                updateWeight(HealthSyncManager.this);
                            }
                            // This block only records the time and the flag; no sync work is
                            // started here.
                            if(!isSynced ||System.currentTimeMillis()-lastHealthSyncTime>TIME_OUT*360) {
                                lastHealthSyncTime =System.currentTimeMillis();
                                isSynced =true;

                            }
                        }
                    });

        }
    }

    /**
     * 查询需要删除的体重记录，并查询需要上传的体重记录
     */
    public static void updateWeight(HealthSyncManager manager) {
        Logger.logInfo("updateWeight isUploadWeight:" + manager.isUploadWeight
                + ",uploadWeightSuccessCount:" + manager.uploadWeightCount, false);
        // A run stops once uploadWeightCount reaches 100 or the manager is stopped.
        if (manager.uploadWeightCount < 100 && !manager.isStopped) {
            // Sends two independent requests. The first collects records marked for deletion,
            // which WeightQueryCallback then deletes on the server. The second queries 10 records
            // to upload for WeightListAddCallback. Neither waits for the other.
            WeightQueryCallback queryCallback = new WeightQueryCallback(manager);
            WeightSyncManager weightSyncManager = WeightSyncManager.getInstance();
            IndexedCallback adapter = queryCallback;
            Logger.logTag("\u3010Scale\u3011",
                    "\u83b7\u53d6\u9700\u8981\u5220\u9664\u7684 ---- \u4f53\u91cd  \u8bb0\u5f55 ---- \u8bf7\u6c42---> =",
                    false);
            AppUtils.runInQueue(WeightSyncManager.class, new CollectDeleteAction(weightSyncManager, adapter));
            CommonUtils.queryUploadWeightList(0, 0, 10, new WeightListAddCallback(manager));
        }
    }

    /**
     * 收集beans中的所有ids
     */
    public static List collectWeightIds(HealthSyncManager manager, List beans) {
        // Returns every item's wId across all beans as one flat list, keeping their order, and
        // returns an empty list for null beans. Each element must be a WeightUploadBean.
        List ids =new ArrayList();
        if(beans !=null){
            for (int i = 0; i < beans.size(); i++) {
                for (WeightUploadBean.Item item : ((WeightUploadBean) beans.get(i)).items) {
                    ids.add(item.wId);
                }
            }
        }
        return ids;
    }

    /**
     * bean 转化为 RequestWeightListBean
     */
    public RequestWeightListBean toWeightListBean(List<WeightUploadBean> beans) {
        // Maps each WeightUploadBean to a RequestWeightBean at the same index, converting uid,
        // date and weight from their stored forms and copying the body metrics. Beans with no
        // items get no data array. Any exception stops the conversion, and whatever was filled so
        // far is returned.
        RequestWeightListBean listBean = new RequestWeightListBean();
        if (beans != null) {
            try {
                listBean.data = new RequestWeightBean[beans.size()];
                for (int i = 0; i < listBean.data.length; i++) {
                    listBean.data[i] = new RequestWeightBean();
                    listBean.data[i].uid = StringUtils.toInt(beans.get(i).uid);
                    if (beans.get(i).items != null && beans.get(i).items.size() > 0) {
                        RequestWeightBean.RequestWeightInfo[] infos = new RequestWeightBean.RequestWeightInfo[beans.get(i).items.size()];
                        for (int j = 0; j < beans.get(i).items.size(); j++) {
                            WeightUploadBean.Item item =beans.get(i).items.get(j);
                            RequestWeightBean.RequestWeightInfo info = new RequestWeightBean.RequestWeightInfo();
                            info.date=StringUtils.toLong(item.date);
                            // The weight is turned into a float through its string form, whatever
                            // type it is stored as.
                            info.weight= Float.parseFloat(item.weight+"");
                            info.wid=item.wId;
                            info.bmi=item.bmi;
                            info.resistivity=item.resistivity;
                            info.pbf=item.pbf;
                            info.muscle=item.muscle;
                            info.basal_metabolism=item.basal_metabolism;
                            info.ffm=item.ffm;
                            info.water=item.water;
                            info.bone=item.bone;
                            info.protein=item.protein;
                            infos[j] = info;
                        }
                        listBean.data[i].data= infos;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listBean;
    }
    /**
     * bean 转化为 SyncTrainDownLoadBean
     */
    public SyncTrainDownLoadBean toTrainingBean(HealthTrainingResult healthTrainingResult) {
        // Decodes the server's data or detail string with DeviceHelper into a
        // SyncTrainDownLoadBean. A failed decode is logged and skipped, and a null input gives an
        // empty bean.
        SyncTrainDownLoadBean detailBean =new SyncTrainDownLoadBean();
        if (healthTrainingResult != null) {
            if (!TextUtils.isEmpty(healthTrainingResult.data)) {
                try {
                    detailBean.data=DeviceHelper.decodeData(healthTrainingResult.data, false);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Logger.logInfo("HealthTrainingBean convert error", false);
                }
            }
            if (!TextUtils.isEmpty(healthTrainingResult.detail)){
                try {
                    detailBean.data=DeviceHelper.decodeData(healthTrainingResult.detail, false);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Logger.logInfo("HealthTrainingBean convert error", false);
                }
            }
            detailBean.tId=healthTrainingResult.tid;
        }
        return detailBean;
    }
}
