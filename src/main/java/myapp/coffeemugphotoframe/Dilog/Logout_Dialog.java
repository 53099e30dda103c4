/*
 * Shows a rating prompt as soon as the object is constructed, so creating an instance is the whole
 * call. Back presses and outside touches can't close it. One button opens
 * Global_class.appPackageName as a view intent. Another closes every activity in the task and ends
 * the process, and the third only dismisses the dialog.
 */
package myapp.coffeemugphotoframe.Dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import myapp.coffeemugphotoframe.custom.Global_class;

public class Logout_Dialog {
    /**
     * Kept as a field, but the listeners below read the final constructor parameter instead.
     */
    Activity activity;
    public Logout_Dialog(final Activity activity) {
        this.activity = activity;


        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("Rate this app!!")
                .setMessage("If you enjoy using this app, would you mind takinig a moment to rate it? it would not take more than a minute. Thank you for your support!")
                .setPositiveButton("RATE NOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.appPackageName)));
                    }
                })
                .setNegativeButton("NO, THANKS", new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // finishAffinity first removes this activity and those below it in its
                        // task, and System.exit then ends the whole process.
                        activity.finishAffinity();
                        System.exit(0);

                    }
                }).setNeutralButton("LATER", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

}
