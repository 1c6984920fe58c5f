/*
 * Base for notify cards. It holds the context, an inflater built from it and the visibility flags,
 * and cards start visible unless a subclass changes that.
 */
package app.home.notify.base;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class NotifyCardBase {
    public Context context;
    public LayoutInflater inflater;
    
    /**
     * 是否可见
     */
    public boolean visible = true;
    /**
     * 是否被关闭了
     */
    public boolean dismissed = false;
    
    public NotifyCardBase(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
}
