/*
 * Builds the per-account list of apps whose notifications can be switched on, split into selected
 * and unselected packages. loadNotifyStatus reads the account's saved semicolon-joined open list
 * from MMKV, seeding it from appList on first use. buildNotifyList combines that list with appList
 * and the installed launcher apps, attaches labels and icons, sorts both lists and sets
 * listLoaded. clearNotifyStatus deletes the saved list, so the next load seeds it again.
 */
package app.notify;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brirenia.common.bean.NotifyStatusBean;
import com.brirenia.common.bean.NotifyStatusListBean;
import com.tencent.mmkv.MMKV;

import app.control.stack.ActivityStack;
import app.log.Logger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotifyStatusHelper {

    /**
     * Set to true by buildNotifyList after each full build; nothing in this class sets it back to
     * false.
     */
    public static boolean listLoaded = false;

    /**
     * Once the key exists, its value is returned as stored. Otherwise a non-empty appList is
     * joined with a semicolon after each entry, then saved and returned: [com.whatsapp,
     * com.tencent.mm] gives com.whatsapp;com.tencent.mm;. With no key and no appList it returns an
     * empty string and saves nothing.
     */
    public static String loadNotifyStatus(String accountId, List<String> appList) {
        String openStatus = "";
        if (MMKV.defaultMMKV()
                .containsKey("hb_notify_list_status_" + accountId)) {
            openStatus =
                    MMKV.defaultMMKV()
                            .getString("hb_notify_list_status_" + accountId, "");
        } else {
            if (appList != null && appList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String pg : appList) {
                    sb.append(pg + ";");
                }
                openStatus = sb.toString();
                MMKV.defaultMMKV()
                        .putString("hb_notify_list_status_" + accountId,
                                openStatus);
                Logger.logInfo("isPackageOpen save notifySupportApps:" + openStatus, false);
            }
        }
        return openStatus;
    }

    public static NotifyStatusListBean buildNotifyList(String accountId, boolean isPhoneOpen, boolean isSMSOpen, List<String> appList) {
        // A missing account id yields null rather than an empty list.
        if (TextUtils.isEmpty(accountId)) return null;
        NotifyStatusListBean result = new NotifyStatusListBean();

        //先通过本地MMKV里面的旧数据判断是否是打开的，如果这个里面没有这个key的数据，
        //再通过ido那边的接口获取的数据来判断是否是打开的。
        String oldOpenStatus = loadNotifyStatus(accountId, appList);

        // Uses the same joined format as the saved list, but is rebuilt from appList on every
        // call; it marks supported apps that are not open.
        String notifySupportApps = "";
        if (appList != null && appList.size() > 0) {
            StringBuilder idoSdkSupportList = new StringBuilder();
            for (String pg : appList) {
                idoSdkSupportList.append(pg + ";");
            }
            notifySupportApps = idoSdkSupportList.toString();
        }

        PackageManager pm = ActivityStack.getInstance().getContext().getPackageManager();
        //Retrieve all installed applications
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one ResolveInfo per launcher activity, so a package with two launcher activities
        // produces two rows.
        List<ResolveInfo> allInstallApps = pm.queryIntentActivities(mainIntent, 0);

        // The phone and sms rows are added first, with codes 1 and 2 from getAppCode; their open
        // state comes from the arguments, not from MMKV.
        result.selectedPackages.add(new NotifyStatusBean("phone", isPhoneOpen, NotifyAppFilter.getAppCode("phone")));
        result.selectedPackages.add(new NotifyStatusBean("sms", isSMSOpen, NotifyAppFilter.getAppCode("sms")));

        String selfPkgName = ActivityStack.getInstance().getContext().getPackageName();

        for (ResolveInfo info : allInstallApps) {
            String pkgName = info.activityInfo.packageName;
            // Messaging apps and the three dialer and contacts packages get no row of their own.
            boolean skipSys = NotifyAppFilter.isSmsApp(pkgName) ||
                    (!TextUtils.isEmpty(pkgName) &&
                            (pkgName.equals("com.samsung.android.dialer") ||
                                    pkgName.equals("com.google.android.dialer") ||
                                    pkgName.equals("com.android.contacts")
                            )
                    ) ;
            if (skipSys) continue;


            if (selfPkgName.equals(pkgName)) continue;
            if ("com.google.android.apps.maps".equalsIgnoreCase(pkgName)) continue;



            NotifyStatusBean bean;
            // The leading semicolon gives the first entry a delimiter on both sides, so only whole
            // names match: ;com.whatsapp; is found in ;com.whatsapp;com.tencent.mm; while
            // ;whatsapp; is not.
            if ((";" + oldOpenStatus).contains(";" + pkgName + ";")) {
                bean = new NotifyStatusBean(pkgName, true, NotifyAppFilter.getAppCode(pkgName));
                result.selectedPackages.add(bean);
            } else {
                // Supported but not saved as open, so it is listed as selected with isOpen false.
                if ((";" + notifySupportApps).contains(";" + pkgName + ";")) {
                    bean = new NotifyStatusBean(pkgName, false, NotifyAppFilter.getAppCode(pkgName));
                    result.selectedPackages.add(bean);
                } else {
                    bean = new NotifyStatusBean(pkgName, false, NotifyAppFilter.getAppCode(pkgName));
                    result.unselectedPackages.add(bean);
                }
            }

            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                CharSequence title = pm.getApplicationLabel(applicationInfo);

                String name = title.toString();
                bean.appName = name;

                Drawable icon = pm.getApplicationIcon(pkgName);
                if (icon != null) {
                    bean.icon = icon;
                }

            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be resolved, the bean stays in its list without a label or
                // icon set here.
                e.printStackTrace();
            }

        }

        // Order is key 1 first, then key 2 before any larger key, then open rows by ascending key,
        // then open before closed, then by upper-cased name. For example, open keys 5 and 3 put 3
        // first, and closed Skype and pinterest sort PINTEREST before SKYPE.
        Collections.sort(result.selectedPackages, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                NotifyStatusBean tmp1 = (NotifyStatusBean) o1;
                NotifyStatusBean tmp2 = (NotifyStatusBean) o2;
                if (tmp1.key == 1) {
                    return -1;
                }
                if (tmp2.key == 1) {
                    return 1;
                }

                if (tmp1.key == 2 && tmp2.key > tmp1.key)
                    return -1;
                if (tmp2.key == 2 && tmp1.key > tmp2.key)
                    return 1;
                if (tmp1.isOpen && tmp2.isOpen) {
                    return Integer.compare(tmp1.key, tmp2.key);
                } else {
                    if (tmp1.isOpen)
                        return -1;
                    if (tmp2.isOpen)
                        return 1;
                }
                return tmp1.appName.toUpperCase().compareTo(tmp2.appName.toUpperCase());

            }
        });
        // Unselected rows are ordered only by upper-cased app name.
        Collections.sort(result.unselectedPackages, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                NotifyStatusBean tmp1 = (NotifyStatusBean) o1;
                NotifyStatusBean tmp2 = (NotifyStatusBean) o2;
                return tmp1.appName.toUpperCase().compareTo(tmp2.appName.toUpperCase());
            }
        });

        listLoaded = true;

        return result;
    }

    public static void clearNotifyStatus(String accountId) {
        // After this, loadNotifyStatus treats every package in the next appList as open again.
        MMKV.defaultMMKV()
                .remove("hb_notify_list_status_" + accountId);
    }

}
