/*
 * A PairListener that ignores every call; its constructor argument is discarded.
 */
package app.settings.adapter;

import app.callback.PairListener;

public class NoOpListener implements PairListener {
  public NoOpListener(AlarmSlideListener listener) {
  }

  @Override
  public void accept(int index, String whiteMac) {
  }
}
