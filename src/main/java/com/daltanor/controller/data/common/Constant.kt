/*
 * String names used as keys elsewhere in the app: the first group names storage and networking
 * components, the second per-app values such as package name, app name and several flags.
 */
package com.daltanor.controller.data.common

object Constant {

    const val DB_BOX_STORE_NAME = "appBoxStore"
    const val KEY_API_BASE_URL_DEFAULT_PROFILE = "appApiBaseUrlDefaultProfile"
    const val KEY_GSON = "appGson"
    const val KEY_OK_HTTP = "appOkHttp"
    const val KEY_RETROFIT = "appRetrofit"

    const val KEY_APP_PACKAGE_NAME = "appPackageName"
    const val KEY_APP_NAME = "appName"
    const val KEY_CONTROLLER_SUPPORTED = "controllerSupported"
    const val KEY_USE_PUBG_CONFIG = "usePubGConfig"
    const val KEY_IS_GAME_PUBG = "isGamePubG"
    const val KEY_SHOW_LAUNCH_OPTION = "showLaunchOption"
    const val KEY_RECEIVE_DATA = "receiveData"

}
