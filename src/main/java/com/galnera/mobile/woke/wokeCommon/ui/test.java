/*
 * Declares an empty public class with no fields or methods.
 */
package com.galnera.mobile.woke.wokeCommon.ui;

public class test {
}
