/*
 * Declares an empty public class with no fields or methods.
 */
package com.mobile.colorful.woke.employer.entity;

public class test {
}
