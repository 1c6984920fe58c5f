package feedback.service.dao;

import com.brirenia.common.net.response.FeedbackTypeBean;

import e.u.c;
import e.u.h_2;
import e.u.l_2;
import e.w.a.f.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackTypeDaoImpl implements FeedbackTypeDao {
  public final h_2 __db;

  public final c<FeedbackTypeBean> __insertionAdapterOfFeedbackTypeBean;

  public final l_2 __deletionAdapterOfFeedbackTypeBean;

  public FeedbackTypeDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackTypeBean = new c<FeedbackTypeBean>(__db) {
      @Override
      public String b() {
        // nullif turns a uid of 0 into NULL. A clash on an existing key aborts the statement
        // rather than replacing the row.
        return "INSERT OR ABORT INTO `FeedbackTypeBean` (`uid`,`id`,`category_id`,`type`,`name`,`language`,`channel`,`order_sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, FeedbackTypeBean value) {
        // Indexes 1 to 8 must stay in step with the column list above.
        stmt.a.bindLong(1, value.uid);
        stmt.a.bindLong(2, value.id);
        stmt.a.bindLong(3, value.category_id);
        stmt.a.bindLong(4, value.type);
        if (value.name == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.name);
        }
        if (value.language == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindString(6, value.language);
        }
        if (value.channel == null) {
          stmt.a.bindNull(7);
        } else {
          stmt.a.bindString(7, value.channel);
        }
        stmt.a.bindLong(8, value.order_sort);
      }
    };
    this.__deletionAdapterOfFeedbackTypeBean = new l_2(__db) {
      @Override
      public String b() {
        // Clears all types of one language. The type insert action runs this before storing a
        // fresh list.
        return "delete from FeedbackTypeBean where language = ? ";
      }
    };
  }
}
