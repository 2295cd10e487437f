/*
 * Checks that ScollText.gameIsInit, once UnityPlayerActivity has been set up, sends the game
 * exactly one UnitySendMessage, read back from UnityPlayer's static message list.
 */
package com.Melvalia;

import static org.junit.Assert.assertEquals;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScollTextTest {

    // Once the game is set up it is told to show the queued announcement.
    @Test
    public void gameInitShowsAnnouncement() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Clearing after setup drops whatever the activity's start sent, so the list holds only
        // what gameIsInit sends.
        UnityPlayer.messages.clear();
        ScollText.gameIsInit("");
        assertEquals(Arrays.asList("UICommunicator.showAnmt(你好1)"), UnityPlayer.messages);
    }
}
