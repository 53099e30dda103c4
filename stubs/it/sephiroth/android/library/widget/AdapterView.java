/*
 * Replacement for the horizontal list view library (it.sephiroth.android.library.widget), which no
 * registry here serves: a horizontal list, inflatable from XML, that shows a ListAdapter's views
 * and reports the tapped position, with the members this app calls.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
