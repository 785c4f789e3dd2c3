package app.nativeads;

/**
 * Text sizes a TemplateView draws a native ad with. A size of 0 keeps the template's own size.
 */
public class NativeAdStyles {
    public float primaryTextSize;
    public float secondaryTextSize;
    public float tertiaryTextSize;
    public float callToActionTextSize;
}
