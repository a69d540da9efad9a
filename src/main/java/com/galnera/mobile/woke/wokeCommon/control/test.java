/*
 * Declares an empty class with no fields or methods.
 */
package com.galnera.mobile.woke.wokeCommon.control;

public class test {

}
