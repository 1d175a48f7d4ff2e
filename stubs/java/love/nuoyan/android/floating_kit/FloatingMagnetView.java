// Stand-in for the floating_kit debug panel (love.nuoyan.android.floating_kit), not served:
// only the members the app calls. Nothing is shown; the environment that initEnvironment names is
// handed to each environment callback (those added later too), and a test can switch it through
// switchEnvironment.
package love.nuoyan.android.floating_kit;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatingMagnetView {
    private static final List<Function1<String, Unit>> environmentCallbacks = new ArrayList<>();
    private static String currentEnvironment;

    private FloatingMagnetView() {
    }

    public static void init(Application application) {
    }

    public static void initEnvironment(String[] environmentNames, String currentName) {
        switchEnvironment(currentName);
    }

    public static void addEnvironmentCallback(Function1<String, Unit> callback) {
        environmentCallbacks.add(callback);
        if (currentEnvironment != null) {
            callback.invoke(currentEnvironment);
        }
    }

    public static void switchEnvironment(String environmentName) {
        currentEnvironment = environmentName;
        for (Function1<String, Unit> callback : environmentCallbacks) {
            callback.invoke(environmentName);
        }
    }

    public static void addExtend(String name, Function2<Object, Object, Unit> action) {
    }

    public static void addLog(Object time, Object type, Object content) {
    }
}
