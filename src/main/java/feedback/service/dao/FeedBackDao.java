package feedback.service.dao;

/**
 *
 * 反馈
 *
 */
public interface FeedBackDao {
}
