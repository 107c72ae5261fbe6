/*
 * Shows the home screen: a full-screen list of twelve math chapters, where each item opens
 * ChapterList with a boolean extra naming that chapter. It also shows a banner ad and an
 * interstitial that may appear once loaded. At startup it checks Google Play services and, if they
 * are available, starts the GCM registration service. AddToken creates a receiver that catches the
 * token this service broadcasts locally, and it posts the collected tokens to a web endpoint after
 * a one-second wait. The receiver is registered in onResume and removed in onPause, so it collects
 * only while the activity is in the foreground.
 */
package com.telnotro.tmf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.telnotro.tmf.GCM.GCMRegistrationIntentService;
import com.telnotro.tmf.utils.Dialog;
import com.telnotro.tmf.utils.JSONParser;
import com.telnotro.tmf.utils.MyLib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity{

    /**
     * Bound in chapters() from the layout; its rows come from ChaptersCustomList.
     */
    ListView list_chapter;

    MyLib myLib;
    Dialog mydialog;

    private AdView mAdView;

    InterstitialAd mInterstitialAd;

    /**
     * Display order is also the click mapping: index i here is the position handled in chapters(),
     * so inserting or reordering entries needs matching changes to the if-chain there.
     */
    String[] chapters={"1. Number Sets", "2. Algebra", "3. Geometry", "4. Trigonometry", "5. Matrices and Determinants", "6. Vectors", "7. Analytic Geometry", "8.Differential Calculus", "9. Integral Calculus", "10. Differential Equations", "11. Series", "12. Probability"};




    /**
     * Endpoint that AddToken posts the registration token pairs to through JSONParser.jsonPOST.
     */
    String AddToken_URL="https://www.app-studio.example/ws/Top-math-formulas/savetoken.php";

    /**
     * Created in AddToken.onPreExecute, which runs synchronously inside execute() during onCreate,
     * so it already exists when onResume first registers it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // get screen size
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        StrictMode.ThreadPolicy policy= new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myLib = new MyLib();
        mydialog=new Dialog();

        // The banner and the interstitial share one AdRequest built with default options.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
        // Once the interstitial finishes loading, showAds shows it on about half of the starts.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showAds();
            }

            @Override
            public void onAdClosed() {
            }

        });
        // Registration is started only when Play services report SUCCESS; a recoverable problem
        // gets a toast plus the system error notification, an unrecoverable one only a toast, and
        // neither starts the registration service here.
        int resultCode= GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if(resultCode!= ConnectionResult.SUCCESS){
            if(GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Toast.makeText(getApplicationContext(), "Google Play Service is not install/enabled in this device!", Toast.LENGTH_LONG).show();
                GooglePlayServicesUtil.showErrorNotification(resultCode, getApplicationContext());
            }
            else{
                Toast.makeText(getApplicationContext(), "This device does not support for Google Play Service!", Toast.LENGTH_LONG).show();
            }
        }else{
            Intent intent=new Intent(this, GCMRegistrationIntentService.class);
            startService(intent);
        }

        // Runs whatever the check above found; if no token is delivered, the list it posts stays
        // empty.
        new AddToken().execute();

        chapters();

    }









    /**
     * Gathers the registration tokens that reach the receiver it creates and, after a fixed wait,
     * posts them off the UI thread; onPostExecute receives the JSONObject reply and does nothing
     * with it.
     */
    class AddToken extends AsyncTask<String,String,JSONObject> {

        List<NameValuePair> listtoken;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Filled on the UI thread by the receiver below and read by doInBackground.
            listtoken= new CopyOnWriteArrayList<>();

            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the two actions registered in onResume reach here; each success appends
                    // another tokenid pair, so repeated successes send the same key more than once
                    // in one post.
                    if (intent.getAction().equals("RegistrationSuccess")) {
                        String token = intent.getStringExtra("tokenid");
                        listtoken.add(new BasicNameValuePair("tokenid", token));
                    } else if (intent.getAction().equals("RegistrationError")) {
                        Toast.makeText(getApplicationContext(), "GCM registration error!!!", Toast.LENGTH_LONG).show();
                    }
                }
            };
        }


        @Override
        protected JSONObject doInBackground(String... params) {

            // give the GCM registration a second to deliver the token
            Thread t=new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        this.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Starting the thread and then joining it at once amounts to pausing this background
            // thread for about 1000 ms; an interruption is only logged, and the post still goes
            // ahead.
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Only what is in listtoken at this moment is sent; a token that arrives later is
            // still added to the list but never posted, because the task runs once.
            JSONParser jsonParser=new JSONParser();
            return jsonParser.jsonPOST(AddToken_URL,listtoken);

        }
        @Override
        protected void onPostExecute(JSONObject s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Builds the chapter list and maps each click position to a ChapterList launch with one
     * distinct boolean extra set to true, e.g. position 3 ('4. Trigonometry') sends
     * trigonometry=true; a position without a branch does nothing.
     */
    private void chapters(){
        ChaptersCustomList chaptersCustomList=new ChaptersCustomList(MainActivity.this,chapters);
        list_chapter=findViewById(R.id.list_chapter);
        list_chapter.setAdapter(chaptersCustomList);
        list_chapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (position == 0) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("set", true);
                    startActivity(intent);
                }
                if (position == 1) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("algebra", true);
                    startActivity(intent);
                }
                if (position == 2) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("geometry", true);
                    startActivity(intent);
                }
                if (position == 3) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("trigonometry", true);
                    startActivity(intent);
                }
                if (position == 4) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("matricesDeterminants", true);
                    startActivity(intent);
                }
                if (position == 5) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("vectors", true);
                    startActivity(intent);
                }
                if (position == 6) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("analyticGeometry", true);
                    startActivity(intent);
                }
                if (position == 7) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("differentialCalculus", true);
                    startActivity(intent);
                }
                if (position == 8) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("integralCalculus", true);
                    startActivity(intent);
                }
                if (position == 9) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("differentialEquations", true);
                    startActivity(intent);
                }
                if (position == 10) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("series", true);
                    startActivity(intent);
                }
                if (position == 11) {
                    Intent intent = new Intent(MainActivity.this, ChapterList.class);
                    intent.putExtra("probability", true);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Adapter that renders each chapter title into the textView1 view of row_math; it keeps its
     * own reference to the array also given to super.
     */
    private class ChaptersCustomList extends ArrayAdapter<String>{
        private Activity context;
        private String[] chapters;

        public ChaptersCustomList(Activity context, String []chapters) {
            super(context, R.layout.row_math, chapters);
            this.context=context;
            this.chapters=chapters;
        }

        /**
         * position indexes straight into chapters, so it has to stay within the array passed to
         * the constructor.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater=context.getLayoutInflater();
            View rowView=inflater.inflate(R.layout.row_math,null,true);
            TextView txtTitle = rowView.findViewById(R.id.textView1);
            txtTitle.setText(chapters[position]);

            return rowView;

        }




    }


    /**
     * Guarded by isLoaded, so a call made before loading completes does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    private void showAds(){
        // showad is spread evenly over 1 to 6, and only 2, 4 and 6 match, so 3 of 6 draws show the
        // ad; e.g. a random value of 0.5 gives 1+(int)3.0 = 4, which shows it.
        int showad = 1+(int)(Math.random()*6);
        if (showad == 2 || showad ==4 || showad==6 || showad ==8 ||showad ==10 ){
            showInterstitial();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w("MainActivity", "onResume");
        // Both actions go to the same receiver object, and the single unregisterReceiver call in
        // onPause removes it for both filters.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,new IntentFilter("RegistrationSuccess"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,new IntentFilter("RegistrationError"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w("MainActivity","onPause");
        // While the activity is paused, registration broadcasts do not reach this receiver, so a
        // token sent then is not collected.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs MultiDex right after the base context is attached, so classes split across
        // secondary dex files can load before onCreate.
        MultiDex.install(this);
    }


}
