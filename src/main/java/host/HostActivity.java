package host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The library base of the app's Hilt activities (AppCompatActivity, with its action bar).
 */
public abstract class HostActivity extends AppCompatActivity {
}
