// Compile stand-in for a library internal that only unreachable code reaches (material clear-text end icon).
package textinput;

import android.widget.EditText;

public class TextInputController {
    public EditText editText;

    public void refresh() {
    }
}
