// Stand-in for androidx.appcompat's AlertDialog (AppCompat is not served as a jar):
// its Builder hands on to the framework's AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
