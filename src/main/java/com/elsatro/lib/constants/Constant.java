package com.elsatro.lib.constants;

public final class Constant {

    /**
     * khi data nhận được bằng null
     */
    public static final String NO_DATA = "noData";
    /**
     * khi không có internet
     */
    public static final String NO_INTERNET = "noInternet";

    /**
     * khi nhận được dữ liệu thành công
     */
    public static final String SUCCESS = "success";

    /**
     * khi user không cấp quyền
     */
    public static final int REQ_CODE_CAMERA = 123;

    //BROADCAST
    public static final String BROADCAST_PACKAGE = "broadcast_package";
    public static final String CLASS_NAME = "className";
}
