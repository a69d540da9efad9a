/*
 * Checked exception whose only state is the message passed to it.
 */
package com.galnera.mobile.common.network.company;

public class NoTokenException extends Exception {

    public NoTokenException(String message) {
        super(message);
    }
}
