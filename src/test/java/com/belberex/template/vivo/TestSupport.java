package com.belberex.template.vivo;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Helpers for the tests: starting an activity from an intent, and reading a private field. */
public class TestSupport {
    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The value of a field; owner is the object, or the class for a static field. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner instanceof Class ? null : owner);
    }
}
