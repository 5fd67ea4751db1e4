// Stand-in for the host platform's class of the same name: a row's entry rows, in memory.
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.Arrays;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;

    /** Stand-in only: a collection holding the given entry rows. */
    public DynamicObjectCollection(DynamicObject... rows) {
        super(Arrays.asList(rows));
    }
}
