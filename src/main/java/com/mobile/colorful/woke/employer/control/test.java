/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.mobile.colorful.woke.employer.control;

public class test {}
