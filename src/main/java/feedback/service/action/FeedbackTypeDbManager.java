/*
 * Lazily created single accessor used for feedback type queries and inserts; synchronized
 * getInstance makes concurrent first calls create only one.
 */
package feedback.service.action;

public class FeedbackTypeDbManager extends FeedbackDbAccessor {

    public static FeedbackTypeDbManager instance;

    public synchronized static FeedbackTypeDbManager getInstance() {
        if (instance == null) {
            instance = new FeedbackTypeDbManager();
        }
        return instance;
    }
}
