/*
 * Holds one card's details read from a JSON object, together with the package name, HceService and
 * ServiceConnection supplied by the caller, and exposes them through the CardModel getters plus
 * three extra accessors. The card type string is also turned into a type code by comparing it with
 * the four CardTypes names.
 */
package com.unionpay.mobile.android.hce;

import android.content.ServiceConnection;

import com.unionpay.mobile.android.hce.service.HceService;
import com.unionpay.mobile.android.model.CardModel;
import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

public final class CardInfo implements CardModel {

    private String cardNum;
    private String cardName;
    private String cardType;
    private String cardTypeCode;
    private String instNum;
    private String pkgName;
    private HceService service;
    private ServiceConnection connection;
	/**
	 * All fields are set once here and never changed afterwards, since the class has no setters.
	 */
	public CardInfo(JSONObject data, String pkg, HceService mHceService, ServiceConnection conn) {
        this.cardNum = JsonUtil.getString(data, "num");
        this.cardName = JsonUtil.getString(data, "name");
        this.cardType = JsonUtil.getString(data, "type");
        // Example: a "type" equal to CardTypes.SECOND_TYPE yields SECOND_TYPE_CODE; a value
        // matching none of the four names yields an empty string.
        String str = JsonUtil.getString(data, "type");
        this.cardTypeCode = ((CardTypes.FIRST_TYPE.equals(str)) ? CardTypes.FIRST_TYPE_CODE : ((CardTypes.SECOND_TYPE
                .equals(str)) ? CardTypes.SECOND_TYPE_CODE : ((CardTypes.THIRD_TYPE
                .equals(str)) ? CardTypes.THIRD_TYPE_CODE : ((CardTypes.FOURTH_TYPE
                .equals(str)) ? CardTypes.FOURTH_TYPE_CODE : ""))));
        this.instNum = JsonUtil.getString(data, "instNum");

        // The caller's service and connection references are stored as given, so getService() and
        // getConnection() return those same objects.
        this.pkgName = pkg;
        this.service = mHceService;
        this.connection = conn;
	}

    @Override
    public final String getCardNum() {
        return this.cardNum;
    }

    @Override
    public final String getCardName() {
        return this.cardName;
    }

    @Override
    public final String getCardTypeCode() {
        return this.cardTypeCode;
    }

    @Override
    public final String getCardType() {
        return this.cardType;
    }

    @Override
    public final String getInstNum() {
        return this.instNum;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final HceService getService() {
        return service;
    }

    public final ServiceConnection getConnection() {
        return connection;
    }
}
