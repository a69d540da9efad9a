/*
 * Static wrappers that pass a zone and phone number to the SMS SDK, first to request a code, then
 * to submit one.
 */
package com.galnera.mobile.woke.wokeCommon.control;

import cn.smssdk.SMSSDK;

public class SmssControl {

    public static void sendSmms(String zone,String phone){
        SMSSDK.getVerificationCode(zone, phone);
    }

    public static  void verifitySmms(String zone,String phone,String ver_code){
        SMSSDK.submitVerificationCode(zone, phone, ver_code);
    }

}
