/*
 * Answers the "getMsgId" bridge action with a fresh numeric id sent as a string; every other
 * action returns false.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;

public class MsgIdPlugin extends ApiPlugin {

    private static short sequence = 0;

    private static int toUnsignedShort(short i) {
        return 65535 & i;
    }

    /**
     * Returns the next message id, built from the current time in seconds and a rolling 16-bit sequence.
     */
    public synchronized static long nextMsgId() {
        long now = System.currentTimeMillis() / 1000;
        // The top byte is fixed at 0x57 and the seconds fill the bits from 16 upward, so ids from
        // different seconds never collide.
        long id = 0x5700000000000000L;
        id |= now << 16;
        // The short sequence wraps from 32767 to -32768, and the mask keeps its sign from spilling
        // into the high bits: -1 becomes 0xFFFF instead of all ones.
        id |= toUnsignedShort(sequence++);
        return id;
    }

    public synchronized void replyMsgId(CallbackContext wvCallbackContext, String action) {
        PluginResult response = new PluginResult();
        long msgId = nextMsgId();
        response.addData("msgId", String.valueOf(msgId));
        // With no callback an id is still consumed but nothing is sent.
        if (wvCallbackContext != null) {
            wvCallbackContext.success(response);
        }
    }

    @Override
    public boolean execute(String action, String params, CallbackContext wvCallbackContext) {
        boolean success = false;
        if ("getMsgId".equals(action)) {
            replyMsgId(wvCallbackContext, params);
            success = true;
        }
        return success;
    }
}
