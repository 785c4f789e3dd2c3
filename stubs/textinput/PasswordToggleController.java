// Compile stand-in for a library internal that only unreachable code reaches (material password-toggle end icon).
package textinput;

import android.widget.EditText;

public class PasswordToggleController {
    public EditText textView;

    public void refresh() {
    }
}
