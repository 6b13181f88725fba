/*
 * Forms a process-wide facade over the remote service registered under "keymap". getService looks
 * the binder up through ServiceManagerNative, caches the IKeyMapService proxy, and looks it up
 * again whenever the cached binder is missing or dead. Every public method forwards one call to
 * that proxy inside a try block. Any failure, including a failure to connect, is turned into a
 * default result: null, false or MODE_NONE for getters, and nothing for actions. Callers therefore
 * cannot tell a failed call from a real empty or negative answer.
 */
package com.melsavio.gameassistant.czkeymap;

import android.graphics.PointF;

import com.melsavio.gameassistant.convert.gamepad.bean.GamePadInfo;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;
import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.supreme.client.ipc.ServiceManagerNative;

import java.util.List;

public class KeyMapManager {

    /**
     * Created eagerly when the class loads, so every caller shares one cached service connection.
     */
    private static final KeyMapManager INSTANCE = new KeyMapManager();

    public static KeyMapManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fallback returned by getGameAssistantMode2 when the remote call fails, which makes a failure
     * look the same as the service reporting mode 0.
     */
    public static final int MODE_NONE = 0;
    public static final String SERVICE_NAME = "keymap";

    /**
     * Cached proxy, replaced by getService once its binder stops being alive.
     */
    private volatile IKeyMapService service;

    public IKeyMapService getService() {
        // Reconnects when nothing is cached or the cached binder has died. A mid-session service
        // restart is therefore picked up on the next call, without any explicit reset.
        if (service == null || !service.asBinder().isBinderAlive()) {
            synchronized (KeyMapManager.class) {
                if (service == null || !service.asBinder().isBinderAlive()) {
                    service = connectService();
                    // Every fresh binder is passed to linkBinderDied, once for each reconnect.
                    ServiceManagerNative.linkBinderDied(service.asBinder());
                }
            }
        }
        return service;
    }

    private IKeyMapService connectService() {
        return IKeyMapService.Stub.asInterface(ServiceManagerNative.getService(SERVICE_NAME));
    }

    /**
     * A null result means the call failed. It does not necessarily mean the package has no
     * mappings.
     */
    public List<KeyMappingInfo> getKeyMappingInfo2(String packageName) {
        try {
            return getService().getKeyMappingInfo(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public KeyMapConfig getKeyMapConfig2(String packageName) {
        try {
            return getService().getKeyMapConfig(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * False here covers both "no local config" and "the service could not be reached".
     */
    public boolean existLocalKeyMapConfig2() {
        try {
            return getService().existLocalKeyMapConfig();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean clearAllLocalKeyMapConfig2() {
        try {
            return getService().clearAllLocalKeyMapConfig();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean clearLocalKeyMapConfigs2(String[] packageNames) {
        try {
            return getService().clearLocalKeyMapConfigs(packageNames);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void addKeyMapChangeCallback2(KeyMapChangeCallback callback) {
        try {
            getService().addKeyMapChangeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing comes back to the caller, so any result of the cloud request can only arrive through
     * callbacks or later queries.
     */
    public void requestCloudKeyMapConfig2(String[] packageNames, boolean useCache, boolean fromUser) {
        try {
            getService().requestCloudKeyMapConfig(packageNames, useCache, fromUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKeyMapConfigs2(List<KeyMapConfig> configs) {
        try {
            getService().setKeyMapConfigs(configs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKeyMapConfigsFromJson2(String[] packageNames, String url, String path) {
        try {
            getService().setKeyMapConfigsFromJson(packageNames, url, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRunningApp2() {
        try {
            return getService().getRunningApp();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<String> getDisableKeyMapSet2() {
        try {
            return getService().getDisableKeyMapSet();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setEnableKeyMapApp2(String packageName, boolean enable) {
        try {
            getService().setEnableKeyMapApp(packageName, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMouse2(boolean show) {
        try {
            getService().showMouse(show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards relative deltas (dx, dy), not an absolute point; getMousePosition2 reads the
     * resulting position back.
     */
    public void updateMousePosition2(float dx, float dy) {
        try {
            getService().updateMousePosition(dx, dy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null covers only failure here, since the remote call itself returns the point.
     */
    public PointF getMousePosition2() {
        try {
            return getService().getMousePosition();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isKeyMapEnabled2(String packageName) {
        try {
            return getService().isKeyMapEnabled(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setKeyMapSwitchController2(KeyMapSwitchController controller) {
        try {
            getService().setKeyMapSwitchController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addGameAssistantModeChangeCallback2(GameAssistantModeCallback callback) {
        try {
            getService().addGameAssistantModeChangeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeGameAssistantModeChangeCallback2(GameAssistantModeCallback callback) {
        try {
            getService().removeGameAssistantModeChangeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGameAssistantMode2(int mode) {
        try {
            getService().setGameAssistantMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed call reports MODE_NONE (0), so 0 alone does not prove the service is in that mode.
     */
    public int getGameAssistantMode2() {
        try {
            return getService().getGameAssistantMode();
        } catch (Exception e) {
            e.printStackTrace();
            return MODE_NONE;
        }
    }

    /**
     * This method and the next three swallow exceptions without even printing a stack trace, so
     * failures leave no trace.
     */
    public void onPackageOutsideLaunched2(String packageName) {
        try {
            getService().onPackageOutsideLaunched(packageName);
        } catch (Exception e) {
        }
    }

    public void removeOutsidePackage2(String packageName) {
        try {
            getService().removeOutsidePackage(packageName);
        } catch (Exception e) {
        }
    }

    public void setPackageStateTimer2(boolean enable) {
        try {
            getService().setPackageStateTimer(enable);
        } catch (Exception e) {
        }
    }

    public void showToast2(final int resId) {
        try {
            getService().showToast(resId);
        } catch (Exception e) {
        }
    }

    public void setFireMode2(boolean auto) {
        try {
            getService().setFireMode(auto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFireMode2() {
        try {
            return getService().isFireMode();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void movePointerAnimationView2(float cx, float cy) {
        try {
            getService().movePointerAnimationView(cx, cy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAdConfig2(int pos, String keys, boolean enabled) {
        try {
            getService().updateAdConfig(pos, keys, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showKeyMapView2(boolean show) {
        try {
            getService().showKeyMapView(show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInitKeyMapView2(boolean show) {
        try {
            getService().showInitKeyMapView(show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerPackageStateCallback2(PackageStateCallback callback) {
        try {
            getService().registerPackageStateCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterPackageStateCallback2(PackageStateCallback callback) {
        try {
            getService().unregisterPackageStateCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyPackageStateChanged2(String packageName, boolean showAll) {
        try {
            getService().notifyPackageStateChanged(packageName, showAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addGamePadConfigChangeCallback2(GamePadConfigChangeCallback callback) {
        try {
            getService().addGamePadConfigChangeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fallback as the other getters, but the null return sits after the catch block instead
     * of inside it.
     */
    public List<GamePadInfo> getGamePadInfos2() {
        try {
            return getService().getGamePadInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveGamePadInfo2(GamePadInfo gamePadInfo) {
        try {
            getService().saveGamePadInfo(gamePadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is false both when key mapping is off and when the service call fails.
     */
    public boolean isEnableKeymapping2() {
        try {
            return getService().isEnableKeymapping();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void registerReportErrorCallback2(ReportErrorCallback callback) {
        try {
            getService().registerReportErrorCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null on failure. getDefaultRatio2 below follows the same rule.
     */
    public String getCurrentRatio2() {
        try {
            return getService().getCurrentRatio();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getDefaultRatio2() {
        try {
            return getService().getDefaultRatio();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The argument is an IAppStateCallback; a Stub subclass receives onResume and onPause through
     * its onTransact when the far side transacts on its binder.
     */
    public void registerAppStateCallback2(IAppStateCallback callback) {
        try {
            getService().registerAppStateCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
