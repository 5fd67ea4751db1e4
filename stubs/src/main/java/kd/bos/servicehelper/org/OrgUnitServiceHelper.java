// Stand-in for the host platform's class of the same name: org views held in memory.
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgUnitServiceHelper {

    private static final Map<String, List<Long>> ORGS_OF_VIEW = new HashMap<>();

    /** Stand-in only: sets the org ids of an org view ("40" is the tax org view). */
    public static void setOrgsOfView(String viewNumber, List<Long> orgIds) {
        ORGS_OF_VIEW.put(viewNumber, orgIds);
    }

    public static List<Long> getAllOrgByViewNumber(String viewNumber, boolean includeDisabled) {
        return new ArrayList<>(ORGS_OF_VIEW.getOrDefault(viewNumber, new ArrayList<>()));
    }
}
