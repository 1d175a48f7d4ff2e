/*
 * Checked exception that carries an integer code along with the message and optional cause; there
 * are five constructors covering the combinations of these.
 */
package app.exception;

public class ApiException extends Exception {
    /**
     * Public and mutable; the three constructors that take no code argument set it to -1.
     */
    public int code;
    public ApiException(String detailMessage) {
        super(detailMessage);
        this.code = -1;
    }
    public ApiException(String detailMessage,int code) {
        super(detailMessage);
        this.code = code;
    }
    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.code = -1;
    }
    public ApiException(String detailMessage, Throwable throwable,int code) {
        super(detailMessage, throwable);
        this.code = code;
    }
    public ApiException(Throwable throwable) {
        super(throwable);
        this.code = -1;
    }
}
