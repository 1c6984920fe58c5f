package feedback.service.dao;

import com.brirenia.common.feedback.db.FeedBackBean;

import e.u.c;
import e.u.h_2;
import e.u.l_2;
import e.w.a.f.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedBackBeanDaoImpl implements FeedBackDao {
  public final h_2 __db;

  public final c<FeedBackBean> __insertionAdapterOfFeedBackBean;

  public final l_2 __deletionAdapterOfFeedBackBean;

  public FeedBackBeanDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedBackBean = new c<FeedBackBean>(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so 0 is never stored as a literal id. OR ABORT makes
        // a clash on an existing key fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `FeedBackBean` (`id`,`feedback_cate_id`,`content`,`imgUrls`,`email`,`logFile`,`deviceType`,`isUpLoad`,`extend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, FeedBackBean value) {
        // Parameter indexes 1 to 9 follow the column list in the SQL above. Reordering either side
        // means changing both.
        stmt.a.bindLong(1, value.id);
        if (value.feedbackCateId == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.feedbackCateId);
        }
        if (value.content == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.content);
        }
        if (value.imgUrls == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.imgUrls);
        }
        if (value.email == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.email);
        }
        if (value.logFile == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindString(6, value.logFile);
        }
        if (value.deviceType == null) {
          stmt.a.bindNull(7);
        } else {
          stmt.a.bindString(7, value.deviceType);
        }
        // The unuploaded loader selects rows where this value is 0.
        stmt.a.bindLong(8, value.isUpLoad);
        if (value.extend == null) {
          stmt.a.bindNull(9);
        } else {
          stmt.a.bindString(9, value.extend);
        }
      }
    };
    this.__deletionAdapterOfFeedBackBean = new l_2(__db) {
      @Override
      public String b() {
        // Removes every row matching both logFile and content, whatever its id.
        return "delete from FeedBackBean where logFile = ? and content=?";
      }
    };
  }
}
