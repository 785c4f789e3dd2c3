package app.nativeads;

/**
 * Marks the screen that hosts the exit sheet (NativeBottomSheet); its close card finishes it.
 */
public interface BackPressHandler {
}
