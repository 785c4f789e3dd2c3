// Compile stand-in for a library internal that only unreachable code reaches (kotlin CoroutineContext default methods),
// except createAppUpdateManager, which stands in for Play in-app update's AppUpdateManagerFactory.create (see q2/).
package context;

import android.content.Context;

import q2.AppUpdateManager;

public class CoroutineContextOps {
    public static CoroutineContext minusKey(Element element, Key key) {
        return null;
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return null;
    }

    public static Element get(Element element, Key key) {
        return null;
    }

    public static AppUpdateManager createAppUpdateManager(Context context) {
        return new AppUpdateManager(context);
    }
}
