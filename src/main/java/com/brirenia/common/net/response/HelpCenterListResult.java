/*
 * Wraps an array of WeightAddResult items, each a wid string paired with a ServerIdResult id.
 */
package com.brirenia.common.net.response;

import java.util.Arrays;

public class HelpCenterListResult {

    public WeightAddResult[] data;


    @Override
    public String toString() {
        return "{" + "\"data\":" + Arrays.toString(data) +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * HelpCenterListResult; its toString nests the id object's own output.
     */
    public class WeightAddResult {

        public ServerIdResult _id;
        public String wid;

        @Override
        public String toString() {
            return "{" + "\"wid\":\"" + wid +
                    "\",\"_id\":" + _id +
                    '}';
        }
    }


}
