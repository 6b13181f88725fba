/*
 * Holds the app's shared constants: the firmware version, the BLE service and characteristic
 * UUIDs, bundle and preference keys, and default names and limits. Everything is a top-level value
 * on one object, so any layer can read it without creating an instance.
 */
package com.daltanor.controller.annabelle.data.common.constant

object Constant {

    /**
     * The four version parts, in order, from which FIRMWARE_VERSION is built.
     */
    val FIRMWARE_VERSION_BYTES = byteArrayOf(
        1, 1, 0, 4
    )

    val FIRMWARE_VERSION = "${FIRMWARE_VERSION_BYTES[0]}.${FIRMWARE_VERSION_BYTES[1]}.${FIRMWARE_VERSION_BYTES[2]}.${FIRMWARE_VERSION_BYTES[3]}"

    const val DB_BOX_STORE_NAME = "annabelleBoxStore"

    /**
     * The 16-bit UUID 0x1812 written in the Bluetooth base UUID form, which is the standard HID
     * service.
     */
    const val BLE_SERVICE_UUID = "00001812-0000-1000-8000-00805f9b34fb"
    const val BLE_CH_UUID = "52401523-f97c-7f90-0e7f-6c6f4e36db1c"
    const val BLE_CH_WRITE_UUID = "52401524-f97c-7f90-0e7f-6c6f4e36db1c"
    const val BLE_CH_READ_UUID = "52401525-f97c-7f90-0e7f-6c6f4e36db1c"
    const val BLE_SERVICE_ADS_UUID = "52401000-f97c-7f90-0e7f-6c6f4e36db1c"
    const val BLE_SERVICE_DFU_ADS_UUID = "0000FE59-0000-1000-8000-00805F9B34FB"

    /**
     * Each KEY_BLE_* string is simply the name of the UUID constant it goes with, so the two sets
     * must be renamed together.
     */
    const val KEY_BLE_SERVICE_UUID = "KEY_BLE_SERVICE_UUID"
    const val KEY_BLE_CH_UUID = "KEY_BLE_CH_UUID"
    const val KEY_BLE_CH_WRITE_UUID = "KEY_BLE_CH_WRITE_UUID"
    const val KEY_BLE_CH_READ_UUID = "KEY_BLE_CH_READ_UUID"
    const val KEY_BLE_SERVICE_ADS_UUID = "KEY_BLE_SERVICE_ADS_UUID"
    const val KEY_BLE_SERVICE_DFU_ADS_UUID = "KEY_BLE_SERVICE_DFU_ADS_UUID"

    /**
     * One second, in milliseconds.
     */
    const val BLE_COMMON_DELAY_MS = 1000L

    const val DEFAULT_PROFILE_NAME = "Default Profile"
    const val DEFAULT_PROFILE_PACKAGE_NAME = "com.onboard.default"
    const val CUSTOM_PROFILE_NAME = "Custom Profile"

    const val KEY_DATA = "key_data"
    const val KEY_DATA_1 = "keyData1"
    const val KEY_DATA_2 = "keyData2"
    /**
     * These keys are package-qualified strings, unlike the short keys around them.
     */
    const val KEY_RETROFIT = "com.daltanor.controller.annabelle.Retrofit"
    const val KEY_OK_HTTP = "com.daltanor.controller.annabelle.OkHttp"
    const val KEY_GSON = "com.daltanor.controller.annabelle.Gson"
    const val KEY_API_BASE_URL_PROFILE = "com.daltanor.controller.annabelle.apiBaseUrlProfile"
    const val KEY_ID = "KEY_ID"
    const val KEY_INDEX = "KEY_INDEX"
    const val KEY_RECEIVED_DATA = "receiveData"
    const val KEY_HOLD_CAPABLE = "key_hold_capable"

    const val DEVICE_NAME = "Razer Junglecat"
    const val DEVICE_ID = "annabelle_t1"
    const val DEVICE_TYPE = "2-Sided Controller"

    const val KEY_OVERLAY_MULTIPLE_PERM_WARNING = "overlayMultiplePermWarning"
    const val KEY_OVERLAY_ACCOUNT_BAN_WARNING = "overlayAccountBanWarning"

    const val OVERLAY_PLUGIN_PACKAGE_NAME = "com.daltanor.gamepad.plugin"

    const val KEY_APP_NAME = "appName"
    const val KEY_APP_PACKAGE_NAME = "appPackageName"
    const val KEY_CONTROLLER_SUPPORTED = "controllerSupported"
    const val KEY_IS_GAME_PUBG = "isGamePubG"
    const val KEY_USE_PUBG_CONFIG = "usePubGConfig"
    const val KEY_SHOW_LAUNCH_OPTION = "showLaunchOption"
    const val KEY_LAUNCH_MODE = "launchMode"

    const val KEY_FW_INSTALLED_DATE = "fwInstalledDate"
    const val KEY_LAST_PLAYED_GAME = "lastPlayedGame"

    const val KEY_STAND_ALONE = "standAlone"

    /**
     * A count of gigabytes, not bytes.
     */
    const val OVERLAY_MIN_GB_STORAGE = 3

    /**
     * A battery level used by default for firmware updates.
     */
    const val DEFAULT_FW_UPDATE_BATTERY_LEVEL = 30
}
