package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Base of the editor: a FragmentActivity, so that it can show the emoji sheet. */
public class BaseActivity extends FragmentActivity {
}
