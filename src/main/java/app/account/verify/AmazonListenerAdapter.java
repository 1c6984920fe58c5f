/*
 * Wraps a notify card so AmazonResultCallback can cast back to it and attach the request result.
 */
package app.account.verify;

public class AmazonListenerAdapter implements AmazonState.AmazonListener {
    public final AmazonNotifyCard card;
    
    public AmazonListenerAdapter(AmazonNotifyCard card) {
        this.card = card;
    }
}
