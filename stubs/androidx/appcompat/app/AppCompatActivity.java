// Stand-in for androidx.appcompat's AppCompatActivity (AppCompat is not served as a jar):
// the framework's Activity does the work.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
