package com.lt.plugin;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBase extends AppCompatActivity {
    // The frame that holds the activity's page; plug-ins lay their views over it
    public ViewGroup getWebViewContainer() {
        return findViewById(android.R.id.content);
    }
}
