/*
 * Launch screen that starts the two ad SDKs and an app-open ad manager. If the device is online,
 * it asks for ad settings and saves each returned value under a local key through AdConfigHelper,
 * while a two-second timer hands off to SplashNavigateRunnable. When offline it shows a
 * no-internet card instead, and its click handler restarts the activity so the check runs again.
 * Destroying the screen detaches the app-open manager each time.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.utils.AppOpenManager;

import app.listeners.AdStatusListener;
import app.listeners.SplashNavigateRunnable;
import e.d.d.m.b_2;
import e.d.d.m.c_2;
import e.d.d.m.f_2;
import app.util.AdConfigHelper;
import app.util.NetworkUtils;

public class SplashActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Made visible only when the network check fails; onClick hides it again.
     */
    public CardView noInternetCard;
    /**
     * Built in onCreate from this activity and detached in onDestroy, so it follows the process
     * lifecycle only while this splash lives.
     */
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);


        // Both SDKs start before the network check, so they are set up even when the offline card
        // is shown.
        MobileAds.initialize(this, AdStatusListener.INSTANCE);
        AudienceNetworkAds.initialize(this);
       // The Activity constructor only adds a ProcessLifecycleOwner observer and does not register
       // activity callbacks, so its current activity stays this splash until onSplashFinished
       // clears it.
       appOpenManager = new AppOpenManager(this);



        // Looked up before the branch because the offline path and onClick both change its
        // visibility.
        noInternetCard = findViewById(R.id.no_internet);

        // first check if network is available then navigate

        if (NetworkUtils.isNetworkConnected(this)){
            //all Ad ids
            f_2.a().b().b("ID").a(new e.d.d.m.j_2() {
                // An error is ignored: nothing is saved, and the timer posted below still
                // navigates away.
                @Override
                public void a(c_2 error) {

                }

                // Each local key is paired with the value b returns for a string resource plus a
                // suffix; for example first_banner takes the value for the first_activity text
                // followed by banner. The timer is not tied to this callback, so these values may
                // arrive before or after navigation.
                @Override
                public void b(b_2 snapshot) {

                    // first_app_open is the key AppOpenManager.loadAd reads for its ad unit, and
                    // it is the only app-open entry; 28 keys are written in all.
                    AdConfigHelper.save(SplashActivity.this,"first_app_open",snapshot.b(getString(R.string.first_activity)+"app_open"));
                    AdConfigHelper.save(SplashActivity.this,"first_interstitial",snapshot.b(getString(R.string.first_activity)+"interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"first_native",snapshot.b(getString(R.string.first_activity)+"native"));
                    AdConfigHelper.save(SplashActivity.this,"first_banner",snapshot.b(getString(R.string.first_activity)+"banner"));

                    AdConfigHelper.save(SplashActivity.this,"second_interstitial",snapshot.b(getString(R.string.second_activity)+"interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"second_native",snapshot.b(getString(R.string.second_activity)+"native"));
                    AdConfigHelper.save(SplashActivity.this,"second_banner",snapshot.b(getString(R.string.second_activity)+"banner"));

                    AdConfigHelper.save(SplashActivity.this,"third_interstitial",snapshot.b(getString(R.string.third_activity)+"interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"third_native",snapshot.b(getString(R.string.third_activity)+"native"));
                    AdConfigHelper.save(SplashActivity.this,"third_banner",snapshot.b(getString(R.string.third_activity)+"banner"));

                    // The f_ and p_ groups repeat the interstitial, native and banner trio for
                    // each of the three activity names, and the prefix appears in both the local
                    // key and the looked-up name.
                    AdConfigHelper.save(SplashActivity.this,"first_f_interstitial",snapshot.b(getString(R.string.first_activity)+"f_interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"first_f_native",snapshot.b(getString(R.string.first_activity)+"f_native"));
                    AdConfigHelper.save(SplashActivity.this,"first_f_banner",snapshot.b(getString(R.string.first_activity)+"f_banner"));

                    AdConfigHelper.save(SplashActivity.this,"second_f_interstitial",snapshot.b(getString(R.string.second_activity)+"f_interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"second_f_native",snapshot.b(getString(R.string.second_activity)+"f_native"));
                    AdConfigHelper.save(SplashActivity.this,"second_f_banner",snapshot.b(getString(R.string.second_activity)+"f_banner"));


                    AdConfigHelper.save(SplashActivity.this,"third_f_interstitial",snapshot.b(getString(R.string.third_activity)+"f_interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"third_f_native",snapshot.b(getString(R.string.third_activity)+"f_native"));
                    AdConfigHelper.save(SplashActivity.this,"third_f_banner",snapshot.b(getString(R.string.third_activity)+"f_banner"));

                    AdConfigHelper.save(SplashActivity.this,"first_p_interstitial",snapshot.b(getString(R.string.first_activity)+"p_interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"first_p_native",snapshot.b(getString(R.string.first_activity)+"p_native"));
                    AdConfigHelper.save(SplashActivity.this,"first_p_banner",snapshot.b(getString(R.string.first_activity)+"p_banner"));


                    AdConfigHelper.save(SplashActivity.this,"second_p_interstitial",snapshot.b(getString(R.string.second_activity)+"p_interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"second_p_native",snapshot.b(getString(R.string.second_activity)+"p_native"));
                    AdConfigHelper.save(SplashActivity.this,"second_p_banner",snapshot.b(getString(R.string.second_activity)+"p_banner"));


                    AdConfigHelper.save(SplashActivity.this,"third_p_interstitial",snapshot.b(getString(R.string.third_activity)+"p_interstitial"));
                    AdConfigHelper.save(SplashActivity.this,"third_p_native",snapshot.b(getString(R.string.third_activity)+"p_native"));
                    AdConfigHelper.save(SplashActivity.this,"third_p_banner",snapshot.b(getString(R.string.third_activity)+"p_banner"));
                }


            });

            // Continue after 2 seconds
            new Handler().postDelayed(new SplashNavigateRunnable(this), 2000L);
        }else {
            // No timer is posted on this path, so the splash stays until the user retries or
            // presses back.
            noInternetCard.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        // However the splash ends (navigation, retry or back), its manager stops observing and
        // lets go of it.
        appOpenManager.onSplashFinished();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {

        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    /**
     * Retry: finishing and relaunching with the same intent creates a fresh instance whose
     * onCreate runs the network check again; the GONE call affects only this finishing instance.
     */
    public void onClick(View view) {

        finish();
        startActivity(getIntent());
        noInternetCard.setVisibility(View.GONE);
    }




}
