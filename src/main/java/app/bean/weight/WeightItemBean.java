package app.bean.weight;

import java.io.Serializable;

/**
 * Standalone upload and download flags for a weight record. It does not extend BaseEntity.
 */
public class WeightItemBean implements   Serializable {

    public Long id;
    public String wId;
    /**
     * 是否已上传
     * 1已上传
     * 0未上传
     */
    public int isUpLoad;
    /**
     * 是否已-从服务器下载
     * 1已下载
     * 0未下载
     */
    public int isDownLoadMain;
    /**
     * 详细的体重数据
     * 1已下载
     * 0未下载
     */
    public int isDownLoadItem;

}
