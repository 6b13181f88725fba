/*
 * Hand-written AIDL of the key-map service, in the style of IAppStateCallback: a DESCRIPTOR, one
 * transaction code per method, a Stub that the service extends and a Proxy for a binder in another
 * process. The Proxy writes the arguments in order as parcel values (a callback as its binder) and
 * reads the result the same way; the Stub reads them back, calls the method and writes the result.
 * In the service's own process, asInterface returns the service itself and no parcel is made.
 */
package com.melsavio.gameassistant.czkeymap;

import android.graphics.PointF;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.gamepad.bean.GamePadInfo;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;

import java.util.ArrayList;
import java.util.List;

public interface IKeyMapService extends IInterface {
    List<KeyMappingInfo> getKeyMappingInfo(String packageName) throws RemoteException;

    KeyMapConfig getKeyMapConfig(String packageName) throws RemoteException;

    boolean existLocalKeyMapConfig() throws RemoteException;

    boolean clearAllLocalKeyMapConfig() throws RemoteException;

    boolean clearLocalKeyMapConfigs(String[] packageNames) throws RemoteException;

    void addKeyMapChangeCallback(KeyMapChangeCallback callback) throws RemoteException;

    void requestCloudKeyMapConfig(String[] packageNames, boolean useCache, boolean fromUser) throws RemoteException;

    void setKeyMapConfigs(List<KeyMapConfig> configs) throws RemoteException;

    void setKeyMapConfigsFromJson(String[] packageNames, String json, String json100) throws RemoteException;

    String getRunningApp() throws RemoteException;

    List<String> getDisableKeyMapSet() throws RemoteException;

    void setEnableKeyMapApp(String packageName, boolean enable) throws RemoteException;

    void showMouse(boolean show) throws RemoteException;

    void updateMousePosition(float dx, float dy) throws RemoteException;

    PointF getMousePosition() throws RemoteException;

    boolean isKeyMapEnabled(String packageName) throws RemoteException;

    void setKeyMapSwitchController(KeyMapSwitchController controller) throws RemoteException;

    void addGameAssistantModeChangeCallback(GameAssistantModeCallback callback) throws RemoteException;

    void removeGameAssistantModeChangeCallback(GameAssistantModeCallback callback) throws RemoteException;

    void setGameAssistantMode(int mode) throws RemoteException;

    int getGameAssistantMode() throws RemoteException;

    void onPackageOutsideLaunched(String packageName) throws RemoteException;

    void removeOutsidePackage(String packageName) throws RemoteException;

    void setPackageStateTimer(boolean enable) throws RemoteException;

    void showToast(int resId) throws RemoteException;

    void setFireMode(boolean auto) throws RemoteException;

    boolean isFireMode() throws RemoteException;

    void movePointerAnimationView(float cx, float cy) throws RemoteException;

    void updateAdConfig(int pos, String keys, boolean enabled) throws RemoteException;

    void showKeyMapView(boolean show) throws RemoteException;

    void showInitKeyMapView(boolean show) throws RemoteException;

    void registerPackageStateCallback(PackageStateCallback callback) throws RemoteException;

    void unregisterPackageStateCallback(PackageStateCallback callback) throws RemoteException;

    void notifyPackageStateChanged(String packageName, boolean showAll) throws RemoteException;

    void addGamePadConfigChangeCallback(GamePadConfigChangeCallback callback) throws RemoteException;

    List<GamePadInfo> getGamePadInfos() throws RemoteException;

    void saveGamePadInfo(GamePadInfo gamePadInfo) throws RemoteException;

    boolean isEnableKeymapping() throws RemoteException;

    void registerReportErrorCallback(ReportErrorCallback callback) throws RemoteException;

    String getCurrentRatio() throws RemoteException;

    String getDefaultRatio() throws RemoteException;

    void registerAppStateCallback(IAppStateCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IKeyMapService {
        private static final String DESCRIPTOR = "com.melsavio.gameassistant.czkeymap.IKeyMapService";

        static final int TRANSACTION_getKeyMappingInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getKeyMapConfig = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_existLocalKeyMapConfig = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_clearAllLocalKeyMapConfig = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_clearLocalKeyMapConfigs = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_addKeyMapChangeCallback = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_requestCloudKeyMapConfig = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setKeyMapConfigs = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setKeyMapConfigsFromJson = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getRunningApp = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getDisableKeyMapSet = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setEnableKeyMapApp = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_showMouse = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_updateMousePosition = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getMousePosition = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_isKeyMapEnabled = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_setKeyMapSwitchController = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_addGameAssistantModeChangeCallback = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_removeGameAssistantModeChangeCallback = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_setGameAssistantMode = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_getGameAssistantMode = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_onPackageOutsideLaunched = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_removeOutsidePackage = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_setPackageStateTimer = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_showToast = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_setFireMode = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_isFireMode = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_movePointerAnimationView = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_updateAdConfig = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_showKeyMapView = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_showInitKeyMapView = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_registerPackageStateCallback = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_unregisterPackageStateCallback = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_notifyPackageStateChanged = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_addGamePadConfigChangeCallback = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_getGamePadInfos = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_saveGamePadInfo = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_isEnableKeymapping = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_registerReportErrorCallback = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_getCurrentRatio = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_getDefaultRatio = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_registerAppStateCallback = IBinder.FIRST_CALL_TRANSACTION + 41;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IKeyMapService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IKeyMapService)
                return (IKeyMapService) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < IBinder.FIRST_CALL_TRANSACTION || code > TRANSACTION_registerAppStateCallback) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            List<Object> a = new ArrayList<>();
            while (data.dataAvail() > 0) {
                a.add(data.readValue(Stub.class.getClassLoader()));
            }
            Object result = null;
            switch (code) {
                case TRANSACTION_getKeyMappingInfo:
                    result = getKeyMappingInfo((String) a.get(0));
                    break;
                case TRANSACTION_getKeyMapConfig:
                    result = getKeyMapConfig((String) a.get(0));
                    break;
                case TRANSACTION_existLocalKeyMapConfig:
                    result = existLocalKeyMapConfig();
                    break;
                case TRANSACTION_clearAllLocalKeyMapConfig:
                    result = clearAllLocalKeyMapConfig();
                    break;
                case TRANSACTION_clearLocalKeyMapConfigs:
                    result = clearLocalKeyMapConfigs((String[]) a.get(0));
                    break;
                case TRANSACTION_addKeyMapChangeCallback:
                    addKeyMapChangeCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_requestCloudKeyMapConfig:
                    requestCloudKeyMapConfig((String[]) a.get(0), (Boolean) a.get(1), (Boolean) a.get(2));
                    break;
                case TRANSACTION_setKeyMapConfigs:
                    setKeyMapConfigs((List<KeyMapConfig>) a.get(0));
                    break;
                case TRANSACTION_setKeyMapConfigsFromJson:
                    setKeyMapConfigsFromJson((String[]) a.get(0), (String) a.get(1), (String) a.get(2));
                    break;
                case TRANSACTION_getRunningApp:
                    result = getRunningApp();
                    break;
                case TRANSACTION_getDisableKeyMapSet:
                    result = getDisableKeyMapSet();
                    break;
                case TRANSACTION_setEnableKeyMapApp:
                    setEnableKeyMapApp((String) a.get(0), (Boolean) a.get(1));
                    break;
                case TRANSACTION_showMouse:
                    showMouse((Boolean) a.get(0));
                    break;
                case TRANSACTION_updateMousePosition:
                    updateMousePosition((Float) a.get(0), (Float) a.get(1));
                    break;
                case TRANSACTION_getMousePosition:
                    result = getMousePosition();
                    break;
                case TRANSACTION_isKeyMapEnabled:
                    result = isKeyMapEnabled((String) a.get(0));
                    break;
                case TRANSACTION_setKeyMapSwitchController:
                    setKeyMapSwitchController(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_addGameAssistantModeChangeCallback:
                    addGameAssistantModeChangeCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_removeGameAssistantModeChangeCallback:
                    removeGameAssistantModeChangeCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_setGameAssistantMode:
                    setGameAssistantMode((Integer) a.get(0));
                    break;
                case TRANSACTION_getGameAssistantMode:
                    result = getGameAssistantMode();
                    break;
                case TRANSACTION_onPackageOutsideLaunched:
                    onPackageOutsideLaunched((String) a.get(0));
                    break;
                case TRANSACTION_removeOutsidePackage:
                    removeOutsidePackage((String) a.get(0));
                    break;
                case TRANSACTION_setPackageStateTimer:
                    setPackageStateTimer((Boolean) a.get(0));
                    break;
                case TRANSACTION_showToast:
                    showToast((Integer) a.get(0));
                    break;
                case TRANSACTION_setFireMode:
                    setFireMode((Boolean) a.get(0));
                    break;
                case TRANSACTION_isFireMode:
                    result = isFireMode();
                    break;
                case TRANSACTION_movePointerAnimationView:
                    movePointerAnimationView((Float) a.get(0), (Float) a.get(1));
                    break;
                case TRANSACTION_updateAdConfig:
                    updateAdConfig((Integer) a.get(0), (String) a.get(1), (Boolean) a.get(2));
                    break;
                case TRANSACTION_showKeyMapView:
                    showKeyMapView((Boolean) a.get(0));
                    break;
                case TRANSACTION_showInitKeyMapView:
                    showInitKeyMapView((Boolean) a.get(0));
                    break;
                case TRANSACTION_registerPackageStateCallback:
                    registerPackageStateCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_unregisterPackageStateCallback:
                    unregisterPackageStateCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_notifyPackageStateChanged:
                    notifyPackageStateChanged((String) a.get(0), (Boolean) a.get(1));
                    break;
                case TRANSACTION_addGamePadConfigChangeCallback:
                    addGamePadConfigChangeCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_getGamePadInfos:
                    result = getGamePadInfos();
                    break;
                case TRANSACTION_saveGamePadInfo:
                    saveGamePadInfo((GamePadInfo) a.get(0));
                    break;
                case TRANSACTION_isEnableKeymapping:
                    result = isEnableKeymapping();
                    break;
                case TRANSACTION_registerReportErrorCallback:
                    registerReportErrorCallback(new CallbackProxy((IBinder) a.get(0)));
                    break;
                case TRANSACTION_getCurrentRatio:
                    result = getCurrentRatio();
                    break;
                case TRANSACTION_getDefaultRatio:
                    result = getDefaultRatio();
                    break;
                case TRANSACTION_registerAppStateCallback:
                    registerAppStateCallback(IAppStateCallback.Stub.asInterface((IBinder) a.get(0)));
                    break;
            }
            reply.writeNoException();
            reply.writeValue(result);
            return true;
        }

        /** A callback of another process: only its binder travels, the interfaces have no methods. */
        private static class CallbackProxy implements KeyMapChangeCallback, KeyMapSwitchController, GameAssistantModeCallback, PackageStateCallback, GamePadConfigChangeCallback, ReportErrorCallback {
            private final IBinder remote;

            CallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        private static class Proxy implements IKeyMapService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            private Object call(int code, Object... args) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        _data.writeValue(arg instanceof IInterface ? ((IInterface) arg).asBinder() : arg);
                    }
                    remote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readValue(Proxy.class.getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<KeyMappingInfo> getKeyMappingInfo(String packageName) throws RemoteException {
                return (List<KeyMappingInfo>) call(TRANSACTION_getKeyMappingInfo, packageName);
            }

            @Override
            public KeyMapConfig getKeyMapConfig(String packageName) throws RemoteException {
                return (KeyMapConfig) call(TRANSACTION_getKeyMapConfig, packageName);
            }

            @Override
            public boolean existLocalKeyMapConfig() throws RemoteException {
                return (Boolean) call(TRANSACTION_existLocalKeyMapConfig);
            }

            @Override
            public boolean clearAllLocalKeyMapConfig() throws RemoteException {
                return (Boolean) call(TRANSACTION_clearAllLocalKeyMapConfig);
            }

            @Override
            public boolean clearLocalKeyMapConfigs(String[] packageNames) throws RemoteException {
                return (Boolean) call(TRANSACTION_clearLocalKeyMapConfigs, packageNames);
            }

            @Override
            public void addKeyMapChangeCallback(KeyMapChangeCallback callback) throws RemoteException {
                call(TRANSACTION_addKeyMapChangeCallback, callback);
            }

            @Override
            public void requestCloudKeyMapConfig(String[] packageNames, boolean useCache, boolean fromUser) throws RemoteException {
                call(TRANSACTION_requestCloudKeyMapConfig, packageNames, useCache, fromUser);
            }

            @Override
            public void setKeyMapConfigs(List<KeyMapConfig> configs) throws RemoteException {
                call(TRANSACTION_setKeyMapConfigs, configs);
            }

            @Override
            public void setKeyMapConfigsFromJson(String[] packageNames, String json, String json100) throws RemoteException {
                call(TRANSACTION_setKeyMapConfigsFromJson, packageNames, json, json100);
            }

            @Override
            public String getRunningApp() throws RemoteException {
                return (String) call(TRANSACTION_getRunningApp);
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<String> getDisableKeyMapSet() throws RemoteException {
                return (List<String>) call(TRANSACTION_getDisableKeyMapSet);
            }

            @Override
            public void setEnableKeyMapApp(String packageName, boolean enable) throws RemoteException {
                call(TRANSACTION_setEnableKeyMapApp, packageName, enable);
            }

            @Override
            public void showMouse(boolean show) throws RemoteException {
                call(TRANSACTION_showMouse, show);
            }

            @Override
            public void updateMousePosition(float dx, float dy) throws RemoteException {
                call(TRANSACTION_updateMousePosition, dx, dy);
            }

            @Override
            public PointF getMousePosition() throws RemoteException {
                return (PointF) call(TRANSACTION_getMousePosition);
            }

            @Override
            public boolean isKeyMapEnabled(String packageName) throws RemoteException {
                return (Boolean) call(TRANSACTION_isKeyMapEnabled, packageName);
            }

            @Override
            public void setKeyMapSwitchController(KeyMapSwitchController controller) throws RemoteException {
                call(TRANSACTION_setKeyMapSwitchController, controller);
            }

            @Override
            public void addGameAssistantModeChangeCallback(GameAssistantModeCallback callback) throws RemoteException {
                call(TRANSACTION_addGameAssistantModeChangeCallback, callback);
            }

            @Override
            public void removeGameAssistantModeChangeCallback(GameAssistantModeCallback callback) throws RemoteException {
                call(TRANSACTION_removeGameAssistantModeChangeCallback, callback);
            }

            @Override
            public void setGameAssistantMode(int mode) throws RemoteException {
                call(TRANSACTION_setGameAssistantMode, mode);
            }

            @Override
            public int getGameAssistantMode() throws RemoteException {
                return (Integer) call(TRANSACTION_getGameAssistantMode);
            }

            @Override
            public void onPackageOutsideLaunched(String packageName) throws RemoteException {
                call(TRANSACTION_onPackageOutsideLaunched, packageName);
            }

            @Override
            public void removeOutsidePackage(String packageName) throws RemoteException {
                call(TRANSACTION_removeOutsidePackage, packageName);
            }

            @Override
            public void setPackageStateTimer(boolean enable) throws RemoteException {
                call(TRANSACTION_setPackageStateTimer, enable);
            }

            @Override
            public void showToast(int resId) throws RemoteException {
                call(TRANSACTION_showToast, resId);
            }

            @Override
            public void setFireMode(boolean auto) throws RemoteException {
                call(TRANSACTION_setFireMode, auto);
            }

            @Override
            public boolean isFireMode() throws RemoteException {
                return (Boolean) call(TRANSACTION_isFireMode);
            }

            @Override
            public void movePointerAnimationView(float cx, float cy) throws RemoteException {
                call(TRANSACTION_movePointerAnimationView, cx, cy);
            }

            @Override
            public void updateAdConfig(int pos, String keys, boolean enabled) throws RemoteException {
                call(TRANSACTION_updateAdConfig, pos, keys, enabled);
            }

            @Override
            public void showKeyMapView(boolean show) throws RemoteException {
                call(TRANSACTION_showKeyMapView, show);
            }

            @Override
            public void showInitKeyMapView(boolean show) throws RemoteException {
                call(TRANSACTION_showInitKeyMapView, show);
            }

            @Override
            public void registerPackageStateCallback(PackageStateCallback callback) throws RemoteException {
                call(TRANSACTION_registerPackageStateCallback, callback);
            }

            @Override
            public void unregisterPackageStateCallback(PackageStateCallback callback) throws RemoteException {
                call(TRANSACTION_unregisterPackageStateCallback, callback);
            }

            @Override
            public void notifyPackageStateChanged(String packageName, boolean showAll) throws RemoteException {
                call(TRANSACTION_notifyPackageStateChanged, packageName, showAll);
            }

            @Override
            public void addGamePadConfigChangeCallback(GamePadConfigChangeCallback callback) throws RemoteException {
                call(TRANSACTION_addGamePadConfigChangeCallback, callback);
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<GamePadInfo> getGamePadInfos() throws RemoteException {
                return (List<GamePadInfo>) call(TRANSACTION_getGamePadInfos);
            }

            @Override
            public void saveGamePadInfo(GamePadInfo gamePadInfo) throws RemoteException {
                call(TRANSACTION_saveGamePadInfo, gamePadInfo);
            }

            @Override
            public boolean isEnableKeymapping() throws RemoteException {
                return (Boolean) call(TRANSACTION_isEnableKeymapping);
            }

            @Override
            public void registerReportErrorCallback(ReportErrorCallback callback) throws RemoteException {
                call(TRANSACTION_registerReportErrorCallback, callback);
            }

            @Override
            public String getCurrentRatio() throws RemoteException {
                return (String) call(TRANSACTION_getCurrentRatio);
            }

            @Override
            public String getDefaultRatio() throws RemoteException {
                return (String) call(TRANSACTION_getDefaultRatio);
            }

            @Override
            public void registerAppStateCallback(IAppStateCallback callback) throws RemoteException {
                call(TRANSACTION_registerAppStateCallback, callback);
            }
        }
    }
}
