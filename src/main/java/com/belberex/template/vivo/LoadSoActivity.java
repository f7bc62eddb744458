package com.belberex.template.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the game and finishes, so back does not return here.
 */
public class LoadSoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
