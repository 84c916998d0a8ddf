// Replacement of the LitePal library (org.litepal): its unchecked error.
package org.litepal.exceptions;

public class GlobalException extends RuntimeException {
    public GlobalException(String message) {
        super(message);
    }
}
