/*
 * Runs as an RxJava source that zips the file held in file into a new archive at path, then
 * completes the emitter without ever emitting an item. Any exception while zipping is printed and
 * swallowed, so subscribers see completion either way.
 */
package app.account.listener;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.account.activity.BackDoorActivity;

import app.bluetooth.prompt.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class BackupZipTask implements ObservableOnSubscribe<AccountBean> {

    public final File file;
    public final String path;

    public BackupZipTask(BackDoorActivity activity, File file, String path) {
        this.file = file;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<AccountBean> emitter) throws Exception {
        String srcPath = file.getAbsolutePath();
        try {
            File zipPathFile = new File(path);
            // Any existing archive at path is deleted first, so the stream below writes a fresh
            // file.
            if (zipPathFile.exists()) {
                zipPathFile.delete();
            }

            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(path))) {
                File srcFile = new File(srcPath);
                // The source is split into its parent directory, with a trailing separator, and
                // its bare name for the zipFile call.
                String parentPath = srcFile.getParent() + File.separator;
                CommonUtil.zipFile(parentPath, srcFile.getName(), zipOutputStream, path);

                zipOutputStream.finish();
                zipOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success or after a caught exception, so completion alone does not mean the
        // archive was written.
        emitter.onComplete();
    }
}
