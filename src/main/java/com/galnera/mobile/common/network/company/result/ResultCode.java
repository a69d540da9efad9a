/*
 * Maps numeric result codes to display text and pulls the code out of raw JSON.
 */
package com.galnera.mobile.common.network.company.result;

import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode {

    public static final int SUCCESS = 0x0000;

    /**
     * Double-brace initialisation fills an anonymous SparseArray subclass; only SUCCESS (0) has a
     * text, so every other code gets the empty default from the lookups below.
     */
    public static final SparseArray<String> RESULT_ARRAY = new SparseArray<String>() {
        {
            put(SUCCESS, "成功");
        }
    };


    public static String GetMessageByResult(int result) {
        return RESULT_ARRAY.get(result, "");
    }

    public static String GetShowMessageByResult(int result) {
        return RESULT_ARRAY.get(result, "");
    }

    /**
     * Returns -1 on any failure: text that is not a JSON object, a missing or non-integer
     * "result", or any other exception. -1 is also the code ShowErrorTool treats as token failure.
     */
    public static int getResult(String json) {
        int result = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getInt("result");
        } catch (JSONException e) {
            e.printStackTrace();
            result = -1;
        } catch (Exception e) {
        }
        return result;
    }
}
