/*
 * Declares an empty public class with no fields or methods.
 */
package com.talrera.module.common;

public class EmptyPlaceholder {
}
