// Stand-in for the SMS verification SDK's event callback (cn.smssdk, a sign-in service that can't be had here).
package cn.smssdk;

/**
 * Receives the SDK's answers: event 2 = a code was sent, 3 = a code was checked; result -1 = done,
 * anything else = failed (data is then a Throwable).
 */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
