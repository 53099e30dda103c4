package myapp.coffeemugphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myapp.coffeemugphotoframe.activity.DetailActivity;
import myapp.coffeemugphotoframe.activity.FrameActivity;
import myapp.coffeemugphotoframe.activity.Homepage;
import myapp.coffeemugphotoframe.custom.Global_class;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app's screens as a user would, from the launcher on. */
public class Screens {

    /**
     * Empties the database of what earlier tests left, with their screens' listeners, puts one
     * version entry in it, and resets the globals.
     */
    public static void reset(String version) throws ReflectiveOperationException {
        for (String name : new String[]{"root", "listeners"}) {
            Field field = FirebaseDatabase.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(FirebaseDatabase.getInstance());
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((List<?>) value).clear();
            }
        }
        Map<String, Object> entry = new HashMap<>();
        entry.put("version", version);
        entry.put("active", "yes");
        entry.put("account", "");
        Map<String, Object> entries = new HashMap<>();
        entries.put("0", entry);
        FirebaseDatabase.getInstance().getReference("usercoffemug").setValue(entries);
        Global_class.Account = "";
        Global_class.flagNotification = false;
        Global_class.WebUrl = "";
        idle();
    }

    /** Starts the manifest's launcher activity. */
    public static Homepage launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Homepage.class.getName(), intent.getComponent().getClassName());
        Homepage home = Robolectric.buildActivity(Homepage.class, intent).setup().get();
        idle();
        return home;
    }

    /** Starts the screen that from asked for last, checking that it is of that type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** From the start screen, Start and the first frame: the editor as FrameActivity opens it. */
    public static DetailActivity editor() throws ReflectiveOperationException {
        reset("1.0");
        Homepage home = launch();
        home.findViewById(R.id.Txt_Start).performClick();
        FrameActivity frames = next(home, FrameActivity.class);
        GridView grid = frames.findViewById(R.id.grid_frame);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return next(frames, DetailActivity.class);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
