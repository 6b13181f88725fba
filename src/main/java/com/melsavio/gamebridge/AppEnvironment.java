/*
 * Process-wide singleton that holds the Application and uses it for asset and resource work.
 * setApplication must run before the other instance methods, because label lookup, asset copying
 * and key map loading all read that field, and only getAppLabel checks it for null. copySigninFile
 * and loadKeyMapConfig each do their I/O on a new background thread and return at once. Key map
 * loading is guarded by a SharedPreferences flag. The flag is set only after a non-empty config
 * list has been handed to KeyMapManager, and once it is set, later calls return early.
 */
package com.melsavio.gamebridge;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;
import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gameassistant.utils.JsonUtils;
import com.melsavio.gamebridge.utils.KeyMapConfigBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AppEnvironment {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile AppEnvironment instance = null;
    /**
     * Null until setApplication runs; copySigninFile, copyAsset and loadKeyMapConfig dereference
     * it without a check.
     */
    private Application application = null;

    private AppEnvironment() {

    }

    /**
     * The first null test avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static AppEnvironment getInstance() {
        if (instance == null) {
            synchronized (AppEnvironment.class) {
                if (instance == null) {
                    instance = new AppEnvironment();
                }
            }
        }
        return instance;
    }


    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Static shortcut used by other classes; returns null before setApplication has run.
     */
    public static Application getApplication() {
        return getInstance().application;
    }

    /**
     * Resolves the label through labelRes; returns null when no Application is set or the string
     * lookup throws, for example when no string resource matches labelRes.
     */
    public String getAppLabel() {
        if (application == null) {
            return null;
        }
        try {
            int labelRes = application.getApplicationInfo().labelRes;
            return application.getResources().getString(labelRes);
        } catch (Exception e) {
            //Ignore
        }
        return null;
    }

    public void copySigninFile() {
        new Thread() {
            @Override
            public void run() {
                // Target is <dataDir>/signin; the mkdirs result is not checked, so a failure shows
                // up only as an exception logged inside copyAsset.
                File file = new File(application.getApplicationInfo().dataDir, "signin");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Copied on every call, overwriting any existing file of that name.
                copyAsset("gameassistant-signin.apt", new File(file, "gameassistant-signin.apt"));
            }
        }.start();
    }

    /**
     * Streams an asset into out in 8 KB chunks; errors are logged and not rethrown, so the caller
     * gets no success or failure result.
     */
    private void copyAsset(String src, File out) {
        InputStream in = null;
        FileOutputStream outStream = null;
        try {
            in = application.getAssets().open(src);
            outStream = new FileOutputStream(out);
            byte[] bytes = new byte[8192];
            int len;
            // read returns -1 at end of stream; only len bytes are written because the last read
            // may not fill the buffer.
            while ((len = in.read(bytes)) != -1) {
                outStream.write(bytes, 0, len);
            }
        } catch (Exception e) {
            Logger.error("XApp", "copy " + out.getAbsolutePath() + " error", e);
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input be closed.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException ignore) {
                    Logger.error("XApp", "copy " + out.getAbsolutePath() + " error", ignore);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                    Logger.error("XApp", "copy " + out.getAbsolutePath() + " error", ignore);
                }
            }
        }
    }

    public void loadKeyMapConfig() {
        // The read_config flag in the private APP_CONFIG preferences records that a key map list
        // has already been stored.
        final SharedPreferences sharedPreferences = application.getSharedPreferences("APP_CONFIG", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("read_config", false)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                InputStream in = null;
                InputStreamReader inputStreamReader = null;
                // Stays null if opening or parsing fails; the exception is only printed, and a
                // null list skips the whole apply step below.
                ArrayList<KeyMapConfigBean> bean = null;
                try {
                    in = application.getResources().getAssets().open("config_key_map.json");
                    inputStreamReader = new InputStreamReader(in, "utf-8");
                    bean = JsonUtils.fromJsonList(inputStreamReader, KeyMapConfigBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // An empty or failed parse leaves read_config unset, so the next call tries again.
                if (bean != null && bean.size() > 0) {
                    List<KeyMapConfig> keyMapConfigs = new ArrayList<>();
                    List<String> packageNames = new ArrayList<>();
                    // First pass keeps one config per package for the current ratio. Example:
                    // entries A@current, A@default, B@default give A from this pass and B from the
                    // second; A@default is skipped because A is already in packageNames.
                    String currentRatio = KeyMapManager.getInstance().getCurrentRatio2();
                    for (int i = 0; i < bean.size(); i++) {
                        KeyMapConfigBean configBean = bean.get(i);
                        // If a package has several entries with the same ratio, only the first in
                        // file order is kept.
                        if (!packageNames.contains(configBean.pkgname) && TextUtils.equals(configBean.ratio, currentRatio)) {
                            packageNames.add(configBean.pkgname);
                            keyMapConfigs.add(configBean.config);
                        }
                    }
                    // Second pass fills in only packages that had no current-ratio entry; packages
                    // with neither ratio get no config.
                    String defaultRatio = KeyMapManager.getInstance().getDefaultRatio2();
                    for (KeyMapConfigBean configBean : bean) {
                        if (!packageNames.contains(configBean.pkgname) && TextUtils.equals(configBean.ratio, defaultRatio)) {
                            packageNames.add(configBean.pkgname);
                            keyMapConfigs.add(configBean.config);
                        }
                    }
                    // The list holds current-ratio configs first, then default-ratio fallbacks.
                    KeyMapManager.getInstance().setKeyMapConfigs2(keyMapConfigs);
                    // Written only after the configs are handed over; apply commits to disk
                    // asynchronously.
                    sharedPreferences.edit().putBoolean("read_config", true).apply();
                }
            }
        }.start();
    }

    public static SharedPreferences getPrefs() {
        return null;
    }
}
