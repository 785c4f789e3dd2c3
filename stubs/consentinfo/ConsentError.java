// Stand-in for the UMP consent SDK's FormError (not served here), under the code's name.
package consentinfo;

public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
