/*
 * Declares storage for WeightItemBean records keyed by wId: insert, update, delete and lookup,
 * plus paging and counting by an int status.
 */
package app.data.weighting;

public interface WeightDownLoadDao {
    void insert(app.bean.weight.WeightItemBean... values);

    void update(app.bean.weight.WeightItemBean... values);

    void deleteByWId(String wId);

    app.bean.weight.WeightItemBean getByWId(String wId);

    java.util.List<app.bean.weight.WeightItemBean> getPendingPage(int status, int offset, int limit);

    int countPending(int status);
}
