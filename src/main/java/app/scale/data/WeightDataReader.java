package app.scale.data;

import com.calrovia.ble.bean.WeightData_A3;

import java.util.ArrayList;
import java.util.List;

/**
 * The scale measurements received and not saved yet.
 */
public class WeightDataReader {

    public final List<WeightData_A3> records = new ArrayList<>();
}
