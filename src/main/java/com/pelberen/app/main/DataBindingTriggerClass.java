/*
 * An empty public class in the main package that declares no members.
 */
package com.pelberen.app.main;

public class DataBindingTriggerClass {
}
