/*
 * Empty class with no members; its annotation silences unused-declaration and deprecation
 * warnings.
 */
package com.example.volumebooster;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class DataBindingTriggerClass {
}
