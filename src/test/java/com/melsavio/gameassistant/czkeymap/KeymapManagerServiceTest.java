/*
 * The key-map service as the app reaches it, through KeyMapManager after the main-process set-up:
 * configs are kept per package and screen ratio, a package gets the config for the current ratio
 * or else the default one, and the key maps bundled with the app reach the service.
 */
package com.melsavio.gameassistant.czkeymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;
import com.melsavio.gamebridge.AppEnvironment;
import com.melsavio.gamebridge.GameBridgeStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h360dp-mdpi")
public class KeymapManagerServiceTest {
    private final KeyMapManager keyMap = KeyMapManager.getInstance();

    @Before
    public void setUp() {
        GameBridgeStart.start();
    }

    @Test
    public void answersTheConfigForTheScreenRatioOrElseTheDefault() {
        String json = "[" + entry("com.example.ratio.both", "1.78", 0.1f) + "," + entry("com.example.ratio.both", "2.00", 0.2f)
                + "," + entry("com.example.ratio.default", "1.78", 0.3f) + "," + entry("com.example.ratio.other", "2.00", 0.4f) + "]";
        keyMap.setKeyMapConfigsFromJson2(new String[]{"com.example.ratio.both", "com.example.ratio.default"}, json, null);

        assertEquals("2.00", keyMap.getCurrentRatio2());
        assertEquals("1.78", keyMap.getDefaultRatio2());
        assertEquals(0.2f, keyMap.getKeyMappingInfo2("com.example.ratio.both").get(0).x, 0f);
        assertEquals(0.3f, keyMap.getKeyMappingInfo2("com.example.ratio.default").get(0).x, 0f);
        assertNull(keyMap.getKeyMapConfig2("com.example.ratio.other"));
    }

    @Test
    public void bundledKeyMapsReachTheService() throws InterruptedException {
        AppEnvironment.getInstance().loadKeyMapConfig();
        long end = System.currentTimeMillis() + 5000;
        while (keyMap.getKeyMapConfig2("com.example.game.racer") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        List<KeyMappingInfo> shooter = keyMap.getKeyMappingInfo2("com.example.game.shooter");
        assertEquals(KeyEvent.KEYCODE_SPACE, shooter.get(0).keyCode);
        assertEquals(0.92f, shooter.get(0).x, 0f);
        KeyMapConfig racer = keyMap.getKeyMapConfig2("com.example.game.racer");
        assertNotNull(racer);
        assertEquals(4, racer.layer(0).size());
    }

    private static String entry(String pkg, String ratio, float x) {
        return "{\"pkgname\":\"" + pkg + "\",\"ratio\":\"" + ratio + "\",\"config\":{\"modeList\":[{\"keyList\":"
                + "[{\"keyCode\":62,\"direction\":0,\"x\":" + x + ",\"y\":0.5}]}]}}";
    }
}
