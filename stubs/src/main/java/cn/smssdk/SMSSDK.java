// Stand-in for the SMS code SDK (cn.smssdk). Not the vendor's code; no SMS is sent.
// getVerificationCode "sends" a code: the value of the system property stub.sms.code when set,
// otherwise 4 random digits; it is logged (tag SMSSDK: "code for +<zone> <phone>: <code>") and can be
// read in-process with getIssuedCode(zone, phone) (what a stand-in server calls to verify the code a
// client sends it). submitVerificationCode checks a code against the last one issued for that phone.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String zone, String phone) {
        String code = System.getProperty("stub.sms.code");
        if (code == null || code.length() == 0) {
            code = String.format("%04d", new Random().nextInt(10000));
        }
        synchronized (SMSSDK.class) {
            codes.put(zone + " " + phone, code);
        }
        Log.i("SMSSDK", "code for +" + zone + " " + phone + ": " + code);
        answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
    }

    public static void submitVerificationCode(String zone, String phone, String code) {
        if (code != null && code.equals(getIssuedCode(zone, phone))) {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("country", zone);
            data.put("phone", phone);
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            Map<String, Object> error = new HashMap<String, Object>();
            error.put("status", 468);
            error.put("detail", "验证码错误");
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(new JSONObject(error).toString()));
        }
    }

    /** The last code issued for this phone, or null. */
    public static synchronized String getIssuedCode(String zone, String phone) {
        return codes.get(zone + " " + phone);
    }

    private static void answer(final int event, final int result, final Object data) {
        final List<EventHandler> targets;
        synchronized (SMSSDK.class) {
            targets = new ArrayList<EventHandler>(handlers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
