// Compile stand-in for a library internal that only unreachable code reaches (material dropdown end icon).
package textinput;

public class PanelController {
    public void toggle() {
    }
}
