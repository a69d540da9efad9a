/*
 * Checked exception that only carries a caller-supplied message.
 */
package com.galnera.mobile.common.network.company;

public class NoNetWorkException extends Exception {

    public NoNetWorkException(String message) {
        super(message);
    }
}
