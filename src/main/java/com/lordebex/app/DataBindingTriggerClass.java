/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.lordebex.app;

public class DataBindingTriggerClass {
}
