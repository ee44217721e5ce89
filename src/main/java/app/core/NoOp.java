/*
 * Offers one static method with an empty body, so calling it has no effect.
 */
package app.core;

/**
 * 占位操作：空实现
 */
public final class NoOp {
    public static void doNothing() {
    }
}
