package com.belberex.template.vivo;

import android.app.Application;

import com.belberex.template.vivo.util.SettingSp;

/**
 * Hands the application context to SettingSp before any screen reads a setting.
 */
public class TemplateApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.init(this);
    }
}
