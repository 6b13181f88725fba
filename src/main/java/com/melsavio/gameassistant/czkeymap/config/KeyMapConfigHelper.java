/*
 * The local key-map file: the key-map service keeps its configs there, in the form of the bundled
 * config_key_map.json (a list of package, ratio and config). copyKeyMapConfig starts the local file
 * from the bundled one when none exists yet.
 */
package com.melsavio.gameassistant.czkeymap.config;

import com.google.gson.Gson;
import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.czkeymap.AppEnv;
import com.melsavio.gameassistant.utils.JsonUtils;
import com.melsavio.gamebridge.utils.KeyMapConfigBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

public class KeyMapConfigHelper {
    public static final String CONFIG_FILE = "config_key_map.json";
    private static final String TAG = "KeyMapConfigHelper";

    public static void copyKeyMapConfig() {
        File local = localFile();
        if (local.exists()) {
            return;
        }
        try (InputStream in = AppEnv.getApplication().getAssets().open(CONFIG_FILE);
             FileOutputStream out = new FileOutputStream(local)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.error(TAG, "copy " + CONFIG_FILE + " error", e);
            local.delete();
        }
    }

    public static List<KeyMapConfigBean> readLocal() {
        File local = localFile();
        if (!local.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(local), "utf-8")) {
            return JsonUtils.fromJsonList(reader, KeyMapConfigBean.class);
        } catch (Exception e) {
            Logger.error(TAG, "read " + local + " error", e);
            return null;
        }
    }

    public static boolean writeLocal(List<KeyMapConfigBean> entries) {
        File local = localFile();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(local), "utf-8")) {
            new Gson().toJson(entries, writer);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "write " + local + " error", e);
            return false;
        }
    }

    private static File localFile() {
        return new File(AppEnv.getApplication().getFilesDir(), CONFIG_FILE);
    }
}
