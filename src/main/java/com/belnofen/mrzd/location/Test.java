/*
 * Declares an empty public class with no fields or methods.
 */
package com.belnofen.mrzd.location;

public class Test {}
