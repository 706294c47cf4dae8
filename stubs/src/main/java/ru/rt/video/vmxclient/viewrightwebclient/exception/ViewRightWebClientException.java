package ru.rt.video.vmxclient.viewrightwebclient.exception;

/**
 * Stand-in for the ViewRight web client SDK's exception (a device SDK no registry serves):
 * an error message and the client's numeric error code.
 */
public class ViewRightWebClientException extends Exception {

    private final int code;

    public ViewRightWebClientException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ViewRightWebClientException(code=" + code + ", message=" + getMessage() + ")";
    }
}
