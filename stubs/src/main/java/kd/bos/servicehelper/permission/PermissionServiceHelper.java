// Stand-in for the host platform's permission service: no users and no sign-in, only what the
// current user may see, as set by the stand-in-only call.
package kd.bos.servicehelper.permission;

import kd.bos.permission.api.HasPermOrgResult;

public class PermissionServiceHelper {

    private static HasPermOrgResult permOrgs = new HasPermOrgResult(true, null);

    /** Stand-in only: sets the orgs that the current user may see under every permission item. */
    public static void setAllPermOrgs(HasPermOrgResult result) {
        permOrgs = result;
    }

    public static HasPermOrgResult getAllPermOrgs(String appId, String entityNum, String permItemId) {
        return permOrgs;
    }
}
