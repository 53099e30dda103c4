package myapp.coffeemugphotoframe.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import myapp.coffeemugphotoframe.R;

/**
 * The app's privacy policy, opened from the menu of My Creation and Full_Screen.
 */
public class Privacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
