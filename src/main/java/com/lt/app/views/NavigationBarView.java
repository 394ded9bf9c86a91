package com.lt.app.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cb.tiaoma.zw.R;
import com.lt.app.model.PresentModel;

// The bar above a presented page: close (action 3), the title, reload (action 1). It sits in the
// layout's navigation_bar frame, and shows nowhere when the layout has none.
public class NavigationBarView extends LinearLayout {
    private final TextView title;
    private PresentHost listener;

    public NavigationBarView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(button(R.string.close, 3));
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setSingleLine();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button(R.string.reload, 1));
        ViewGroup bar = activity.findViewById(R.id.navigation_bar);
        if (bar != null) {
            bar.addView(this);
        }
    }

    private Button button(int text, int action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> listener.onAction(action));
        return button;
    }

    public void setListener(PresentHost listener) {
        this.listener = listener;
    }

    public void setModel(PresentModel model) {
        setTitle(model.navigationBar.title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
