// Compile stand-in for a library internal that only unreachable code reaches (appcompat AlertController).
package g;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class i_2 {
    public Button g;
    public Message i;
    public Button j;
    public Message l;
    public Button m;
    public Message o;
    public Handler C;
    public Object b;
}
