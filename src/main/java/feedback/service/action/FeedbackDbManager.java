/*
 * Lazily created single accessor for feedback records; synchronized getInstance makes concurrent
 * first calls create only one.
 */
package feedback.service.action;

public class FeedbackDbManager extends FeedbackDbAccessor {

    public static FeedbackDbManager instance;

    public static synchronized FeedbackDbManager getInstance() {
        if (instance == null) {
            instance = new FeedbackDbManager();
        }
        return instance;
    }
}
