/*
 * Gives every subclass activity one public slot for a SavedStateViewModelFactory, which stays null
 * until some code assigns it.
 */
package activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateViewModelFactory;

/**
 * Base of the app's activities. It keeps the saved-state factory that the default view model
 * factory is built on.
 */
public abstract class HostActivity extends AppCompatActivity {
    public SavedStateViewModelFactory defaultViewModelFactory;
}
