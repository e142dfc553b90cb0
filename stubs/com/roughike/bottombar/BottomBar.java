// Stand-in for BottomBar (com.roughike.bottombar.BottomBar): a row of tabs read from the XML file
// that the bb_tabXmlResource attribute names (<tabs><tab id= icon= title= />...</tabs>). The first
// tab starts selected. The listener gets the selected tab's id when it is set and whenever the user
// chooses another tab; selectTabAtPosition only selects.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelio.seripro.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class BottomBar extends LinearLayout {
    private int selectedPosition;
    private OnTabSelectListener onTabSelectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int tabXml = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (tabXml != 0) {
            readTabs(tabXml);
            getChildAt(0).setSelected(true);
        }
    }

    private void readTabs(int tabXml) {
        try (XmlResourceParser parser = getResources().getXml(tabXml)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad tab XML resource", e);
        }
    }

    private void addTab(XmlResourceParser parser) {
        // Each tab is a plain TextView with its icon above the title; BottomBar builds its own tab
        // views with colours and animation.
        TextView tab = new TextView(getContext());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            int res = parser.getAttributeResourceValue(i, 0);
            // Only id, icon and title are read here; other tab attributes that BottomBar supports,
            // such as colours, are ignored.
            switch (parser.getAttributeName(i)) {
                case "id":
                    tab.setId(res);
                    break;
                case "icon":
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
                    break;
                case "title":
                    tab.setText(res != 0 ? getResources().getText(res) : parser.getAttributeValue(i));
                    break;
            }
        }
        final int position = getChildCount();
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> {
            if (position != selectedPosition) {
                selectTabAtPosition(position);
                if (onTabSelectListener != null) {
                    onTabSelectListener.onTabSelected(v.getId());
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getChildAt(selectedPosition).getId());
        }
    }

    public void selectTabAtPosition(int position) {
        getChildAt(selectedPosition).setSelected(false);
        selectedPosition = position;
        getChildAt(position).setSelected(true);
    }
}
