/*
 * Describes one dial skin entry: download details (fileUrl, fileSize, md5), display fields such as
 * name, imgs, detail_imgs and intro, and three version counters (installVer, localVer, version)
 * that the two update checks compare; it is Serializable so it can go through Java serialization.
 */
package com.brirenia.common.net.response;

import java.io.Serializable;
import java.util.Arrays;

public class DialCloudBean implements Serializable {

    public int dial_skin_id;
    public String language;
    public String skin_id;
    public String name;
    public String imgs;
    public int installVer;
    public int localVer;
    public int version;
    public String fileUrl;
    public String fileSize;
    public String md5;
    public String[] detail_imgs;
    public String intro;
    public int min_ver;
    public int status;
    public int progress;
    public int typeId;
    public int width;
    public int height;
    public boolean isSupport;
    public boolean canDelete;

    /**
     * 本地下载的版本低于最新版本，说明需要重新下载
     */
    public boolean downloadedDialHasUpdate() {
        return localVer < version;
    }

    /**
     * Same comparison against installVer, e.g. installVer 0 and version 1 gives true; the two
     * checks are independent, so a dial can be downloaded at the latest version yet still
     * installed at an older one.
     */
    public boolean installedDialHasUpdate(){
        return installVer < version;
    }

    @Override
    public String toString() {
        return "DialCloudBean{" +
                "dial_skin_id=" + dial_skin_id +
                ", language='" + language + '\'' +
                ", skin_id='" + skin_id + '\'' +
                ", name='" + name + '\'' +
                ", imgs='" + imgs + '\'' +
                ", installVer=" + installVer +
                ", localVer=" + localVer +
                ", version=" + version +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", md5='" + md5 + '\'' +
                ", detail_imgs=" + Arrays.toString(detail_imgs) +
                ", intro='" + intro + '\'' +
                ", min_ver=" + min_ver +
                ", status=" + status +
                ", progress=" + progress +
                ", typeId=" + typeId +
                ", width=" + width +
                ", height=" + height +
                ", isSupport=" + isSupport +
                ", canDelete=" + canDelete +
                '}';
    }
}
