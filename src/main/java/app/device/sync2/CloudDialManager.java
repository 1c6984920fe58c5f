/*
 * Keeps the locally cached cloud dial data for the bound device in two tables. HbCloudDial rows
 * hold dial metadata per skin id and language, and HbCloudDialUser rows tie a skin id to the bound
 * device type and id, with install and local versions. The public entry points do their database
 * work through DeviceHelper.runInThread and report back in MainThreadTask callbacks.
 * loadDialsBySkinIds joins user rows to metadata through findDialBySkin, saveDialCloud replaces a
 * dial's metadata and upserts its user row, and migrateOldDialData seeds both tables from old
 * clock face items. Lookups are scoped by the device type and id that DeviceCache returns at the
 * moment of each call.
 */
package app.device.sync2;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.CloudDialCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.po.dial.HbCloudDial;
import com.hb.devices.po.dial.HbCloudDialUser;
import com.brirenia.common.net.response.DialCloudBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.dao.DialDao;
import app.log.Logger;
import lib.wear.ble.sdk.core.log.LogUtil;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;

public class CloudDialManager extends DeviceDbBase {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    public static CloudDialManager instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized CloudDialManager getInstance(){
        if (instance==null){
            instance=new CloudDialManager();
        }
        return instance;
    }

    /**
     * 根据表盘id  获取表盘信息
     * @param skinIds  表盘ids
     */
    public void loadDialsBySkinIds(final String deviceType, final List<String> skinIds, final ResultCallback<List<DialCloudBean>> callback){
        DeviceHelper.runInThread(new Action() {
            @Override
            public void doAction(ThreadAction execute) {
                if (getDbHelp()!=null){
                    List<DialCloudBean> list=new ArrayList<>();
                    //构造用户表盘对应表盘信息
                    for (int i = 0; i <skinIds.size() ; i++) {
                        // Ids are parsed as hex, and the BigDecimal comparison keeps only parsed
                        // values above zero, so an id that parses to 0 gets no bean at all.
                        int idNum= DisplayUtils.parseHex(skinIds.get(i));
                        if (new BigDecimal(idNum).compareTo(BigDecimal.ZERO)>0) {
                            DialCloudBean dialBean=new DialCloudBean();
                            // The user row is looked up by the deviceType argument but by the
                            // bound device id from DeviceCache. A skin id with no user row is left
                            // out of the result.
                            HbCloudDialUser userDial = getDbHelp().dialUserDao().findUser(deviceType, skinIds.get(i), DeviceCache.getBindDeviceId());
                            if (userDial != null) {
                                HbCloudDial hbCloudDial = findDialBySkin(userDial);
                                dialBean.skin_id = skinIds.get(i);
                                dialBean.localVer = userDial.localVer;
                                dialBean.installVer = userDial.installVer;
                                dialBean.dial_skin_id = userDial.dial_skin_id;
                                // Without a metadata row the bean still goes into the list,
                                // carrying only the skin id and the version fields from the user
                                // row.
                                if (hbCloudDial != null) {
                                    // The language is the current locale code, not the language of
                                    // the row that findDialBySkin returned, which may be the us
                                    // row or the any-language fallback.
                                    dialBean.language = CommonUtil.languageCountryCode();
                                    dialBean.name = hbCloudDial.name;
                                    dialBean.imgs = hbCloudDial.imgs;
                                    dialBean.version = hbCloudDial.version;
                                    dialBean.fileUrl = hbCloudDial.fileUrl;
                                    dialBean.fileSize = hbCloudDial.fileSize;
                                    dialBean.md5 = hbCloudDial.md5;
                                }
                                list.add(dialBean);
                            }
                        }
                    }
                    Logger.d("根据表盘id获取:",list,false);
                    // The list is delivered even when it is empty, for example when no skin id
                    // matched a user row.
                    execute.execute(new MainThreadTask(){
                        @Override
                        public void runMainThread() {
                            if (callback!=null){
                                callback.onResult(list);
                            }
                        }
                    });
                }else {
                    // With no database helper the callback gets null, which callers can tell apart
                    // from an empty list.
                    execute.execute(new MainThreadTask(){
                        @Override
                        public void runMainThread() {
                            if (callback!=null){
                                callback.onResult(null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 迁移旧手表表盘 数据
     */
    public void migrateOldDialData(final List<ClockFaceItem> itemsOld){
        // Null or empty input returns before the flag is set, so a later call with items can still
        // migrate.
        if (itemsOld==null||itemsOld.size()==0){
            return;
        }
        // Without a bound device type and id the rows could not be scoped, so nothing is done and
        // the flag stays unset.
        if (TextUtils.isEmpty(DeviceCache.getBindDeviceType())||TextUtils.isEmpty(DeviceCache.getBindDeviceId())){
            LogUtil.logInfo("云表盘兼容数据库 数据缺失 deviceType ="+DeviceCache.getBindDeviceType()+";fwId="+DeviceCache.getBindDeviceId(),false);
            return;
        }
        // A set flag means a migration was already started, so the call returns here.
        if(CloudDialCache.isCompatibleOldData()){
            LogUtil.logInfo("云表盘数据已经兼容过",false);
            return;
        }
        Logger.d("云表盘旧数据判断",itemsOld,false);
        // The flag is set on the calling thread before the worker starts. A second call made right
        // away therefore returns at the check above, and a worker that finds no database or finds
        // existing user rows does not lead to a later retry.
        CloudDialCache.setIsCompatibleOldData(true);
        DeviceHelper.runInThread(new Action() {
            @Override
            public void doAction(ThreadAction execute) {
                if (getDbHelp()!=null){
                    // Migration happens only when the bound device has no user rows yet, and the
                    // new user rows are then appended to this empty list.
                    List<HbCloudDialUser> list=getDbHelp().dialUserDao().findUsersByDevice(DeviceCache.getBindDeviceType(),DeviceCache.getBindDeviceId());
                    if (list.size()==0&&itemsOld!=null&&itemsOld.size()>0){
                        List<HbCloudDial> listDials=new ArrayList<>();
                        for (ClockFaceItem item:itemsOld){
                            HbCloudDialUser user=new HbCloudDialUser();
                            user.deviceType = DeviceCache.getBindDeviceType();
                            user.localVer = 0;
                            user.isUpLoad = 0;
                            // Both rows take the same skin id, the subStyle as text, which links
                            // each user row to its dial row.
                            user.skin_id = String.valueOf(item.subStyle);
                            user.status = 1;
                            user.fwId = DeviceCache.getBindDeviceId();
                            // isUpLoad ends at 1, because this later assignment replaces the 0 set
                            // above.
                            user.isUpLoad = 1;
                            user.clockType = 6;//旧手表表盘
                            user.dial_skin_id = 0;
                            list.add(user);
                            HbCloudDial dial=new HbCloudDial();
                            dial.skin_id = String.valueOf(item.subStyle);
                            dial.version = 0;
                            dial.name = "";
                            dial.fileUrl = "";
                            dial.fileSize = "";
                            dial.typeId = 0;
                            dial.min_ver = 0;
                            dial.md5 = "";
                            dial.fwId = DeviceCache.getBindDeviceId();
                            dial.deviceType = DeviceCache.getBindDeviceType();
                            listDials.add(dial);
                        }
                        //在事务中批量保存表盘信息
                        DialDao dialDao=(DialDao) getDbHelp().dialDao();
                        dialDao.db.beginTransaction();
                        try {
                            dialDao.insertionAdapter.insert(listDials);
                            dialDao.db.setTransactionSuccessful();
                        } finally {
                            dialDao.db.endTransaction();
                        }
                        // User rows are merged one by one, outside that transaction. Two items
                        // with the same subStyle share a skin id, so the second one updates the
                        // row that the first inserted instead of adding another.
                        for (int i = 0; i <list.size() ; i++) {
                            mergeDialUser(CloudDialManager.this,list.get(i),true);
                        }
                    }
                    // This is logged whenever the database is available, even when existing user
                    // rows meant that nothing was migrated.
                    Logger.d("云表盘兼容旧数据:",itemsOld,false);
                }
            }
        });

    }


    /**
     * 删除后保存数据
     * @param dialBean  用户表盘对应表盘信息
     */
    public void saveDialCloud(final DialCloudBean dialBean, final int status, final ResultCallback<Boolean> callback){
        // A null bean returns without running the callback.
        if (dialBean==null){
            return;
        }
        DeviceHelper.runInThread(new Action() {
            @Override
            public void doAction(ThreadAction execute) {
                if (getDbHelp()!=null){
                    //删除当前设备、当前语言下该表盘的旧记录
                    DialDao dialDao=(DialDao) getDbHelp().dialDao();
                    // String concatenation turns a null skin_id into the text null, and the rows
                    // saved below use the same string form.
                    String skinId=dialBean.skin_id+"";
                    String language=CommonUtil.languageCountryCode();
                    String bindDeviceId=DeviceCache.getBindDeviceId();
                    // The pooled delete statement takes the skin id, the bound device id and the
                    // current locale code at positions 1, 2 and 3, in that order. It is released
                    // in the finally block, so the pool gets it back even if binding or the delete
                    // throws.
                    SupportSQLiteStatement statement=dialDao.deleteStatement.acquire();
                    dialDao.db.beginTransaction();
                    try {
                        if (skinId==null){
                            statement.bindNull(1);
                        }else {
                            statement.bindString(1,skinId);
                        }
                        if (bindDeviceId==null){
                            statement.bindNull(2);
                        }else {
                            statement.bindString(2,bindDeviceId);
                        }
                        if (language==null){
                            statement.bindNull(3);
                        }else {
                            statement.bindString(3,language);
                        }
                        statement.executeUpdateDelete();
                        // The delete commits in its own transaction before the insert below
                        // begins.
                        dialDao.db.setTransactionSuccessful();
                    } finally {
                        dialDao.db.endTransaction();
                        dialDao.deleteStatement.release(statement);
                    }
                    //保存表盘对应表盘信息
                    HbCloudDial dial=mergeDial(dialBean);
                    DialDao saveDao=(DialDao) getDbHelp().dialDao();
                    saveDao.db.beginTransaction();
                    try {
                        saveDao.insertionAdapter.insert(dial);
                        saveDao.db.setTransactionSuccessful();
                    } finally {
                        saveDao.db.endTransaction();
                    }

                    // The user row takes the passed status, and isUpLoad is cleared to 0. Because
                    // the merge runs with isDelete true, both values overwrite an existing row,
                    // while its versions are only raised.
                    HbCloudDialUser dialUser=mergeDialUser(dialBean,status);
                    dialUser.isUpLoad=0;
                    mergeDialUser(CloudDialManager.this,dialUser,true);
                    // Success is reported once both writes and the merge return without throwing.
                    execute.execute(new MainThreadTask(){
                        @Override
                        public void runMainThread() {
                            if (callback!=null){
                                callback.onResult(true);
                            }
                        }
                    });
                }else {
                    execute.execute(new MainThreadTask(){
                        @Override
                        public void runMainThread() {
                            if (callback!=null){
                                callback.onResult(false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Upserts a user row keyed by the bound device type, the row's skin id and the bound device
     * id, on the caller's thread. It calls getDbHelp without a null check, so callers must have
     * checked it first. On update, installVer and localVer are only raised: a stored installVer of
     * 3 with an incoming 2 stays 3, while an incoming 5 makes it 5.
     */
    public static void mergeDialUser(CloudDialManager cloudDialManager, HbCloudDialUser cloudDialUser, boolean isDelete){
        HbCloudDialUser dialUserDb = cloudDialManager.getDbHelp().dialUserDao().findUser(DeviceCache.getBindDeviceType(), cloudDialUser.skin_id + "", DeviceCache.getBindDeviceId());
        if (dialUserDb!=null){
            if (cloudDialUser.installVer>dialUserDb.installVer){
                dialUserDb.installVer=cloudDialUser.installVer;
            }
            if (cloudDialUser.localVer>dialUserDb.localVer){
                dialUserDb.localVer=cloudDialUser.localVer;
            }
            // isUpLoad and status are copied only when isDelete is true; otherwise the stored
            // values are kept.
            if (isDelete){
                dialUserDb.isUpLoad = cloudDialUser.isUpLoad;
                dialUserDb.status = cloudDialUser.status;
            }
            // The identity fields, including dial_skin_id, always take the incoming values, even a
            // dial_skin_id of 0.
            dialUserDb.fwId = cloudDialUser.fwId;
            dialUserDb.deviceType = cloudDialUser.deviceType;
            dialUserDb.skin_id = cloudDialUser.skin_id;
            dialUserDb.dial_skin_id=cloudDialUser.dial_skin_id;
            // A clockType of 0 or below leaves the stored type in place.
            if (cloudDialUser.clockType>0){
                dialUserDb.clockType = cloudDialUser.clockType;
            }
            Logger.d("云表盘用户数据更新",cloudDialUser,false);
            cloudDialManager.getDbHelp().dialUserDao().update(dialUserDb);
        }else {
            Logger.d("云表盘用户数据新增",cloudDialUser,false);
            // With no stored row, the incoming object itself is inserted with all its values.
            cloudDialManager.getDbHelp().dialUserDao().insert(cloudDialUser);
        }
    }

    /**
     * 合并用户表盘数据
     */
    private HbCloudDialUser mergeDialUser(DialCloudBean dialBean,int status){
        HbCloudDialUser dialUser=null;
        if (dialBean!=null){
            dialUser=new HbCloudDialUser();
            dialUser.skin_id=dialBean.skin_id+"";
            dialUser.deviceType =DeviceCache.getBindDeviceType();
            //本地
            dialUser.localVer=dialBean.localVer;
            //手表安装版本
            dialUser.installVer=dialBean.installVer;
            dialUser.fwId =DeviceCache.getBindDeviceId();
            dialUser.status=status;
            dialUser.dial_skin_id=dialBean.dial_skin_id;
            // A dial without a cloud dial_skin_id (an old watch dial) gets clockType 6, otherwise 3.
            if (dialBean.dial_skin_id == 0){
                dialUser.clockType=6;//旧手表表盘
            }else {
                dialUser.clockType=3;//新数据表盘
            }
        }
        return dialUser;
    }

    /**
     * 合并表盘数据
     */
    private HbCloudDial mergeDial(DialCloudBean dialBean){
        HbCloudDial dial=null;
        if (dialBean!=null){
            dial=new HbCloudDial();
            dial.skin_id=dialBean.skin_id+"";
            dial.typeId=dialBean.typeId;
            dial.language=dialBean.language;
            dial.name=dialBean.name;
            dial.imgs=dialBean.imgs;
            dial.version=dialBean.version;
            dial.fileSize=dialBean.fileSize;
            dial.fileUrl=dialBean.fileUrl;
            dial.md5=dialBean.md5;
            dial.min_ver=dialBean.min_ver;
            dial.fwId=DeviceCache.getBindDeviceId();
            dial.deviceType=DeviceCache.getBindDeviceType();
        }
        return dial;
    }



    /**
     * Finds metadata for a user row's skin id on the bound device in three steps: the current
     * locale code, then the us row, then any language. Like mergeDialUser, it needs a non-null
     * database helper. It returns null when no step finds a row.
     */
    public HbCloudDial findDialBySkin(HbCloudDialUser cloudDialUser){
        HbCloudDial hbCloudDial=getDbHelp().dialDao().findDial(cloudDialUser.skin_id, CommonUtil.languageCountryCode(),
                DeviceCache.getBindDeviceId());
        if (hbCloudDial==null){
            hbCloudDial=getDbHelp().dialDao().findDial(cloudDialUser.skin_id, "us",
                    DeviceCache.getBindDeviceId());
        }
        if (hbCloudDial==null){
            //不区分语言查询该表盘的所有记录
            DialDao dialDao=(DialDao) getDbHelp().dialDao();
            String skinId=cloudDialUser.skin_id;
            String bindDeviceId=DeviceCache.getBindDeviceId();
            // The last step ignores language, so it can match several rows, one for each stored
            // language.
            RoomSQLiteQuery query=RoomSQLiteQuery.acquire("select * from HbCloudDial where skin_id = ?  and fwId =?", 2);
            if (skinId==null){
                query.bindNull(1);
            }else {
                query.bindString(1,skinId);
            }
            if (bindDeviceId==null){
                query.bindNull(2);
            }else {
                query.bindString(2,bindDeviceId);
            }
            Cursor cursor=dialDao.db.query(query);
            List<HbCloudDial> dialList;
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, and
                // the exception then leaves the whole lookup after the finally block closes the
                // cursor.
                int idIndex=cursor.getColumnIndexOrThrow("id");
                int deviceTypeIndex=cursor.getColumnIndexOrThrow("deviceType");
                int fwIdIndex=cursor.getColumnIndexOrThrow("fwId");
                int skinIdIndex=cursor.getColumnIndexOrThrow("skin_id");
                int languageIndex=cursor.getColumnIndexOrThrow("language");
                int nameIndex=cursor.getColumnIndexOrThrow("name");
                int imgsIndex=cursor.getColumnIndexOrThrow("imgs");
                int versionIndex=cursor.getColumnIndexOrThrow("version");
                int fileUrlIndex=cursor.getColumnIndexOrThrow("fileUrl");
                int fileSizeIndex=cursor.getColumnIndexOrThrow("fileSize");
                int md5Index=cursor.getColumnIndexOrThrow("md5");
                int typeIdIndex=cursor.getColumnIndexOrThrow("typeId");
                int minVerIndex=cursor.getColumnIndexOrThrow("min_ver");
                dialList=new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()){
                    HbCloudDial dialRow=new HbCloudDial();
                    // id is read as nullable, so a NULL id becomes null rather than 0.
                    if (cursor.isNull(idIndex)){
                        dialRow.id=null;
                    }else {
                        dialRow.id=cursor.getLong(idIndex);
                    }
                    dialRow.deviceType=cursor.getString(deviceTypeIndex);
                    dialRow.fwId=cursor.getString(fwIdIndex);
                    dialRow.skin_id=cursor.getString(skinIdIndex);
                    dialRow.language=cursor.getString(languageIndex);
                    dialRow.name=cursor.getString(nameIndex);
                    dialRow.imgs=cursor.getString(imgsIndex);
                    dialRow.version=cursor.getInt(versionIndex);
                    dialRow.fileUrl=cursor.getString(fileUrlIndex);
                    dialRow.fileSize=cursor.getString(fileSizeIndex);
                    dialRow.md5=cursor.getString(md5Index);
                    dialRow.typeId=cursor.getInt(typeIdIndex);
                    dialRow.min_ver=cursor.getInt(minVerIndex);
                    dialList.add(dialRow);
                }
            } finally {
                cursor.close();
                query.release();
            }
            if (dialList.size()>0){
                HbCloudDial dialselect=null;
                //优先取有名称的记录
                for (int i = 0; i <dialList.size() ; i++) {
                    HbCloudDial hbCloudDialTemp=dialList.get(i);
                    if (!TextUtils.isEmpty(hbCloudDialTemp.name)){
                        dialselect=hbCloudDialTemp;
                        break;
                    }
                }
                // When every name is empty, as in rows seeded by migrateOldDialData, the first row
                // in query order is returned.
                if (dialselect==null){
                    dialselect=dialList.get(0);
                }
                hbCloudDial=dialselect;
            }
        }
        return hbCloudDial;
    }
}
