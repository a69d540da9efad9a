/*
 * Action strings naming network-failure and token-failure broadcasts.
 */
package com.galnera.mobile.common.network.company;

public class BroadcastActions {
    public static final String NETWORK_FAILURE = "network_failure";
    public static final String TOKEN_FAILURE = "token_failure";
}
