/*
 * Unchecked exception that carries an optional message; both constructors pass only the message to
 * RuntimeException.
 */
package app.core;

import org.jetbrains.annotations.Nullable;

public final class AppException extends RuntimeException {
    public AppException(
            @Nullable String message
    ) {
        super(message);
    }

    public AppException(String message, int unused) {
        super(message);
    }
}
