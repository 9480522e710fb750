/*
 * Stand-in for the app-compat activity base, which no registry serves: support-v4's
 * FragmentActivity with nothing added.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Unlike the real AppCompatActivity, this stub has no support action bar.
 */
public class AppCompatActivity extends FragmentActivity {
}
