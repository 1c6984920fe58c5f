package lib.module.app.card;

import com.brirenia.common.bean.MachineEnum;

import java.util.ArrayList;
import java.util.List;

import app.device.util.CommonUtils;

/**
 * The kinds of device whose cards the home shows, as MachineEnum ordinals (0 watch, 1 scale,
 * 2 jump rope).
 */
public class CardEnumProvider {

    public static List<Integer> getEnumList() {
        List<Integer> list = new ArrayList<>();
        for (MachineEnum machine : CommonUtils.getAvailableMachines()) {
            list.add(machine.ordinal());
        }
        return list;
    }
}
