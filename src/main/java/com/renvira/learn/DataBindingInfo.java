/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvira.learn;

public class DataBindingInfo {
}
