/*
 * Carries a picture dial's source file, another file and target path.
 */
package com.hb.devices.bo.set;

import java.io.File;

public class ImageParamBean {

    public File sourceFile;//源文件
    public File file;
    public String mTargetFilePath;//图片目标路径
}
