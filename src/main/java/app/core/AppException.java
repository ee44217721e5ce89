package app.core;

import app.annotations.contracts.m_2;

public final class AppException extends RuntimeException {
    public AppException(
            @m_2 String message
    ) {
        super(message);
    }

    /**
     * The int argument is ignored; only the message reaches the superclass.
     */
    public AppException(String message, int unused) {
        super(message);
    }
}
