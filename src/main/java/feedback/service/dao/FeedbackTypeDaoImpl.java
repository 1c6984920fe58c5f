/*
 * Room DAO implementation for cached feedback types whose database and statements are public
 * fields, used directly by the action classes. Its insertion adapter binds the eight columns of a
 * FeedbackTypeBean in order, and its shared delete statement clears every row of one language.
 */
package feedback.service.dao;

import com.brirenia.common.net.response.FeedbackTypeBean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackTypeDaoImpl implements FeedbackTypeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FeedbackTypeBean> __insertionAdapterOfFeedbackTypeBean;

  public final SharedSQLiteStatement __deletionAdapterOfFeedbackTypeBean;

  public FeedbackTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackTypeBean = new EntityInsertionAdapter<FeedbackTypeBean>(__db) {
      @Override
      public String createQuery() {
        // Only uid goes through nullif(?, 0), so a uid of 0 is stored as NULL while id and the
        // other numbers are stored as given.
        return "INSERT OR ABORT INTO `FeedbackTypeBean` (`uid`,`id`,`category_id`,`type`,`name`,`language`,`channel`,`order_sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedbackTypeBean value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.id);
        // category_id, type and order_sort are bound with bindLong, which takes their values
        // unchanged.
        stmt.bindLong(3, value.category_id);
        stmt.bindLong(4, value.type);
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
        if (value.channel == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.channel);
        }
        stmt.bindLong(8, value.order_sort);
      }
    };
    this.__deletionAdapterOfFeedbackTypeBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the language, which FeedbackTypeInsertAction takes from its
        // first list item.
        return "delete from FeedbackTypeBean where language = ? ";
      }
    };
  }
}
