/*
 * Signs a string from the bridge with HMAC-SHA1 keyed by the app secret held in the context holder
 * and returns the lowercase hex digest in the reply's data field. execute sends the sign action to
 * signAndReply, which extracts the data string and calls signString; signString calls hmacSha1,
 * which formats the MAC with toHex.
 */
package com.alibaba.sdk.android.feedback.xblink.media;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.config.ContextHolder;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.ApiPlugin;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.CallbackContext;
import com.alibaba.sdk.android.feedback.xblink.jsbridge.PluginResult;
import com.alibaba.sdk.android.feedback.xblink.log.TraceLogger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignPlugin extends ApiPlugin
{
    /**
     * Returns null for null or empty text and an empty string when no app secret is set; both text
     * and secret are encoded with the platform default charset.
     */
    public static String signString(String text)
    {
        if(!TextUtils.isEmpty(text))
        {
            TraceLogger.debug("WXEncriptionTool", (new StringBuilder("FeedbackAPI sign before:")).append(text).toString());
            String signature = "";
            if(TextUtils.isEmpty(ContextHolder.getAppSecret()))
            {
                TraceLogger.error("WXEncriptionTool", "FeedbackAPI appsecret is null");
            } else
            {
                signature = hmacSha1(text.getBytes(), ContextHolder.getAppSecret().getBytes());
            }
            TraceLogger.debug("WXEncriptionTool", (new StringBuilder("FeedbackAPI sign after:")).append(signature).toString());
            return signature;
        } else
        {
            return null;
        }
    }

    public static String toHex(byte bytes[])
    {
        StringBuilder stringbuilder = new StringBuilder();
        for(int i = 0; bytes != null && i < bytes.length; i++)
        {
            // Masking with 0xff turns a negative byte into 0 to 255, and a single digit gets a
            // leading zero; e.g. bytes 0x0A and -1 become "0a" and "ff".
            String s = Integer.toHexString(bytes[i] & 0xff);
            if(s.length() == 1)
                stringbuilder.append('0');
            stringbuilder.append(s);
        }

        return stringbuilder.toString().toLowerCase();
    }

    /**
     * Returns null if the HMAC-SHA1 algorithm is unavailable or init rejects the key.
     */
    public static String hmacSha1(byte data[], byte key[])
    {
        SecretKeySpec secretkeyspec = new SecretKeySpec(key, "HmacSHA1");
        try
        {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretkeyspec);
            return toHex(mac.doFinal(data));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    public void signAndReply(CallbackContext callbackcontext, String params)
    {
        PluginResult pluginresult = new PluginResult();
        try
        {
            pluginresult.addData("data", signString((new JSONObject(params)).getString("data")));
        }
        catch(JSONException jsonexception)
        {
            // Missing or unparsable params or data reply HY_PARAM_ERR and return, so success is
            // not also called.
            jsonexception.printStackTrace();
            pluginresult.setResult("HY_PARAM_ERR");
            callbackcontext.error(pluginresult);
            return;
        }
        callbackcontext.success(pluginresult);
    }

    @Override
    public boolean execute(String action, String params, CallbackContext callbackcontext)
    {
        if("sign".equals(action))
        {
            signAndReply(callbackcontext, params);
            return true;
        } else
        {
            return false;
        }
    }
}
