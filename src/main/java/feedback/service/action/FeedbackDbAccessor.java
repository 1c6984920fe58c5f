/*
 * Base class giving each database manager a db field taken from FeedBackDbHelp.getInstance with
 * the application.
 */
package feedback.service.action;

import app.bluetooth.prompt.CommonUtil;
import com.brirenia.common.feedback.db.FeedBackDbHelp;

public abstract class FeedbackDbAccessor {

    public FeedBackDbHelp db = FeedBackDbHelp.getInstance(CommonUtil.application);
}
