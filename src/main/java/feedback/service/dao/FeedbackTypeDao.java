package feedback.service.dao;

/**
 * 反馈类型
 *
 */
public interface FeedbackTypeDao {
}
