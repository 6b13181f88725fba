/*
 * The key-map service, registered with the engine as "keymap" and reached through KeyMapManager.
 * It keeps the key-map configs per package and screen ratio (the long side over the short one, two
 * decimals, as in config_key_map.json) and answers a package's config for the current ratio, or
 * the default ratio when it has none for the current one. The configs are kept in the local file
 * of KeyMapConfigHelper, so they outlive the process. It also keeps the apps with key mapping
 * switched off, the running app, the fire and game-assistant modes, the gamepad infos and the
 * callbacks it is given; it tells the app-state callbacks when a guest app is shown or hidden,
 * drives the virtual mouse cursor and shows toasts by resource id.
 */
package com.melsavio.gameassistant.czkeymap;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.gamepad.bean.GamePadInfo;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;
import com.melsavio.gameassistant.czkeymap.config.KeyMapConfigHelper;
import com.melsavio.gameassistant.utils.JsonUtils;
import com.melsavio.gamebridge.utils.KeyMapConfigBean;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class KeymapManagerService extends IKeyMapService.Stub {
    public static final String DEFAULT_RATIO = "1.78";

    private static KeymapManagerService instance;

    private final Map<String, Map<String, KeyMapConfig>> configs = new LinkedHashMap<>();
    private final Set<String> disabledApps = new LinkedHashSet<>();
    private final List<IAppStateCallback> appStateCallbacks = new ArrayList<>();
    private final List<Object> callbacks = new ArrayList<>();
    private final List<GamePadInfo> gamePadInfos = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private KeyMapSwitchController switchController;
    private VirtualMouseController mouse;
    private String runningApp;
    private int gameAssistantMode = KeyMapManager.MODE_NONE;
    private boolean fireMode;

    private KeymapManagerService() {
    }

    public static synchronized void systemReady() {
        if (instance == null) {
            instance = new KeymapManagerService();
        }
    }

    public static synchronized IBinder get() {
        systemReady();
        return instance;
    }

    /** Once registered, the service takes up the configs kept in the local file. */
    public static void keymapManagerServiceReady() {
        synchronized (instance) {
            instance.putAll(KeyMapConfigHelper.readLocal(), null);
        }
    }

    @Override
    public synchronized List<KeyMappingInfo> getKeyMappingInfo(String packageName) {
        KeyMapConfig config = getKeyMapConfig(packageName);
        return config == null ? null : config.layer(0);
    }

    @Override
    public synchronized KeyMapConfig getKeyMapConfig(String packageName) {
        Map<String, KeyMapConfig> byRatio = configs.get(packageName);
        if (byRatio == null) {
            return null;
        }
        KeyMapConfig config = byRatio.get(getCurrentRatio());
        return config != null ? config : byRatio.get(getDefaultRatio());
    }

    @Override
    public synchronized boolean existLocalKeyMapConfig() {
        return !configs.isEmpty();
    }

    @Override
    public synchronized boolean clearAllLocalKeyMapConfig() {
        configs.clear();
        return save();
    }

    @Override
    public synchronized boolean clearLocalKeyMapConfigs(String[] packageNames) {
        configs.keySet().removeAll(Arrays.asList(packageNames));
        return save();
    }

    @Override
    public synchronized void addKeyMapChangeCallback(KeyMapChangeCallback callback) {
        callbacks.add(callback);
    }

    /** There is no cloud source of key maps: the configs held here answer every request. */
    @Override
    public void requestCloudKeyMapConfig(String[] packageNames, boolean useCache, boolean fromUser) {
    }

    /** The configs were chosen for this screen, so they are kept under the current ratio. */
    @Override
    public synchronized void setKeyMapConfigs(List<KeyMapConfig> list) {
        String ratio = getCurrentRatio();
        for (KeyMapConfig config : list) {
            put(config.packageName, ratio, config);
        }
        save();
    }

    /** Both strings are key-map files in the form of config_key_map.json; listed packages are taken. */
    @Override
    public synchronized void setKeyMapConfigsFromJson(String[] packageNames, String json, String json100) {
        for (String text : new String[]{json, json100}) {
            if (!TextUtils.isEmpty(text)) {
                putAll(JsonUtils.fromJsonList(new StringReader(text), KeyMapConfigBean.class), Arrays.asList(packageNames));
            }
        }
        save();
    }

    @Override
    public synchronized String getRunningApp() {
        return runningApp;
    }

    @Override
    public synchronized List<String> getDisableKeyMapSet() {
        return new ArrayList<>(disabledApps);
    }

    @Override
    public synchronized void setEnableKeyMapApp(String packageName, boolean enable) {
        if (enable) {
            disabledApps.remove(packageName);
        } else {
            disabledApps.add(packageName);
        }
    }

    @Override
    public void showMouse(boolean show) {
        mouse().setVisible(show);
    }

    @Override
    public void updateMousePosition(float dx, float dy) {
        mouse().moveBy(dx, dy);
    }

    @Override
    public PointF getMousePosition() {
        return mouse().getPosition();
    }

    @Override
    public synchronized boolean isKeyMapEnabled(String packageName) {
        return !disabledApps.contains(packageName);
    }

    @Override
    public synchronized void setKeyMapSwitchController(KeyMapSwitchController controller) {
        switchController = controller;
    }

    @Override
    public synchronized void addGameAssistantModeChangeCallback(GameAssistantModeCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeGameAssistantModeChangeCallback(GameAssistantModeCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public synchronized void setGameAssistantMode(int mode) {
        gameAssistantMode = mode;
    }

    @Override
    public synchronized int getGameAssistantMode() {
        return gameAssistantMode;
    }

    @Override
    public synchronized void onPackageOutsideLaunched(String packageName) {
        runningApp = packageName;
    }

    @Override
    public synchronized void removeOutsidePackage(String packageName) {
        if (TextUtils.equals(runningApp, packageName)) {
            runningApp = null;
        }
    }

    /** Outside apps are known only by their launch and removal here, so no timer polls them. */
    @Override
    public void setPackageStateTimer(boolean enable) {
    }

    @Override
    public void showToast(final int resId) {
        final Application application = AppEnv.getApplication();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public synchronized void setFireMode(boolean auto) {
        fireMode = auto;
    }

    @Override
    public synchronized boolean isFireMode() {
        return fireMode;
    }

    /** Moves the cursor to the given point. */
    @Override
    public void movePointerAnimationView(float cx, float cy) {
        PointF at = mouse().getPosition();
        if (at != null) {
            mouse().moveBy(cx - at.x, cy - at.y);
        }
    }

    @Override
    public void updateAdConfig(int pos, String keys, boolean enabled) {
        AppEnv.getApplication().getSharedPreferences(AppEnv.AD_CONFIG, Context.MODE_PRIVATE).edit()
                .putString("keys_" + pos, keys).putBoolean("enabled_" + pos, enabled).apply();
    }

    /** The app builds no key-map editor (KeyMapEditor has no implementation), so there is no view. */
    @Override
    public void showKeyMapView(boolean show) {
    }

    @Override
    public void showInitKeyMapView(boolean show) {
    }

    @Override
    public synchronized void registerPackageStateCallback(PackageStateCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void unregisterPackageStateCallback(PackageStateCallback callback) {
        callbacks.remove(callback);
    }

    /** A guest app was shown (showAll) or hidden: the app-state callbacks hear onResume or onPause. */
    @Override
    public void notifyPackageStateChanged(String packageName, boolean showAll) {
        List<IAppStateCallback> targets;
        synchronized (this) {
            if (showAll) {
                runningApp = packageName;
            } else if (TextUtils.equals(runningApp, packageName)) {
                runningApp = null;
            }
            targets = new ArrayList<>(appStateCallbacks);
        }
        for (IAppStateCallback callback : targets) {
            try {
                if (showAll) {
                    callback.onResume(packageName);
                } else {
                    callback.onPause(packageName);
                }
            } catch (RemoteException e) {
                synchronized (this) {
                    appStateCallbacks.remove(callback);
                }
            }
        }
    }

    @Override
    public synchronized void addGamePadConfigChangeCallback(GamePadConfigChangeCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized List<GamePadInfo> getGamePadInfos() {
        return new ArrayList<>(gamePadInfos);
    }

    @Override
    public synchronized void saveGamePadInfo(GamePadInfo gamePadInfo) {
        gamePadInfos.add(gamePadInfo);
    }

    @Override
    public boolean isEnableKeymapping() {
        return AppEnv.isEnabled();
    }

    @Override
    public synchronized void registerReportErrorCallback(ReportErrorCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public String getCurrentRatio() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) AppEnv.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(metrics);
        float ratio = (float) Math.max(metrics.widthPixels, metrics.heightPixels)
                / Math.min(metrics.widthPixels, metrics.heightPixels);
        return String.format(Locale.US, "%.2f", ratio);
    }

    @Override
    public String getDefaultRatio() {
        return DEFAULT_RATIO;
    }

    @Override
    public synchronized void registerAppStateCallback(IAppStateCallback callback) {
        appStateCallbacks.add(callback);
    }

    private synchronized VirtualMouseController mouse() {
        if (mouse == null) {
            Application application = AppEnv.getApplication();
            mouse = new VirtualMouseController(application, (WindowManager) application.getSystemService(Context.WINDOW_SERVICE));
        }
        return mouse;
    }

    private void put(String packageName, String ratio, KeyMapConfig config) {
        if (config.packageName == null) {
            config.packageName = packageName;
        }
        Map<String, KeyMapConfig> byRatio = configs.get(packageName);
        if (byRatio == null) {
            byRatio = new LinkedHashMap<>();
            configs.put(packageName, byRatio);
        }
        byRatio.put(ratio, config);
    }

    /** Takes the entries of a key-map file, those of the given packages only when packages is set. */
    private void putAll(List<KeyMapConfigBean> entries, List<String> packages) {
        if (entries == null) {
            return;
        }
        for (KeyMapConfigBean entry : entries) {
            if (entry.config != null && (packages == null || packages.contains(entry.pkgname))) {
                put(entry.pkgname, entry.ratio, entry.config);
            }
        }
    }

    private boolean save() {
        List<KeyMapConfigBean> entries = new ArrayList<>();
        for (Map.Entry<String, Map<String, KeyMapConfig>> byPackage : configs.entrySet()) {
            for (Map.Entry<String, KeyMapConfig> byRatio : byPackage.getValue().entrySet()) {
                KeyMapConfigBean entry = new KeyMapConfigBean();
                entry.pkgname = byPackage.getKey();
                entry.ratio = byRatio.getKey();
                entry.config = byRatio.getValue();
                entries.add(entry);
            }
        }
        return KeyMapConfigHelper.writeLocal(entries);
    }
}
