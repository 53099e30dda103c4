/*
 * Shows a title-less dialog for entering up to two lines of text, with a spinner to choose the
 * font, a seek bar to set the size and a color swatch. The first constructor starts from defaults
 * and a given text. The second restores an earlier text, color, font name and size, and selects
 * the matching spinner entry through setFont. Font names in fonatarr are matched
 * case-insensitively to Utility.GetFont1 to GetFont20 in every spinner listener, in the adapter
 * rows and in setFont, so a font added to the list must be handled at the same index in each of
 * them. Confirming hands the text, color, font, texture and size to the DetailActivity.AddText
 * callback, while tapping the swatch closes the dialog and hands the text, font and size to its
 * selectcolor method.
 */
package myapp.coffeemugphotoframe.Dilog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.activity.DetailActivity;
import myapp.coffeemugphotoframe.utils.Utility;

/**
 * Acts as the click listener for the confirm, cancel and swatch views that both constructors
 * register.
 */
public class new_add_text_dilog extends Dialog implements View.OnClickListener {
    public TextView positive, negative;
    public SeekBar sbFontsize;
    public Context context;
    /**
     * Receives the result: setTextview on confirm, selectcolor when the swatch is tapped.
     */
    DetailActivity.AddText _interface;
    /**
     * Color passed to setTextview; the first constructor sets it to green and the second to its
     * textColor argument, and onClick never changes it.
     */
    int _color;

    String _text;
    Spinner font;
    EditText edit_new_text;
    /**
     * Index 0 is a placeholder that never becomes selected_font. Each index N from 1 to 20 names
     * the font loaded by Utility.GetFontN, and setFont relies on that order, e.g. "Bira" sits at
     * index 10 and is selected with setSelection(10).
     */
    String[] fonatarr = {"Select fonts", "Call Me", "Love Me Forever", "Love Ness Two",
            "Outline Medium", "Kinkie", "Gretoon Highlight", "Dancing Script", "KBCCurious Soul",
            "Clear Line", "Bira", "Florence", "Deadly Inked", "Daniel", "Carolingia", "Blazed",
            "A Yummy Apology", "Autograf", "Ardeco", "Another Shabby", "Alex Brush"};
    /**
     * Serves both as seek bar progress and as the EditText size in scaled pixels, since
     * setTextSize(float) uses sp, so 12 means 12sp. Every seek bar move overwrites it, and both
     * callbacks receive it.
     */
    int textSize = 12;
    /**
     * Not among the names in fonatarr, so no typeface branch matches it: until an entry is picked,
     * the EditText keeps the layout's typeface while this name is still passed to the callbacks.
     */
    String selected_font = "NexaLight";
    String selected_texture;
    /**
     * Swatch view whose background drawable is tinted to show a color; a tap on it is routed to
     * onClick.
     */
    View color;
    /**
     * Static: every dialog instance shares one reference. Each constructor assigns it, and onClick
     * uses it on confirm.
     */
    public static RelativeLayout rl;

    public new_add_text_dilog(final Context context, String current_text, DetailActivity.AddText addText) {
        super(context);
        this.context = context;
        this._interface = addText;

        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.activity_new_add_text_dilog);
        rl = findViewById(R.id.linear_buttons);
        rl.setVisibility(View.VISIBLE);
        positive = findViewById(R.id.btnyes);
        positive.setOnClickListener(this);

        negative = findViewById(R.id.btnno);
        negative.setOnClickListener(this);

        font = findViewById(R.id.font);
        edit_new_text = findViewById(R.id.editData);

        sbFontsize = findViewById(R.id.sbFontsize);
        // Registered before setProgress below so the initial size reaches the EditText through
        // onProgressChanged.
        sbFontsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("textSize", String.valueOf(textSize));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps one to one to sp, so a progress of 0 gives zero-size text, and the
                // maximum set in the layout caps the size.
                textSize = progress;
                edit_new_text.setTextSize(textSize);
            }
        });
        // Fires onProgressChanged when 12 differs from the bar's current progress, setting
        // textSize and the EditText size together. The bar clamps a value above its maximum, and
        // textSize then takes the clamped value. edit_new_text must already be found here because
        // the listener dereferences it.
        sbFontsize.setProgress(textSize);

        edit_new_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep the text to at most two lines
                if (edit_new_text.getLayout() != null) {
                    // Deleting inside afterTextChanged calls this watcher again, so characters
                    // come off the end one per call until the layout reports two lines or fewer.
                    // The character removed is always the last one, wherever the cursor is.
                    if (edit_new_text.getLayout().getLineCount() > 2)
                        edit_new_text.getText().delete(
                                edit_new_text.getText().length() - 1,
                                edit_new_text.getText().length());
                }
            }
        });

        // Each row is drawn in the font it names, see getCustomView.
        SpinnerAdapter adapter_font = new SpinnerAdapter(context,
                R.layout.dropdown_item, fonatarr, "Sample Text");
        font.setAdapter(adapter_font);
        font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Picking the "Select fonts" placeholder keeps the previous selected_font, and the
                // branches below then reapply that font's typeface. With the "NexaLight" default,
                // no branch matches and the typeface stays as it is.
                if (!fonatarr[position]
                        .equalsIgnoreCase("Select fonts")) {
                    selected_font = fonatarr[position];
                }

                // The names are distinct, so at most one of these independent branches matches for
                // a given selected_font.
                if (selected_font.equalsIgnoreCase("Call Me")) {
                    edit_new_text.setTypeface(Utility.GetFont1(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Love Me Forever")) {
                    edit_new_text.setTypeface(Utility.GetFont2(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Love Ness Two")) {
                    edit_new_text.setTypeface(Utility.GetFont3(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Outline Medium")) {
                    edit_new_text.setTypeface(Utility.GetFont4(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Kinkie")) {
                    edit_new_text.setTypeface(Utility.GetFont5(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Gretoon Highlight")) {
                    edit_new_text.setTypeface(Utility.GetFont6(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Dancing Script")) {
                    edit_new_text.setTypeface(Utility.GetFont7(getContext()));
                }
                if (selected_font.equalsIgnoreCase("KBCCurious Soul")) {
                    edit_new_text.setTypeface(Utility.GetFont8(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Clear Line")) {
                    edit_new_text.setTypeface(Utility.GetFont9(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Bira")) {
                    edit_new_text.setTypeface(Utility.GetFont10(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Florence")) {
                    edit_new_text.setTypeface(Utility.GetFont11(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Deadly Inked")) {
                    edit_new_text.setTypeface(Utility.GetFont12(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Daniel")) {
                    edit_new_text.setTypeface(Utility.GetFont13(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Carolingia")) {
                    edit_new_text.setTypeface(Utility.GetFont14(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Blazed")) {
                    edit_new_text.setTypeface(Utility.GetFont15(getContext()));
                }
                if (selected_font.equalsIgnoreCase("A Yummy Apology")) {
                    edit_new_text.setTypeface(Utility.GetFont16(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Autograf")) {
                    edit_new_text.setTypeface(Utility.GetFont17(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Ardeco")) {
                    edit_new_text.setTypeface(Utility.GetFont18(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Another Shabby")) {
                    edit_new_text.setTypeface(Utility.GetFont19(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Alex Brush")) {
                    edit_new_text.setTypeface(Utility.GetFont20(getContext()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        color = findViewById(R.id.color);
        color.setOnClickListener(this);
        // Green is what setTextview receives if this dialog is confirmed without further change.
        _color = Color.GREEN;
        Drawable background = color.getBackground();
        // Paints a ShapeDrawable swatch black or a GradientDrawable swatch blue, regardless of
        // _color; any other drawable type is left untouched.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.BLACK);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.BLUE);
        }

        // Set after the watcher is registered, but with no layout yet the two-line check is
        // skipped for this initial text.
        edit_new_text.setText(current_text);
        edit_new_text.setTextSize(textSize);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public new_add_text_dilog(final Context context, DetailActivity.AddText addText,
                              int textColor, String current_text, String fontStype, int textsize) {
        super(context);
        this._interface = addText;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // Replaces the window background before content is added, and requestWindowFeature above
        // still runs ahead of setContentView as Android requires.
        getWindow().setBackgroundDrawableResource(R.drawable.ic_share);
        setContentView(R.layout.activity_new_add_text_dilog);
        rl = findViewById(R.id.linear_buttons);

        // Fields are filled before any listener is attached, so the setProgress call below sees
        // the restored size.
        _color = textColor;
        _text = current_text;
        textSize = textsize;
        selected_font = fontStype;

        // Found before the seek bar listener can fire, because onProgressChanged dereferences it.
        // This constructor registers no TextWatcher, so the two-line limit applies only to dialogs
        // built by the first constructor.
        edit_new_text = findViewById(R.id.editData);

        sbFontsize = findViewById(R.id.sbFontsize);
        sbFontsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("textSize", String.valueOf(textSize));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSize = progress;
                edit_new_text.setTextSize(progress);
            }
        });
        // Pushes the restored size through onProgressChanged; a value above the bar's maximum is
        // clamped, and textSize follows the clamp.
        sbFontsize.setProgress(textSize);

        positive = findViewById(R.id.btnyes);
        positive.setOnClickListener(this);

        negative = findViewById(R.id.btnno);
        negative.setOnClickListener(this);

        font = findViewById(R.id.font);
        SpinnerAdapter adapter_font = new SpinnerAdapter(context,
                R.layout.dropdown_item, fonatarr, "Sample Text");
        font.setAdapter(adapter_font);
        font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // When setFont later calls setSelection, this listener runs with that index and
                // writes the same name back into selected_font.
                if (!fonatarr[position]
                        .equalsIgnoreCase("Select fonts")) {
                    selected_font = fonatarr[position];
                }

                if (selected_font.equalsIgnoreCase("Call Me")) {
                    edit_new_text.setTypeface(Utility.GetFont1(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Love Me Forever")) {
                    edit_new_text.setTypeface(Utility.GetFont2(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Love Ness Two")) {
                    edit_new_text.setTypeface(Utility.GetFont3(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Outline Medium")) {
                    edit_new_text.setTypeface(Utility.GetFont4(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Kinkie")) {
                    edit_new_text.setTypeface(Utility.GetFont5(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Gretoon Highlight")) {
                    edit_new_text.setTypeface(Utility.GetFont6(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Dancing Script")) {
                    edit_new_text.setTypeface(Utility.GetFont7(getContext()));
                }
                if (selected_font.equalsIgnoreCase("KBCCurious Soul")) {
                    edit_new_text.setTypeface(Utility.GetFont8(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Clear Line")) {
                    edit_new_text.setTypeface(Utility.GetFont9(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Bira")) {
                    edit_new_text.setTypeface(Utility.GetFont10(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Florence")) {
                    edit_new_text.setTypeface(Utility.GetFont11(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Deadly Inked")) {
                    edit_new_text.setTypeface(Utility.GetFont12(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Daniel")) {
                    edit_new_text.setTypeface(Utility.GetFont13(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Carolingia")) {
                    edit_new_text.setTypeface(Utility.GetFont14(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Blazed")) {
                    edit_new_text.setTypeface(Utility.GetFont15(getContext()));
                }
                if (selected_font.equalsIgnoreCase("A Yummy Apology")) {
                    edit_new_text.setTypeface(Utility.GetFont16(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Autograf")) {
                    edit_new_text.setTypeface(Utility.GetFont17(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Ardeco")) {
                    edit_new_text.setTypeface(Utility.GetFont18(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Another Shabby")) {
                    edit_new_text.setTypeface(Utility.GetFont19(getContext()));
                }
                if (selected_font.equalsIgnoreCase("Alex Brush")) {
                    edit_new_text.setTypeface(Utility.GetFont20(getContext()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        color = findViewById(R.id.color);
        color.setOnClickListener(this);
        // Tints the swatch with the restored color for both shape and gradient backgrounds.
        Drawable background = color.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(textColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(textColor);
        }
        // View.setBackground needs API 16, which is why the constructor carries @TargetApi.
        color.setBackground(background);

        edit_new_text.setText(_text);
        edit_new_text.setTextColor(textColor);
        // Applied directly as well, which covers a size of 0: setProgress(0) on a bar already at 0
        // fires no change callback.
        edit_new_text.setTextSize(textSize);

        // Runs after the adapter is set, so setSelection has entries to choose from. An unknown
        // name leaves the spinner on the placeholder and the typeface unchanged.
        setFont(selected_font);

    }

    /**
     * ArrayAdapter over the font names that draws both the closed spinner and the drop-down rows
     * through getCustomView.
     */
    public class SpinnerAdapter extends ArrayAdapter<String> {
        String text;
        /**
         * Shadows the outer array and holds the objects array passed to the constructor.
         */
        String[] fonatarr;

        public SpinnerAdapter(Context context, int textViewResourceId,
                              String[] objects, String text) {
            super(context, textViewResourceId, objects);
            this.text = text;
            this.fonatarr = objects;
        }

        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(final int position, View convertView,
                                  ViewGroup parent) {
            // Resolves to the enclosing Dialog's getLayoutInflater, since ArrayAdapter has no such
            // method.
            LayoutInflater inflater = getLayoutInflater();
            // convertView is ignored, so every call inflates a fresh row from
            // R.layout.dropdown_item.
            View row = inflater.inflate(R.layout.dropdown_item, parent, false);
            TextView label = row
                    .findViewById(R.id.ab_drop_menu_item_title);
            // The placeholder, and any name without a matching branch, keeps the row layout's
            // typeface.
            label.setText(fonatarr[position]);

            if (fonatarr[position].equalsIgnoreCase("Call Me")) {
                label.setTypeface(Utility.GetFont1(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Love Me Forever")) {
                label.setTypeface(Utility.GetFont2(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Love Ness Two")) {
                label.setTypeface(Utility.GetFont3(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Outline Medium")) {
                label.setTypeface(Utility.GetFont4(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Kinkie")) {
                label.setTypeface(Utility.GetFont5(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Gretoon Highlight")) {
                label.setTypeface(Utility.GetFont6(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Dancing Script")) {
                label.setTypeface(Utility.GetFont7(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("KBCCurious Soul")) {
                label.setTypeface(Utility.GetFont8(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Clear Line")) {
                label.setTypeface(Utility.GetFont9(getContext()));
            }

            if (fonatarr[position].equalsIgnoreCase("Bira")) {
                label.setTypeface(Utility.GetFont10(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Florence")) {
                label.setTypeface(Utility.GetFont11(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Deadly Inked")) {
                label.setTypeface(Utility.GetFont12(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Daniel")) {
                label.setTypeface(Utility.GetFont13(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Carolingia")) {
                label.setTypeface(Utility.GetFont14(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Blazed")) {
                label.setTypeface(Utility.GetFont15(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("A Yummy Apology")) {
                label.setTypeface(Utility.GetFont16(getContext()));
            }

            if (fonatarr[position].equalsIgnoreCase("Autograf")) {
                label.setTypeface(Utility.GetFont17(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Ardeco")) {
                label.setTypeface(Utility.GetFont18(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Another Shabby")) {
                label.setTypeface(Utility.GetFont19(getContext()));
            }
            if (fonatarr[position].equalsIgnoreCase("Alex Brush")) {
                label.setTypeface(Utility.GetFont20(getContext()));
            }
            return row;
        }
    }

    /**
     * Maps a stored font name to its spinner index and typeface, with indexes equal to positions
     * in fonatarr, e.g. "Kinkie" is index 5 and GetFont5. Matching ignores case, and a null name
     * throws NullPointerException.
     */
    private void setFont(String selected_font) {
        if (selected_font.equalsIgnoreCase("Call Me")) {
            font.setSelection(1);
            edit_new_text.setTypeface(Utility.GetFont1(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Love Me Forever")) {
            font.setSelection(2);
            edit_new_text.setTypeface(Utility.GetFont2(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Love Ness Two")) {
            font.setSelection(3);
            edit_new_text.setTypeface(Utility.GetFont3(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Outline Medium")) {
            font.setSelection(4);
            edit_new_text.setTypeface(Utility.GetFont4(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Kinkie")) {
            font.setSelection(5);
            edit_new_text.setTypeface(Utility.GetFont5(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Gretoon Highlight")) {
            font.setSelection(6);
            edit_new_text.setTypeface(Utility.GetFont6(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Dancing Script")) {
            font.setSelection(7);
            edit_new_text.setTypeface(Utility.GetFont7(getContext()));
        }
        if (selected_font.equalsIgnoreCase("KBCCurious Soul")) {
            font.setSelection(8);
            edit_new_text.setTypeface(Utility.GetFont8(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Clear Line")) {
            font.setSelection(9);
            edit_new_text.setTypeface(Utility.GetFont9(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Bira")) {
            font.setSelection(10);
            edit_new_text.setTypeface(Utility.GetFont10(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Florence")) {
            font.setSelection(11);
            edit_new_text.setTypeface(Utility.GetFont11(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Deadly Inked")) {
            font.setSelection(12);
            edit_new_text.setTypeface(Utility.GetFont12(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Daniel")) {
            font.setSelection(13);
            edit_new_text.setTypeface(Utility.GetFont13(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Carolingia")) {
            font.setSelection(14);
            edit_new_text.setTypeface(Utility.GetFont14(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Blazed")) {
            font.setSelection(15);
            edit_new_text.setTypeface(Utility.GetFont15(getContext()));
        }
        if (selected_font.equalsIgnoreCase("A Yummy Apology")) {
            font.setSelection(16);
            edit_new_text.setTypeface(Utility.GetFont16(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Autograf")) {
            font.setSelection(17);
            edit_new_text.setTypeface(Utility.GetFont17(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Ardeco")) {
            font.setSelection(18);
            edit_new_text.setTypeface(Utility.GetFont18(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Another Shabby")) {
            font.setSelection(19);
            edit_new_text.setTypeface(Utility.GetFont19(getContext()));
        }
        if (selected_font.equalsIgnoreCase("Alex Brush")) {
            font.setSelection(20);
            edit_new_text.setTypeface(Utility.GetFont20(getContext()));
        }
    }

    /**
     * Requires at least one non-whitespace character: "   " trims to length 0 and fails, while " a
     * " passes. The untrimmed text is what confirm sends.
     */
    private boolean isValid() {
        if ((edit_new_text.getText().toString() != null)
                && (edit_new_text.getText().toString().trim().length() > 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Invalid input sets an error on the EditText and keeps the dialog open.
        if (v == positive) {
            if (isValid()) {
                String text = edit_new_text.getText().toString();
                rl.setVisibility(View.VISIBLE);
                dismiss();
                // The dialog is dismissed before the callback runs, and _color is still the value
                // set in the constructor.
                _interface.setTextview(text, _color, selected_font,
                        selected_texture, textSize);
            } else {
                edit_new_text.setError("Please enter text.");
            }
        }
        if (v == negative) {
            dismiss();
        }
        // Passes the text typed so far, selected_font and textSize to selectcolor, but not _color.
        if (v == color) {
            dismiss();
            String text = edit_new_text.getText().toString();
            _interface.selectcolor(text, selected_font, textSize);
        }
    }
}
