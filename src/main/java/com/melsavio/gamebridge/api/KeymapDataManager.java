package com.melsavio.gamebridge.api;

/**
 * 按键的数据
 */

public interface KeymapDataManager {


    /**
     * 数据写入
     * 1：包名   packages
     * 2：数据    fileData
     * 3：数据100    fileData100
     */
    void setKeyMapConfigs(String[] packages, String fileData, String fileData100);

    /**
     * 初始化拷贝配置文件
     */
    void copyKeyMapConfig();


    /**
     * 当前屏幕比例
     */
    String getCurrentRatio();

    /**
     * 默认屏幕比例
     */
    String getDefaultRatio();
}
