package com.vallelia.ble.protocol.model;

import java.util.ArrayList;
import java.util.List;

/** Band SDK data: menu list. */
public class MenuList {
    public List<Integer> items = new ArrayList<>();
}
