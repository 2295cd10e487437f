/*
 * Checks that VirtualAVRTool.Init sends the game one AVRInit message listing all 24 name:key
 * pairs, taken from the static ePackName and ePackKey maps.
 */
package com.Melvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirtualAVRToolTest {

    // Every pack name reaches the game paired with its key, pairs joined by '|'.
    @Test
    public void initSendsEveryPackWithItsKey() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayer.messages.clear();
        VirtualAVRTool.Init();
        String m = UnityPlayer.messages.get(0);
        String prefix = "UICommunicator.AVRInit(";
        // Checking the prefix and that the message does not end in "|)" rules out an empty last
        // pair before the split.
        assertTrue(m.startsWith(prefix) && !m.endsWith("|)"));
        Set<String> expected = new HashSet<String>();
        // The maps are keyed by the strings "1" to "24". Comparing sets ignores the order in which
        // Init emits the pairs.
        for (int i = 1; i <= 24; i++) {
            expected.add(VirtualAVRTool.ePackName.get("" + i) + ":" + VirtualAVRTool.ePackKey.get("" + i));
        }
        // Strips the prefix and the closing ')' and then splits on a literal '|', which has to be
        // escaped in the regex.
        String[] pairs = m.substring(prefix.length(), m.length() - 1).split("\\|");
        assertEquals(24, pairs.length);
        assertEquals(expected, new HashSet<String>(Arrays.asList(pairs)));
    }
}
