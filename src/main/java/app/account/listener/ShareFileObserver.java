package app.account.listener;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.account.activity.BackDoorActivity;

import java.io.File;
import java.lang.reflect.Method;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShareFileObserver implements Observer<AccountBean> {

    public final BackDoorActivity activity;
    public final String path;

    public ShareFileObserver(BackDoorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AccountBean accountBean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        File file = new File(path);
        if (activity != null) {
            Uri uri = null;
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (file.exists()) {
                // Below API 24 the platform still accepts file URIs in intents, so no content
                // lookup is needed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file);
                } else {
                    String contentTypeStr = "*/*";
                    if (!TextUtils.isEmpty("*/*")) {
                        contentTypeStr = "*/*";
                    }
                    uri = getUri(file.getAbsolutePath(), contentTypeStr);
                }
                // Null here means the MediaStore query returned no cursor or no row for this path.
                if (uri == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            Method method = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                            method.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    uri = Uri.parse("file://" + file.getAbsolutePath());
                }
            } else {
                // A missing file still launches the share sheet, with a null stream extra.
                uri = null;
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving app read a content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }

    /**
     * Queries the external MediaStore files table for the row whose _data equals the path and
     * builds a content URI from its _ID. Only the first match is used; it returns null when there
     * is no cursor or no row, and closes any cursor it got.
     */
    private Uri getUri(String filePath, String contentTypeStr) {
        Uri uri = null;
        Cursor cursor = activity.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                new String[]{BaseColumns._ID},
                "_data=? ",
                new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(BaseColumns._ID);
                int id = cursor.getInt(columnIndex);
                uri = MediaStore.Files.getContentUri("external", id);
            }
            cursor.close();
        }
        return uri;
    }
}
