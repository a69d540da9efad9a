/*
 * Declares an empty public class with no fields or methods.
 */
package com.galnera.mobile.common;

public class Common
{
}
