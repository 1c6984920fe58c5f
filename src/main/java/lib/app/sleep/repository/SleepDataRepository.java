package lib.app.sleep.repository;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brirenia.account.server.bean.UpLoadSleepFeelBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.BaseHttp;
import com.brirenia.common.net.request.RequestSleepFeelBean;
import com.brirenia.common.net.request.RequestSleepFeelListBean;
import com.brirenia.common.net.response.SleepFeelElement;
import com.brirenia.common.net.response.SleepFeelElementResult;
import com.brirenia.common.net.response.SleepFeelListResult;
import com.brirenia.common.net.response.SleepFeelResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callback.ResultCallback;
import lib.app.sleep.bean.SleepDayData;
import lib.app.sleep.bean.SleepFeelItem;
import lib.app.sleep.bean.SleepRatioItem;
import lib.app.sleep.bean.SleepWeekEntry;

/**
 * The sleep diary: for each day the chosen feeling and status tags.
 *
 * The choices come from the server's element list (user/sleep-feel-elements, kept in MMKV with its
 * version): type 0 the feelings (good, calm, bad in list order), 1 the good and 2 the bad status
 * tags. A day is stored in MMKV per account as an UpLoadSleepFeelBean (feeling: the chosen
 * feeling's id, elements: the chosen tags' ids joined by commas, date: yyyyMMdd), and each change
 * is sent to the server (user/add-sleep-feel-data: date yyyyMMdd and the record as JSON). Before a
 * query the server's records of the queried days are fetched, and fill the days not stored here.
 * Without a signed-in account only what is stored here counts. Results reach the callbacks on the
 * main thread, after the calling method has returned.
 */
public class SleepDataRepository {

    private static final String KEY_ELEMENTS = "sleep_feel_elements";
    private static final String KEY_ELEMENTS_VERSION = "sleep_feel_elements_version";
    private static final String KEY_DAY = "sleep_feel_day_";

    private static SleepDataRepository instance;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Set once the element list was fetched in this run. */
    private boolean elementsFetched;

    public static synchronized SleepDataRepository getInstance() {
        if (instance == null) {
            instance = new SleepDataRepository();
        }
        return instance;
    }

    /** The day containing time (epoch millis as text). */
    public void querySleepDay(String time, final ResultCallback<SleepDayData> callback) {
        final Date day = startOfDay(new Date(parseLong(time)));
        load(day, day, new Runnable() {
            @Override
            public void run() {
                callback.onResult(buildDay(day));
            }
        });
    }

    /** Stores the choices of day (as its items are now selected) and sends them to the server. */
    public void updateSleepDay(SleepDayData day, final ResultCallback<Boolean> callback) {
        UpLoadSleepFeelBean record = new UpLoadSleepFeelBean();
        record.date = dayKey(new Date(parseLong(day.date)));
        record.feeling = "";
        for (SleepFeelItem item : day.getFeelItems()) {
            if (item.isSelected()) {
                record.feeling = String.valueOf(item.id);
            }
        }
        StringBuilder elements = new StringBuilder();
        List<SleepFeelItem> tags = new ArrayList<>(day.getStatusItems());
        tags.addAll(day.getBadStatusItems());
        for (SleepFeelItem item : tags) {
            if (item.isSelected()) {
                if (elements.length() > 0) {
                    elements.append(',');
                }
                elements.append(item.id);
            }
        }
        record.elements = elements.toString();
        MMKV.defaultMMKV().encode(dayStoreKey(record.date), gson.toJson(record));
        upload(record);
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onResult(true);
            }
        });
    }

    /**
     * One item per feeling when any day from start to end (epoch millis as text) has a feeling,
     * else an empty list: the feeling's share of those days and the tags chosen on its days.
     */
    public void querySleepRatios(String start, String end, final ResultCallback<List<SleepRatioItem>> callback) {
        final Date from = startOfDay(new Date(parseLong(start)));
        final Date to = startOfDay(new Date(parseLong(end)));
        load(from, to, new Runnable() {
            @Override
            public void run() {
                callback.onResult(buildRatios(from, to));
            }
        });
    }

    /** One entry per day from start to end (epoch millis as text) that has a feeling or a tag. */
    public void querySleepEntries(String start, String end, final ResultCallback<List<SleepWeekEntry>> callback) {
        final Date from = startOfDay(new Date(parseLong(start)));
        final Date to = startOfDay(new Date(parseLong(end)));
        load(from, to, new Runnable() {
            @Override
            public void run() {
                callback.onResult(buildEntries(from, to));
            }
        });
    }

    public void querySleepWeekEntries(String start, String end, ResultCallback<List<SleepWeekEntry>> callback) {
        querySleepEntries(start, end, callback);
    }

    private SleepDayData buildDay(Date day) {
        SleepDayData data = new SleepDayData();
        data.date = String.valueOf(day.getTime());
        data.editable = !day.after(startOfDay(new Date()));
        UpLoadSleepFeelBean record = readRecord(day);
        List<String> chosen = chosenTags(record);
        for (SleepFeelElement element : elements()) {
            SleepFeelItem item = new SleepFeelItem(element.id, element.name, element.type);
            String id = String.valueOf(element.id);
            if (element.type == 0) {
                item.selected = record != null && id.equals(record.feeling);
                data.feelItems.add(item);
            } else {
                item.selected = chosen.contains(id);
                if (element.type == 1) {
                    data.statusItems.add(item);
                } else {
                    data.badStatusItems.add(item);
                }
            }
        }
        return data;
    }

    private List<SleepRatioItem> buildRatios(Date from, Date to) {
        List<SleepFeelElement> elements = elements();
        Map<String, SleepRatioItem> ratios = new LinkedHashMap<>();
        for (SleepFeelElement element : elements) {
            if (element.type == 0) {
                SleepRatioItem ratio = new SleepRatioItem();
                ratio.name = element.name;
                ratio.value = element.name;
                ratio.title = element.name;
                ratio.showUnit = true;
                ratios.put(String.valueOf(element.id), ratio);
            }
        }
        int total = 0;
        for (Date day : days(from, to)) {
            UpLoadSleepFeelBean record = readRecord(day);
            SleepRatioItem ratio = record == null ? null : ratios.get(record.feeling);
            if (ratio == null) {
                continue;
            }
            total++;
            ratio.days++;
            for (String id : chosenTags(record)) {
                SleepFeelElement element = find(elements, id);
                if (element == null) {
                    continue;
                }
                SleepFeelItem counted = null;
                for (SleepFeelItem item : ratio.details) {
                    if (item.id == element.id) {
                        counted = item;
                    }
                }
                if (counted == null) {
                    counted = new SleepFeelItem(element.id, element.name, element.type);
                    ratio.details.add(counted);
                }
                counted.count++;
            }
        }
        List<SleepRatioItem> result = new ArrayList<>();
        if (total == 0) {
            return result;
        }
        for (SleepRatioItem ratio : ratios.values()) {
            ratio.percent = Math.round(ratio.days * 100f / total);
            result.add(ratio);
        }
        return result;
    }

    private List<SleepWeekEntry> buildEntries(Date from, Date to) {
        List<SleepFeelElement> elements = elements();
        List<String> feelings = new ArrayList<>();
        for (SleepFeelElement element : elements) {
            if (element.type == 0) {
                feelings.add(String.valueOf(element.id));
            }
        }
        List<SleepWeekEntry> entries = new ArrayList<>();
        for (Date day : days(from, to)) {
            UpLoadSleepFeelBean record = readRecord(day);
            if (record == null) {
                continue;
            }
            SleepWeekEntry entry = new SleepWeekEntry();
            entry.date = String.valueOf(day.getTime());
            entry.dateMillis = entry.date;
            entry.value = feelings.indexOf(record.feeling);
            entry.currentFirst = entry.value;
            for (String id : chosenTags(record)) {
                SleepFeelElement element = find(elements, id);
                if (element != null) {
                    entry.feelItems.add(new SleepFeelItem(element.id, element.name, element.type));
                }
            }
            if (entry.value >= 0 || !entry.feelItems.isEmpty()) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /** Fetches the element list (once per run) and the server's records of the days, then then. */
    private void load(final Date from, final Date to, final Runnable then) {
        final Runnable deliverThen = new Runnable() {
            @Override
            public void run() {
                deliver(then);
            }
        };
        if (BaseHttp.accountBean == null) {
            deliverThen.run();
            return;
        }
        final Runnable fetchDays = new Runnable() {
            @Override
            public void run() {
                fetchDays(from, to, deliverThen);
            }
        };
        if (elementsFetched) {
            fetchDays.run();
            return;
        }
        String version = MMKV.defaultMMKV().decodeString(KEY_ELEMENTS_VERSION);
        AccountHttp.getInstance().sleepFeelElements(version == null ? "" : version,
                new app.callback2.ResultCallback<SleepFeelElementResult>() {
                    @Override
                    public void onSuccess(SleepFeelElementResult result) {
                        elementsFetched = true;
                        if (result != null && result.list != null) {
                            MMKV.defaultMMKV().encode(KEY_ELEMENTS, gson.toJson(result.list));
                            MMKV.defaultMMKV().encode(KEY_ELEMENTS_VERSION,
                                    result.sfe_version_no == null ? "" : result.sfe_version_no);
                        }
                        fetchDays.run();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        fetchDays.run();
                    }
                });
    }

    private void fetchDays(Date from, Date to, final Runnable then) {
        AccountHttp.getInstance().getSleepFeelData(Integer.parseInt(dayKey(from)), Integer.parseInt(dayKey(to)),
                new app.callback2.ResultCallback<SleepFeelListResult>() {
                    @Override
                    public void onSuccess(SleepFeelListResult result) {
                        if (result != null && result.data != null) {
                            for (SleepFeelResult day : result.data) {
                                String key = dayStoreKey(String.valueOf(day.date));
                                if (!TextUtils.isEmpty(day.data) && parseRecord(day.data) != null
                                        && MMKV.defaultMMKV().decodeString(key) == null) {
                                    MMKV.defaultMMKV().encode(key, day.data);
                                }
                            }
                        }
                        then.run();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        then.run();
                    }
                });
    }

    private void upload(UpLoadSleepFeelBean record) {
        if (BaseHttp.accountBean == null) {
            return;
        }
        RequestSleepFeelBean day = new RequestSleepFeelBean();
        day.date = Integer.parseInt(record.date);
        day.data = gson.toJson(record);
        RequestSleepFeelListBean request = new RequestSleepFeelListBean();
        request.data = new RequestSleepFeelBean[]{day};
        AccountHttp.getInstance().addSleepFeelData(request, new app.callback2.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    private void deliver(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private List<SleepFeelElement> elements() {
        String json = MMKV.defaultMMKV().decodeString(KEY_ELEMENTS);
        List<SleepFeelElement> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = gson.fromJson(json, new TypeToken<List<SleepFeelElement>>() {
                }.getType());
            } catch (RuntimeException e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<SleepFeelElement>() : list;
    }

    private static SleepFeelElement find(List<SleepFeelElement> elements, String id) {
        for (SleepFeelElement element : elements) {
            if (String.valueOf(element.id).equals(id)) {
                return element;
            }
        }
        return null;
    }

    private UpLoadSleepFeelBean readRecord(Date day) {
        return parseRecord(MMKV.defaultMMKV().decodeString(dayStoreKey(dayKey(day))));
    }

    private UpLoadSleepFeelBean parseRecord(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, UpLoadSleepFeelBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static List<String> chosenTags(UpLoadSleepFeelBean record) {
        List<String> ids = new ArrayList<>();
        if (record != null && !TextUtils.isEmpty(record.elements)) {
            for (String id : record.elements.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static String dayStoreKey(String dayKey) {
        String uid = BaseHttp.accountBean == null || BaseHttp.accountBean.uid == null ? "" : BaseHttp.accountBean.uid;
        return KEY_DAY + uid + "_" + dayKey;
    }

    private static String dayKey(Date day) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day);
    }

    private static List<Date> days(Date from, Date to) {
        List<Date> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        while (!calendar.getTime().after(to)) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}
