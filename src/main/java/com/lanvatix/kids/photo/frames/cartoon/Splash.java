package com.lanvatix.kids.photo.frames.cartoon;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.frames.ActionClickListener;
import app.frames.MultiTaskRunnable;
import app.frames.RemoteConfigListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Launcher screen. A loading view shows until MultiTaskRunnable case 0 swaps in the start view;
 * its button opens Main_Start.
 */
public class Splash extends AppCompatActivity {
    public View loadingView;
    public View startView;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        this.loadingView = findViewById(R.id.splash_loading);
        this.startView = findViewById(R.id.splash_start);
        findViewById(R.id.splash_start_button).setOnClickListener(new ActionClickListener(this, 3));

        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig.addOnConfigUpdateListener(new RemoteConfigListener(this));

        new Handler().post(new MultiTaskRunnable(this, 0));
    }
}
