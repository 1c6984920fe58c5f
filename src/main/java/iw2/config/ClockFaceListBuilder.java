/*
 * Builds the watch's clock-face list once the wallpaper scan finishes. The list holds one built-in
 * face plus one face for each scanned file whose key parses as a hex style id, and each face gets
 * a sort rank. On firmware with a version code below 144, some ids are left out. The list is
 * sorted by ascending rank, passed to CloudDialManager.migrateOldDialData, and then stored as
 * Iw2DeviceConfig's clockFaces.
 */
package iw2.config;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.melteto.iw2.R;

import app.device.sync2.CloudDialManager;
import app.wallpaper.WallpaperManager.WallpaperItem;
import app.wallpaper.WallpaperManager.LoadCallback;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ui.DisplayUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ClockFaceListBuilder implements LoadCallback {

    /**
     * The device argument is not kept, so onLoaded works only from its file list and the
     * bound-device version in DeviceCache.
     */
    public ClockFaceListBuilder(Iw2DeviceImpl iw2DeviceImpl) {
    }

    @Override
    public void onLoaded(List<WallpaperItem> files) {
        LinkedList<ClockFaceItem> clockFaceList = new LinkedList<>();
        // This code is read once per scan and reused for every isOldVersion check below. For
        // example, a code of 143 counts as old and 144 as new.
        int versionCode = StringUtils.toVersionCode(DeviceCache.getBindDeviceVersion());
        ClockFaceItem clockFace = new ClockFaceItem(3, 16777217);
        clockFace.width = 130;
        clockFace.height = 145;
        // On old firmware the built-in face shows dynamic_wf; on newer firmware it shows dia2_iw2.
        clockFace.bgImgId = Iw2DeviceImpl.isOldVersion(versionCode) ?
                R.mipmap.dynamic_wf : R.mipmap.dia2_iw2;
        clockFace.sort = 1;
        // The built-in face carries the marker "IW2" instead of a file path.
        clockFace.filePath = "IW2";
        clockFaceList.add(clockFace);
        // With no files the scan adds nothing, and the list holding only the built-in face is
        // still sorted, migrated and stored.
        if (!CommonUtil.isNotEmptyList(files)) files = Collections.emptyList();
        for (int i = 0; i < files.size(); i++) {
            WallpaperItem item = files.get(i);
            // A key that parseHex cannot read gives -1, and its file is skipped with no face
            // added.
            int styleId = DisplayUtils.parseHex(item.key);
            if (styleId != -1) {
                ClockFaceItem clockFaceItem = new ClockFaceItem(3, styleId);
                clockFaceItem.width = 130;
                clockFaceItem.height = 145;
                clockFaceItem.filePath = item.file.getAbsolutePath();
                // The rank decides the position after sorting, so a lower number comes earlier.
                // For example, id 67108874 (rank 8) is placed before 67108867 (rank 10). An id
                // with no branch below keeps the sort value set by the ClockFaceItem constructor.
                if (styleId == 67108865) {
                    clockFaceItem.sort = 2;
                } else if (styleId == 67108866) {
                    clockFaceItem.sort = 3;
                } else if (styleId == 67108867) {
                    clockFaceItem.sort = 10;
                } else if (styleId == 67108868) {
                    clockFaceItem.sort = 9;
                } else if (styleId == 67108869) {
                    clockFaceItem.sort = 12;
                } else if (styleId == 67108874) {
                    clockFaceItem.sort = 8;
                } else if (styleId == 67108875) {
                    clockFaceItem.sort = 7;
                } else if (styleId == 67108876) {
                    // added with the default sort value
                } else if (styleId == 67108877) {
                    clockFaceItem.sort = 4;
                } else if (styleId == 67108878) {
                    clockFaceItem.sort = 5;
                } else if (styleId == 67108879) {
                    clockFaceItem.sort = 6;
                } else if (styleId == 67108880) {
                    clockFaceItem.sort = 14;
                    // The continue skips the add, so on old firmware this id never reaches the
                    // list. A device at version code 143 loses it, while one at 144 keeps it with
                    // rank 14.
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108885) {
                    // Rank 22 is shared with 67108883, so the relative order of these two comes
                    // from the scan order.
                    clockFaceItem.sort = 22;
                } else if (styleId == 67108886) {
                    clockFaceItem.sort = 16;
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108887) {
                    clockFaceItem.sort = 18;
                } else if (styleId == 67108888) {
                    clockFaceItem.sort = 19;
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108889) {
                    clockFaceItem.sort = 17;
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108881) {
                    clockFaceItem.sort = 20;
                } else if (styleId == 67108882) {
                    clockFaceItem.sort = 21;
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108883) {
                    clockFaceItem.sort = 22;
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108890) {
                    clockFaceItem.sort = 23;
                    if (Iw2DeviceImpl.isOldVersion(versionCode)) {
                        continue;
                    }
                } else if (styleId == 67108884) {
                    clockFaceItem.sort = 13;
                } else if (styleId == 16778497) {
                    // This id gets the built-in face's background and rank 1. Because the sort is
                    // stable, the built-in face, which was added first, stays ahead of it.
                    clockFaceItem.bgImgId = R.mipmap.dia2_iw2;
                    clockFaceItem.sort = 1;
                }
                clockFaceList.add(clockFaceItem);
            }
        }
        // Collections.sort is stable, so faces with equal ranks keep the order in which they were
        // added.
        Collections.sort(clockFaceList, new Comparator<ClockFaceItem>() {
            @Override
            public int compare(ClockFaceItem o1, ClockFaceItem o2) {
                return o1.sort < o2.sort ? -1 : (o1.sort == o2.sort ? 0 : 1);
            }

            @Override
            public Comparator<ClockFaceItem> reversed() {
                return null;
            }
        });
        // Migration runs on the sorted list before it is published, so readers of clockFaces see
        // the migrated data.
        CloudDialManager.getInstance().migrateOldDialData(clockFaceList);
        // The whole earlier list is replaced, not merged.
        Iw2DeviceConfig.getInstance().clockFaces = clockFaceList;
    }
}
