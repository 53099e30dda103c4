package myapp.coffeemugphotoframe.custom;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Values the screens share while the app runs.
 */
public class Global_class {
    /** The app's store page. */
    public static String appPackageName = "https://play.google.com/store/apps/details?id=myapp.coffeemugphotoframe";
    public static String ShareApp = "Put your photos on a coffee mug with Coffee Mug Photo Frame: " + appPackageName;
    /** The developer's page, read from the database by Homepage; "" until then. */
    public static String Account = "";
    /** The link of the last push message, opened by Homepage while flagNotification is set. */
    public static String WebUrl = "";
    public static boolean flagNotification;
    /** Paths of the saved images, filled by MyCreation and indexed by Full_Screen. */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    /** The folder under external storage that the editor saves into. */
    public static String Edit_Folder_name = "CoffeeMugPhotoFrame";

    public static boolean CheckInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
