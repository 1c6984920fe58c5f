/*
 * Room DAO implementation for feedback records whose database and two reusable statements are
 * public fields, used directly by the action classes. The insertion adapter binds all nine columns
 * of a FeedBackBean in table order, and the shared delete statement removes rows by log file and
 * content, leaving its two parameters for the caller to bind.
 */
package feedback.service.dao;

import com.brirenia.common.feedback.db.FeedBackBean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedBackBeanDaoImpl implements FeedBackDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FeedBackBean> __insertionAdapterOfFeedBackBean;

  public final SharedSQLiteStatement __deletionAdapterOfFeedBackBean;

  public FeedBackBeanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedBackBean = new EntityInsertionAdapter<FeedBackBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0; OR ABORT makes a constraint violation fail the
        // statement and undo its own changes.
        return "INSERT OR ABORT INTO `FeedBackBean` (`id`,`feedback_cate_id`,`content`,`imgUrls`,`email`,`logFile`,`deviceType`,`isUpLoad`,`extend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedBackBean value) {
        // Primitive fields are bound directly; each String field is checked and bound with
        // bindNull when it is null.
        stmt.bindLong(1, value.id);
        if (value.feedbackCateId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.feedbackCateId);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrls);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.logFile == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.logFile);
        }
        if (value.deviceType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.deviceType);
        }
        stmt.bindLong(8, value.isUpLoad);
        if (value.extend == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.extend);
        }
      }
    };
    this.__deletionAdapterOfFeedBackBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is logFile and 2 is content, the order in which FeedbackDeleteAction binds
        // them.
        return "delete from FeedBackBean where logFile = ? and content=?";
      }
    };
  }
}
