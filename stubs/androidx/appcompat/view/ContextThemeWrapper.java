// Stand-in for androidx.appcompat's ContextThemeWrapper (AppCompat is not served as a jar):
// the framework's ContextThemeWrapper does the work; this one tells the theme it was made with.
package androidx.appcompat.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
