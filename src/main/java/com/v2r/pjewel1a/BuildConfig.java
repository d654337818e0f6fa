package com.v2r.pjewel1a;

/**
 * 构建配置类
 * Build configuration class
 */
public final class BuildConfig {
    /**
     * 是否为调试版本
     * Whether this is a debug build
     */
    public static final boolean DEBUG = false;
    
    /**
     * 应用程序ID
     * Application ID
     */
    public static final String APPLICATION_ID = "com.v2r.pjewel1a";
    
    /**
     * 构建类型
     * Build type
     */
    public static final String BUILD_TYPE = "release";
    
    /**
     * 版本代码
     * Version code
     */
    public static final int VERSION_CODE = 87;
    
    /**
     * 版本名称
     * Version name
     */
    public static final String VERSION_NAME = "3.3.0";
}
