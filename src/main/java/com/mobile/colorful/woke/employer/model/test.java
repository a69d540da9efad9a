/*
 * Declares an empty public class with no fields or methods.
 */
package com.mobile.colorful.woke.employer.model;

public class test {
}
