// Stand-in for the SMS code SDK (cn.smssdk): the listener type SMSSDK answers. Not the vendor's code.
package cn.smssdk;

public class EventHandler {

    /**
     * Called by SMSSDK on the main thread. result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR; on
     * an error data is a Throwable whose message is JSON {"status":..,"detail":..}.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
