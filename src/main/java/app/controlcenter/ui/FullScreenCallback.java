/*
 * Declares an empty final subclass of j4.b_2 that adds no behavior.
 */
package app.controlcenter.ui;

public final class FullScreenCallback extends j4.b_2 {}
