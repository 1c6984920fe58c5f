/*
 * Orders heart-rate points by their hr value in ascending order, so that Collections.max picks the
 * highest reading; the constructor ignores its argument.
 */
package app.device.sync3;

import app.ble.model.SportData;

import java.util.Comparator;

public class HeartRateComparator implements Comparator {
  public HeartRateComparator(TrainingInserter inserter) {}

  @Override
  public int compare(Object o1, Object o2) {
    SportData.HeartRatePoint point1 = (SportData.HeartRatePoint) o1;
    SportData.HeartRatePoint point2 = (SportData.HeartRatePoint) o2;
    return point1.hr - point2.hr;
  }
}
