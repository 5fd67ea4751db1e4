package kd.bamp.bastax.common.util;

import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

/**
 * 权限工具类
 */
public class PermissionUtils {

    /**
     * 当前用户在该权限项下有权限的组织
     *
     * @param appId 应用
     * @param entityNum 实体标识
     * @param permItemId 权限项
     * @return 有权限的组织
     */
    public static HasPermOrgResult getAllPermOrgs(String appId, String entityNum, String permItemId) {
        return PermissionServiceHelper.getAllPermOrgs(appId, entityNum, permItemId);
    }
}
