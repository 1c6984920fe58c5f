/*
 * Builds a custom watch-dial byte image from a template file, a background picture and a text
 * overlay picture, then passes it to the bracelet service's listeners. doAction reads the three
 * inputs and hands the rest of the work to a MainThreadTask through action.execute. That task
 * tints one-byte alpha masks with the dial colour, draws them over the background, converts them
 * with CommonUtils.bitmapToRgb565 and copies each section into an output array at offsets read
 * from DialHeader. Any failed size or bounds check calls abortUpload and returns before output is
 * passed on. Upload progress is reported through flags on BraceletManager and messages on its
 * handler, set by the listener this class registers when the manager has none yet.
 */
package app.bracelet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Message;
import android.text.TextUtils;

import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.common.file.FileUtil;
import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

import app.device.util.CommonUtils;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import bracelet.service.BleLog;
import bracelet.service.dial.DialBlockEntry;
import bracelet.service.dial.DialBlockInfo;
import bracelet.service.dial.DialHeader;
import health.callback.EmptyCallbackAdapter;
import health.callback.RangeCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomDialGenerator implements Action {
    public final BraceletManager manager;
    public final File sourceFile;
    /**
     * dialBean supplies the background image file and the colour string used for tinting.
     */
    public final ClockDialBean dialBean;
    /**
     * filePrefix and fileSuffix, joined and followed by "_text.png", name the text overlay image.
     */
    public final String filePrefix;
    public final String fileSuffix;

    public CustomDialGenerator(BraceletManager manager, File sourceFile, ClockDialBean dialBean, String filePrefix, String fileSuffix) {
        this.manager = manager;
        this.sourceFile = sourceFile;
        this.dialBean = dialBean;
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
    }

    /**
     * True when the span from offset for length elements lies inside an array of size elements.
     * Comparing offset with size - length avoids the int overflow that offset + length could hit.
     * Example: offset 10 and length 5 pass for size 15 but fail for size 14.
     */
    private static boolean inRange(int offset, int length, int size) {
        return offset >= 0 && length >= 0 && offset <= size - length;
    }

    /**
     * Clears manager.pushing and disables the manager; each failed check in doAction calls this
     * and then returns, so nothing reaches the listeners.
     */
    private void abortUpload() {
        manager.pushing = false;
        manager.setEnabled(false);
    }

    @Override
    public void doAction(ThreadAction action) {
        // The template and both images are loaded before action.execute, and the task only reads
        // the captured results.
        byte[] sourceData = FileUtil.readFile(sourceFile);
        Bitmap bgBitmap = FileUtil.readFile2Bitmap(dialBean.imageParamBean.file);
        Bitmap textBitmap = FileUtil.readFile2Bitmap(FileUtil.getFile(filePrefix + fileSuffix + "_text.png"));
        action.execute(new MainThreadTask() {
            @Override
            public void runMainThread() {
                // Without a service there is nothing to upload to, so the manager is reset the
                // same way abortUpload does it.
                ZhBraceletService service = BraceletManager.getInstance().braceletService;
                if (service == null) {
                    manager.pushing = false;
                    manager.setEnabled(false);
                    return;
                }
                // The tint defaults to white and changes only for a colorRes beginning with '#';
                // for example "#FF8000" gives red 255, green 128, blue 0.
                int colorR = 255;
                int colorG = 255;
                int colorB = 255;
                if (!TextUtils.isEmpty(dialBean.colorRes) && dialBean.colorRes.startsWith("#")) {
                    int color = Color.parseColor(dialBean.colorRes);
                    colorR = Color.red(color);
                    colorG = Color.green(color);
                    colorB = Color.blue(color);
                }
                // The upload listener is built and registered only while manager.pendingMessage is
                // null, so later runs keep the first listener and the service it captured.
                if (manager.pendingMessage == null) {
                    manager.pendingMessage = new EmptyCallbackAdapter() {
                        @Override
                        public void clear() {
                            BraceletManager.logInfo("Lite onResponseComplete");
                        }

                        @Override
                        public void handleBytes(byte[] data) {
                            // manager.waiting lets only one startUploadBigData run at a time: it
                            // is set here and cleared by onStart and onSuccess, and bytes that
                            // arrive in between are dropped.
                            if (manager.waiting) {
                                return;
                            }
                            manager.waiting = true;
                            Logger.logInfo("Lite onResponseCustomDialData", false);
                            service.startUploadBigData("watch", data, new RangeCallback() {
                                @Override
                                public void onStart() {
                                    // Like onSuccess, this clears waiting so a later handleBytes
                                    // can start a new upload, but it posts what 102 and leaves
                                    // arg1 unset.
                                    BraceletManager.logInfo("Lite 设置云表盘---onTimeout");
                                    manager.setEnabled(false);
                                    manager.pushing = false;
                                    manager.waiting = false;
                                    Message handlerMsg = manager.handler.obtainMessage();
                                    handlerMsg.what = 102;
                                    manager.handler.sendMessage(handlerMsg);
                                }

                                @Override
                                public void onSuccess() {
                                    manager.pushing = false;
                                    manager.waiting = false;
                                    manager.setEnabled(false);
                                    Message handlerMsg = manager.handler.obtainMessage();
                                    handlerMsg.what = 100;
                                    handlerMsg.arg1 = 0;
                                    manager.handler.sendMessage(handlerMsg);
                                }

                                @Override
                                public void onRange(int current, int total) {
                                    Message handlerMsg = manager.handler.obtainMessage();
                                    handlerMsg.what = 101;
                                    // Progress is an integer percentage that truncates, e.g.
                                    // current 30 of total 120 gives 25 and 1 of 3 gives 33.
                                    handlerMsg.arg1 = (current * 100) / total;
                                    manager.handler.sendMessage(handlerMsg);
                                }
                            });
                        }
                    };
                    service.addSimplePerformerListener(manager.pendingMessage);
                }
                final byte[] data = sourceData;
                final int r = colorR, g = colorG, b = colorB;
                final Bitmap newBmp = bgBitmap;
                final Bitmap textBitmp = textBitmap;
                BleLog.d("ZhBraceletService.class", "getMyCustomClockDialData source_data = " + data.length + " color_R = " + r + " color_G = " + g + " color_B = " + b + " bg_bmp = " + newBmp.getWidth() + "x" + newBmp.getHeight() + " text_bitmp = " + textBitmp.getWidth() + "x" + textBitmp.getHeight());
                // The pixel format depends on the dial settings stored for the device
                boolean isRgb888 = true;
                // With ClockDialGenerationMode 1, a ClockDialMuLanVersion of 1 keeps RGB888, a
                // version of 2 turns it off, and any other version turns it off only when
                // ClockDialDataFormat is 1; in every other mode ClockDialDataFormat 1 alone turns
                // it off. All of these reads default to 0.
                if (service.protocol.settings.getPrefs().getInt("ClockDialGenerationMode", 0) == 1 ? (service.protocol.settings.getPrefs().getInt("ClockDialMuLanVersion", 0) != 1 && (service.protocol.settings.getPrefs().getInt("ClockDialMuLanVersion", 0) == 2 || service.protocol.settings.getPrefs().getInt("ClockDialDataFormat", 0) == 1)) : service.protocol.settings.getPrefs().getInt("ClockDialDataFormat", 0) == 1) {
                    isRgb888 = false;
                }
                // Each tint channel is raised to at least 8, so "#000000" is drawn as (8, 8, 8)
                // and "#FF8000" becomes (255, 128, 8).
                int clampedRed = r < 8 ? 8 : r;
                int clampedGreen = g < 8 ? 8 : g;
                int clampedBlue = b < 8 ? 8 : b;
                byte[] output = null;
                // Only templates whose first byte is 1 are parsed; for any other value output
                // stays null and the check after this block aborts.
                int flag = data[0] & 255;
                new DialHeader(data).toString();
                if (flag == 1) {
                    DialHeader header = new DialHeader(data);
                    header.toString();
                    // A negative total length cannot size an array, so the run aborts before new
                    // byte[] would throw.
                    if (header.totalLength < 0) {
                        abortUpload();
                        return;
                    }
                    output = new byte[header.totalLength];
                    // The header section is copied verbatim from the template once both its source
                    // and destination spans are in range.
                    if (header.hasHeaderCopy) {
                        if (!inRange(header.headerSrcOffset, header.headerLength, data.length) || !inRange(header.headerDstOffset, header.headerLength, output.length)) {
                            abortUpload();
                            return;
                        }
                        System.arraycopy(data, header.headerSrcOffset, output, header.headerDstOffset, header.headerLength);
                    }
                    if (header.hasBlocks) {
                        List<DialBlockEntry> blocks = header.blocks;
                        List<byte[]> blockList = new ArrayList<>();
                        if (blocks != null && blocks.size() > 0) {
                            for (int i = 0; i < blocks.size(); i++) {
                                DialBlockEntry block = blocks.get(i);
                                block.toString();
                                // Only entries with type 0 and subType 0 are rendered; others are
                                // skipped and contribute no bytes.
                                if (block.type != 0 || block.subType != 0) {
                                    continue;
                                }
                                DialBlockInfo info = new DialBlockInfo(block.payload);
                                info.toString();
                                List<byte[]> dataList = new ArrayList<>();
                                int frameOffset = info.baseOffset;
                                int enabled = info.enabled;
                                int frameCount = info.frameCount;
                                int x = info.offsetX;
                                int y = info.offsetY;
                                int blockWidth = info.width;
                                int blockHeight = info.height;
                                byte[] oneBlockData = null;
                                // Blocks with no frames or switched off are skipped without
                                // aborting.
                                if (frameCount == 0 || enabled == 0) {
                                    continue;
                                }
                                // The frame area is summed in long so the end offset cannot wrap:
                                // offset 100 with 2 frames of 10 by 12 needs data to hold 340
                                // bytes. Passing this bound also keeps frameSize and every frame
                                // start below within int.
                                if (blockWidth <= 0 || blockHeight <= 0 || frameCount < 0 || frameOffset < 0
                                        || frameOffset + (long) frameCount * blockWidth * blockHeight > data.length) {
                                    abortUpload();
                                    return;
                                }
                                int frameSize = blockWidth * blockHeight;
                                for (int j = 0; j < frameCount; j++) {
                                    // Each frame is an alpha mask tinted with the dial colour
                                    byte[] framePixels = CommonUtils.copyOfRange(data, frameOffset + j * frameSize, frameSize);
                                    // Mask bytes run row by row, one per pixel, and become the
                                    // alpha over the clamped tint; mask byte 0x80 with "#FF8000"
                                    // gives alpha 128, red 255, green 128, blue 8.
                                    Bitmap frame = Bitmap.createBitmap(blockWidth, blockHeight, Bitmap.Config.ARGB_8888);
                                    int pos = 0;
                                    for (int row = 0; row < blockHeight; row++) {
                                        for (int col = 0; col < blockWidth; col++) {
                                            frame.setPixel(col, row, Color.argb(framePixels[pos] & 255, clampedRed, clampedGreen, clampedBlue));
                                            pos++;
                                        }
                                    }
                                    // Each frame is drawn over a full copy of the background at
                                    // (x, y), so the crop below keeps the background under
                                    // translucent mask pixels.
                                    Bitmap canvasBitmap = Bitmap.createBitmap(newBmp.getWidth(), newBmp.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(canvasBitmap);
                                    canvas.drawBitmap(newBmp, 0.0f, 0.0f, null);
                                    canvas.drawBitmap(frame, (float) x, (float) y, null);
                                    canvas.save();
                                    canvas.restore();
                                    int canvasWidth = canvasBitmap.getWidth();
                                    int canvasHeight = canvasBitmap.getHeight();
                                    // Crop width is normally blockWidth, but if the canvas width
                                    // or its height is below blockWidth the smaller canvas side is
                                    // used; a 240 by 200 canvas with a 220-wide block crops 200.
                                    int cropWidth = (canvasWidth < blockWidth || canvasHeight < blockWidth) ? (canvasWidth <= canvasHeight ? canvasWidth : canvasHeight) : blockWidth;
                                    // Bitmap.createBitmap rejects a crop rectangle outside its
                                    // source, so an out-of-bounds block aborts the upload instead.
                                    if (x < 0 || y < 0 || x > canvasWidth - cropWidth || y > canvasHeight - blockHeight) {
                                        abortUpload();
                                        return;
                                    }
                                    Bitmap cropped = Bitmap.createBitmap(canvasBitmap, x, y, cropWidth, blockHeight, (Matrix) null, false);
                                    // Each frame's pixels are converted in the format chosen above
                                    // and kept in frame order.
                                    oneBlockData = CommonUtils.bitmapToRgb565(isRgb888, cropped);
                                    dataList.add(oneBlockData);
                                }
                                if (dataList.size() > 0) {
                                    // A block with one frame uses its bytes directly; several
                                    // frames are joined end to end.
                                    oneBlockData = dataList.size() == 1 ? dataList.get(0) : CommonUtils.concatBytes(dataList);
                                } else {
                                    oneBlockData = null;
                                }
                                if (oneBlockData != null) {
                                    blockList.add(oneBlockData);
                                }
                            }
                            // Rendered blocks are joined in header order, and only their first
                            // blocksLength bytes go to blocksOffset, so the joined data must be at
                            // least that long.
                            byte[] allBlocksData = CommonUtils.concatBytes(blockList);
                            if (allBlocksData != null) {
                                if (!inRange(0, header.blocksLength, allBlocksData.length) || !inRange(header.blocksOffset, header.blocksLength, output.length)) {
                                    abortUpload();
                                    return;
                                }
                                System.arraycopy(allBlocksData, 0, output, header.blocksOffset, header.blocksLength);
                            }
                        }
                    }
                    // The text layer is built only when the header carries positive target
                    // dimensions.
                    if (header.hasScaledText && header.targetWidth > 0 && header.targetHeight > 0) {
                        int mode = header.textMode;
                        int textOffset = header.textOffset;
                        int textLength = header.textLength;
                        int textWidth = textBitmp.getWidth(), textHeight = textBitmp.getHeight();
                        Bitmap colored = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
                        // Only the text image's alpha is kept; its colour is replaced by the
                        // clamped tint, as with the block masks.
                        for (int row = 0; row < textHeight; row++) {
                            for (int col = 0; col < textWidth; col++) {
                                int alpha = Color.alpha(textBitmp.getPixel(col, row));
                                colored.setPixel(col, row, Color.argb(alpha, clampedRed, clampedGreen, clampedBlue));
                            }
                        }
                        Bitmap canvasBitmap = Bitmap.createBitmap(newBmp.getWidth(), newBmp.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(canvasBitmap);
                        canvas.drawBitmap(newBmp, 0.0f, 0.0f, null);
                        // The tinted text is drawn at the origin over the background, so the
                        // canvas keeps the background's size.
                        canvas.drawBitmap(colored, 0.0f, 0.0f, null);
                        canvas.save();
                        canvas.restore();
                        int overlayWidth = canvasBitmap.getWidth();
                        int overlayHeight = canvasBitmap.getHeight();
                        Matrix matrix = new Matrix();
                        // The composite is stretched to the header's target size on each axis
                        // separately, e.g. a 240 by 240 canvas with target 120 by 60 scales by 0.5
                        // and 0.25.
                        float scaleX = header.targetWidth / (float) overlayWidth;
                        float scaleY = header.targetHeight / (float) overlayHeight;
                        matrix.postScale(scaleX, scaleY);
                        Bitmap scaled = Bitmap.createBitmap(canvasBitmap, 0, 0, overlayWidth, overlayHeight, matrix, true);
                        byte[] textData = null;
                        // Only text mode 0 writes bytes; any other mode leaves that span of output
                        // as earlier steps left it.
                        if (mode == 0) {
                            textData = CommonUtils.bitmapToRgb565(isRgb888, scaled);
                            if (!inRange(0, textLength, textData.length) || !inRange(textOffset, textLength, output.length)) {
                                abortUpload();
                                return;
                            }
                            System.arraycopy(textData, 0, output, textOffset, textLength);
                        }
                    }
                    // The background is written last, so where its span overlaps earlier sections
                    // its bytes replace theirs; only backgroundType 0 writes, using the unscaled
                    // background image.
                    if (header.hasBackground) {
                        int gen = header.backgroundType;
                        int bgOffset = header.backgroundOffset;
                        int bgLength = header.backgroundLength;
                        if (gen == 0) {
                            byte[] bgData = CommonUtils.bitmapToRgb565(isRgb888, newBmp);
                            if (!inRange(0, bgLength, bgData.length) || !inRange(bgOffset, bgLength, output.length)) {
                                abortUpload();
                                return;
                            }
                            System.arraycopy(bgData, 0, output, bgOffset, bgLength);
                        }
                    }
                }
                // output is null here only when the first template byte was not 1.
                if (output == null) {
                    abortUpload();
                    return;
                }
                // Every listener in the protocol's list receives the same output array.
                ArrayList<EmptyCallbackAdapter> listeners = service.protocol.listeners;
                for (int i = 0; i < listeners.size(); i++) {
                    BleLog.d("j", "onResponseCustomDialData=" + i + " data.size=" + output.length);
                    EmptyCallbackAdapter tag = listeners.get(i);
                    tag.handleBytes(output);
                }
            }
        });
    }
}
