/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.talrera.bean;

public class EmptyPlaceholder {
}
