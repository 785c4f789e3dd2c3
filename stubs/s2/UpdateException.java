// Stand-in for Play in-app update's InstallException (not served here), under the code's name.
package s2;

public class UpdateException extends Exception {
    private final int errorCode;

    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
