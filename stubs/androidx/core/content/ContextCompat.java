// Stand-in for androidx.core's ContextCompat (androidx.core is not served as a jar):
// the call hands on to the framework's Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
