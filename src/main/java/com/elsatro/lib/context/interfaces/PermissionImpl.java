package com.elsatro.lib.context.interfaces;

import pub.devrel.easypermissions.AfterPermissionGranted;

import static com.elsatro.lib.constants.Constant.REQ_CODE_CAMERA;

public interface PermissionImpl {
    /**
     * Sử dụng cho việc cấp quyền
     *
     * @param perms
     */
    @AfterPermissionGranted(REQ_CODE_CAMERA)
    void permissions(String... perms);
}
