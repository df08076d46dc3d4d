// Stand-in for the support library's AppCompatActivity (appcompat-v7 does not resolve here): a plain Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * The support library's class extends FragmentActivity; this stub extends Activity directly.
 */
public class AppCompatActivity extends Activity {
}
