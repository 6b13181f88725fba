/*
 * The key-map service and its client (J24) in the started app: the key maps bundled with the app
 * reach the service at start, a host's key-map data given through KeymapDataManager is kept per
 * package and screen ratio (a package gets the config for the current ratio, or else the default
 * one), and a game window shown or hidden reaches the host's AppStatusCallback through the service.
 */
package com.melsavio.gameassistant.czkeymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;
import android.view.KeyEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gamebridge.ApiCenter;
import com.melsavio.gamebridge.GameBridgeStart;
import com.melsavio.gamebridge.api.AppStatusCallback;
import com.melsavio.gamebridge.api.KeymapDataManager;
import com.melsavio.gamebridge.proxy.ProxyConvertHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h360dp-mdpi")
public class KeymapManagerServiceTest {
    private final KeyMapManager keyMap = KeyMapManager.getInstance();
    private final KeymapDataManager keymapData = ApiCenter.getKeymapDataManager();

    @Before
    public void setUp() {
        GameBridgeStart.start();
        // The service outlives a test in this JVM: start it empty.
        keyMap.clearAllLocalKeyMapConfig2();
    }

    @Test
    public void keyMapsReachTheServiceAndAppEventsReachTheHost() throws InterruptedException {
        // The app loads its bundled key maps 800 ms after start, on a thread of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        for (int i = 0; i < 250 && keyMap.getKeyMapConfig2("com.example.game.racer") == null; i++) {
            Thread.sleep(20);
        }
        List<KeyMappingInfo> shooter = keyMap.getKeyMappingInfo2("com.example.game.shooter");
        assertEquals(KeyEvent.KEYCODE_SPACE, shooter.get(0).keyCode);
        assertEquals(0.92f, shooter.get(0).x, 0f);
        assertEquals(4, keyMap.getKeyMapConfig2("com.example.game.racer").layer(0).size());

        keymapData.setKeyMapConfigs(new String[]{"com.example.data.game"}, "[" + entry("com.example.data.game", "2.00", 0.4f) + "]", null);
        assertEquals(0.4f, keyMap.getKeyMappingInfo2("com.example.data.game").get(0).x, 0f);

        final List<String> events = new ArrayList<>();
        ApiCenter.getFrameworkManager().setAppStateCallback(new AppStatusCallback() {
            @Override
            public void onResume(String pkgName) {
                events.add("shown " + pkgName);
            }

            @Override
            public void onPause(String pkgName) {
                events.add("hidden " + pkgName);
            }
        });
        ProxyConvertHelper guest = new ProxyConvertHelper(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.example.data.game";
            }
        });
        guest.onStateChanged("onResume");
        assertEquals("shown com.example.data.game", events.get(0));
        guest.onStateChanged("onDestroy");
        assertEquals("hidden com.example.data.game", events.get(events.size() - 1));
    }

    @Test
    public void answersTheConfigForTheScreenRatioOrElseTheDefault() {
        String json = "[" + entry("com.example.ratio.both", "1.78", 0.1f) + "," + entry("com.example.ratio.both", "2.00", 0.2f)
                + "," + entry("com.example.ratio.default", "1.78", 0.3f) + "," + entry("com.example.ratio.other", "2.00", 0.4f) + "]";
        keymapData.setKeyMapConfigs(new String[]{"com.example.ratio.both", "com.example.ratio.default"}, json, null);

        assertEquals("2.00", keymapData.getCurrentRatio());
        assertEquals("1.78", keymapData.getDefaultRatio());
        assertEquals(0.2f, keyMap.getKeyMappingInfo2("com.example.ratio.both").get(0).x, 0f);
        assertEquals(0.3f, keyMap.getKeyMappingInfo2("com.example.ratio.default").get(0).x, 0f);
        assertNull(keyMap.getKeyMapConfig2("com.example.ratio.other"));
    }

    private static String entry(String pkg, String ratio, float x) {
        return "{\"pkgname\":\"" + pkg + "\",\"ratio\":\"" + ratio + "\",\"config\":{\"modeList\":[{\"keyList\":"
                + "[{\"keyCode\":62,\"direction\":0,\"x\":" + x + ",\"y\":0.5}]}]}}";
    }
}
