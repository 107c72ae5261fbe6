/*
 * Shows the section titles of one chapter in a list and opens a Formulas screen for the tapped
 * section, with a banner ad and an interstitial ad on the screen. onCreate sets up the full-screen
 * window, the up button in the action bar and both ads, then calls set. set reads boolean extras
 * from the starting intent to pick one of twelve fixed title arrays and the matching action bar
 * title, and binds the array through SectionsCustomList. The click listener reads the same extras
 * again and turns the chapter and the tapped position into a single boolean extra, such as
 * "algebrathree", on a new Formulas intent. The interstitial is shown only from its own load
 * callback, and then only on a random share of visits.
 */
package com.telnotro.tmf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The screen that starts this activity is expected to set one of the twelve chapter extras to
 * true. With none set, the list has no adapter and shows nothing.
 */
public class ChapterList extends AppCompatActivity {


    /**
     * Assigned in onCreate before set runs. set titles the screen through it, so set must not be
     * called any earlier.
     */
    ActionBar ab;

    /**
     * Looked up in set rather than in onCreate. It holds the adapter built from whichever chapter
     * array set picks.
     */
    ListView list_set;

    /**
     * Created and loaded once per activity instance in onCreate, and nothing else loads it again.
     * Because onAdLoaded is the only path to show it, one ChapterList instance shows it at most
     * once.
     */
    InterstitialAd mInterstitialAd;
    /**
     * The banner from the activity_chapters layout. It is loaded once in onCreate with the same
     * request object as the interstitial.
     */
    private AdView mAdView;


    /**
     * Chapter 1 titles. In every array the order is a contract: the entry at index n is the row at
     * position n, and onItemClick maps that position to the extra named with the section number n
     * + 1. For example, index 2, "1.3 Basic Identities ", leads to "setthree". Inserting or
     * reordering entries shifts every later mapping, so the click handler has to change along with
     * the array.
     */
    String[] numset = {"1.1 Set Identities","1.2 Set of Numbers","1.3 Basic Identities ","1.4Complex Numbers"};

    /**
     * Eight entries, so positions 0 to 7. onItemClick maps them to "algebraone" through
     * "algebraeight".
     */
    String[] numalgebra = {"2.1 Factoring Formulas","2.2 Product Formulas","2.3 Powers","2.4 Roots",
            "2.5 Logarithms","2.6 Equations","2.7 Inequalities","2.8 Compound Interest Formulas"};

    /**
     * Forty entries, the largest chapter, at positions 0 to 39. The geometry block in onItemClick
     * has one branch for each of the 40 positions.
     */
    String[] numgeometry = {"3.1 Right Triangle","3.2 Isosceles Triangle","3.3 Equilateral Triangle",
            "3.4 Scalene Triangle","3.5 Square","3.6 Rectangle","3.7 Parallelogram","3.8 Rhombus",
            "3.9 Trapezoid","3.10 Isosceles Trapezoid","3.11 Isosceles Trapezoid with Inscribed Circle",
            "3.12 Trapezoid with Inscribed Circle","3.13 Kite","3.14 Cyclic Quadrilateral",
            "3.15 Tangential Quadrilateral","3.16 General Quadrilateral","3.17 Regular Hexagon","3.18 Regular Polygon",
            "3.19 Circle","3.20 Sector of a Circle","3.21 Segment of a Circle","3.22 Cube","3.23 Rectangular Parallelepiped",
            "3.24 Prism","3.25 Regular Tetrahedron","3.26 Regular Pyramid","3.27 Frustum of a Regular Pyramid",
            "3.28 Rectangular Right Wedge","3.29 Platonic Solids","3.30 Right CircularCylinder",
            "3.31 Right Circular Cylinder with an Oblique Plane Face","3.32 Right Circular Cone",
            "3.33 Frustum of a Right Circular Cone","3.34 Sphere","3.35 Spherical Cap","3.36 Spherical Sector",
            "3.37 Spherical Segment","3.38 Spherical Wedge","3.39 Ellipsoid","3.40 Circular Torus"};

    /**
     * Twenty-one entries. The comma after the last string is allowed in a Java array initializer
     * and adds no element, so the length stays 21 and matches positions 0 to 20 in onItemClick.
     */
    String[] numtrigonometry = {"4.1 Radian and Degree Measures of Angles"
    ,"4.2 Definitions and Graphs of Trigonometric Functions","4.3 Signs of Trigonometric Functions",
            "4.4 Trigonometric Functions of Common Angles","4.5 Most Important Formulas","4.6 Reduction Formulas",
            "4.7 Periodicity of Trigonometric Functions","4.8 Relations between Trigonometric Functions","4.9 Addition and Subtraction Formulas",
            "4.10 Double Angle Formulas","4.11 Multiple Angle Formulas","4.12 Half Angle Formulas","4.13 Half Angle Tangent Identities",
            "4.14 Transforming of Trigonometric Expressions to Product","4.15 Transforming of Trigonometric Expressions to Sum",
            "4.16 Powers of Trigonometric Functions","4.17 Graphs of Inverse Trigonometric Functions","4.18 Principal Values of Inverse Trigonometric Functions",
            "4.19 Relations between Inverse Trigonometric Functions","4.20 Trigonometric Equations","4.21 Relations to Hyperbolic Functions",};

    /**
     * Five entries at positions 0 to 4. The keys in onItemClick keep the camel-case prefix
     * "matricesDeterminants".
     */
    String[] nummatricesdeterminants = {"5.1 Determinants","5.2 Properties of Determinants","5.3 Matrices","5.4 Operations with Matrices",
            "5.5 Systems of Linear Equations"};

    /**
     * Seven entries at positions 0 to 6, which map to the "vectors..." keys in onItemClick.
     */
    String[] numvector = {"6.1 Vector Coordinates","6.2 Vector Addition","6.3 Vector Subtraction","6.4 Scaling Vectors",
            "6.5 Scalar Product","6.6 Vector Product","6.7 Triple Product"};

    /**
     * Twelve entries at positions 0 to 11. A tap on "7.12 Sphere", at position 11, sends
     * "analyticGeometrytwelve".
     */
    String[] numAnalyticGeometry = {"7.1 One-Dimensional Coordinate System","7.2 Two-Dimensional Coordinate System",
            "7.3 Straight Line in Plane","7.4 Circle","7.5 Ellipse","7.6 Hyperbola","7.7 Parabola","7.8 Three-Dimensional Coordinate System",
            "7.9 Plane","7.10 Straight Line in Space","7.11 Quadric Surfaces","7.12 Sphere"};

    /**
     * Nine entries at positions 0 to 8, which map to "differentialCalculusone" through
     * "differentialCalculusnine".
     */
    String[] numDifferentialCalculus = {"8.1 Functions and Their Graphs","8.2 Limits of Functions","8.3 Definition and Properties of the Derivative",
            "8.4 Table of Derivatives","8.5 Higher Order Derivatives","8.6 Applications of Derivative","8.7 Differential","8.8 Multivariable Functions",
            "8.9 Differential Operators"};

    /**
     * Thirteen entries at positions 0 to 12. Each position has its own branch in the
     * integralCalculus block of onItemClick.
     */
    String[] numIntegralCalculus = {"9.1 Indefinite Integral","9.2 Integrals of Rational Functions","9.3 Integrals of Irrational Functions",
            "9.4 Integrals of Trigonometric Functions","9.5 Integrals of Hyperbolic Functions","9.6 Integrals of Exponential and Logarithmic Functions",
            "9.7 Reduction Formulas","9.8 Definite Integral","9.9 Improper Integral","9.10 Double Integral","9.11 Triple Integral","9.12 Line Integral",
            "9.13 Surface Integral"};

    /**
     * Three entries at positions 0 to 2, which map to "differentialEquationsone" through
     * "differentialEquationsthree".
     */
    String[] numDifferentialEquations = {"10.1 First Order Ordinary Differential Equations","10.2 Second Order Ordinary Differential Equations",
            "10.3 Some Partial Differential Equations"};

    /**
     * Thirteen entries at positions 0 to 12, which map to "seriesone" through "seriesthirteen".
     */
    String[] numSeries = {"11.1 Arithmetic Series","11.2 Geometric Series","11.3 Some Finite Series","11.4 Infinite Series",
            "11.5 Properties of Convergent Series","11.6 Convergence Tests","11.7 Alternating Series","11.8 Power Series",
            "11.9 Differentiation and Integration of Power Series","11.10 Taylor and Maclaurin Series","11.11 Power Series Expansions for Some Functions"
            ,"11.12 Binomial Series","11.13 Fourier Series"};

    /**
     * Two entries, at positions 0 and 1, the smallest chapter.
     */
    String[] numProbability = {"12.1 Permutations and Combinations","12.2 Probability Formulas"};


    /**
     * Order matters here. The content view has to be set before findViewById can find the banner
     * and the list, and ab has to be assigned before set() titles the screen.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_chapters layout must contain views with the ids adView and list_set, which
        // this class looks up later.
        setContentView(R.layout.activity_chapters);
        // FLAG_FULLSCREEN is passed as both the flag value and the mask, so only that one window
        // flag is switched on and all other window flags stay as they were. This hides the status
        // bar while the activity is in front.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // getSupportActionBar returns null when the activity's theme provides no action bar. In
        // that case this line and the two after it would throw a NullPointerException, so the
        // theme has to supply one.
        ab = getSupportActionBar();
        // This shows the up arrow in the action bar. Taps on it reach onOptionsItemSelected with
        // the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // If the layout has no view with id adView, mAdView is null and the loadAd call below
        // throws.
        mAdView = findViewById(R.id.adView);
        // One AdRequest is built and used for both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is bound to this activity instance through ChapterList.this, which is
        // needed because the listener below is an anonymous class.
        mInterstitialAd = new InterstitialAd(ChapterList.this);

        // The ad unit id comes from a string resource and has to be set before loadAd is called.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Loading runs asynchronously. The result comes back through the listener set just below,
        // not through a return value.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            // Fires once the interstitial has finished loading; showAds then shows it on about half
            // of the visits, without any user action on this screen.
            public void onAdLoaded() {
                showAds();
            }

            // Closing the interstitial does nothing further. The user returns to this list as it
            // was, and no new interstitial is requested.
            public void onAdClosed() {
            }
        });

        set();

    }

    /**
     * Called only from showAds, which runs from onAdLoaded, so the ad is normally loaded by the
     * time this runs. The isLoaded check still keeps show from being called on an ad that is not
     * ready.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Decides whether this visit gets the interstitial. It is called once per successful
     * interstitial load.
     */
    private void showAds(){
        // Math.random() is in [0, 1). Times 6 that is [0, 6), the cast truncates it to 0..5, and
        // adding 1 gives 1..6. For example, 0.52 * 6 = 3.12, which truncates to 3, giving 4.
        int intRandom = 1 + (int) (Math.random() * 6);

        // intRandom is always between 1 and 6, so of the values tested only 2, 4 and 6 can match.
        // That is three of six equally likely outcomes, a one-in-two chance. With the 0.52 from
        // the example above, intRandom is 4 and the interstitial shows. With 0.10, 0.6 truncates
        // to 0, intRandom is 1, and nothing is shown.
        if( intRandom == 2 ||  intRandom == 4 || intRandom == 6 || intRandom == 8 || intRandom == 10 ){
            showInterstitial();
        }
    }

    /**
     * finish closes this activity and returns to the screen below it in the task, and returning
     * true marks the event as handled. Any other menu item goes to the superclass unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // toolbar back button
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tests the twelve chapter extras one after another, each one false when it is absent. The
     * checks do not stop at the first match, so if several are true, the last true one in this
     * order decides both the adapter and the title. If none is true, sectionsCustomList stays null
     * and the list gets no rows.
     */
    private void set(){
        // getIntent returns the intent that started this activity. onItemClick reads the same keys
        // from it again later, so the keys here and there must stay identical.
        boolean set = getIntent().getBooleanExtra("set",false);
        SectionsCustomList sectionsCustomList = null;
        // Each adapter gets a fresh SectionsCustomList over that chapter's array. The array order is
        // what onItemClick counts positions against.
        if(set) {
            sectionsCustomList = new SectionsCustomList(this, numset);
            // The title is a fixed string, set separately from the array. Renaming a chapter means
            // changing both the title here and the numbered entries in the array.
            ab.setTitle("1. Number Sets");
        }
        boolean algebra = getIntent().getBooleanExtra("algebra",false);
        if(algebra){
            sectionsCustomList = new SectionsCustomList(this,numalgebra);
            ab.setTitle("2. Algebra");
        }
        boolean geometry = getIntent().getBooleanExtra("geometry",false);
        if(geometry){
            // Geometry gets the 40-entry array. The list shows 40 rows, and each one has a branch
            // in onItemClick.
            sectionsCustomList = new SectionsCustomList(this,numgeometry);
            ab.setTitle("3. Geometry");
        }
        boolean trigonometry = getIntent().getBooleanExtra("trigonometry",false);
        if(trigonometry){
            // Trigonometry uses the 21-entry array. Its row count matches the 21 branches for
            // positions 0 to 20 in the click handler.
            sectionsCustomList = new SectionsCustomList(this,numtrigonometry);
            ab.setTitle("4. Trigonometry");
        }
        boolean matricesDeterminants = getIntent().getBooleanExtra("matricesDeterminants",false);
        if(matricesDeterminants){
            sectionsCustomList = new SectionsCustomList(this,nummatricesdeterminants);
            ab.setTitle("5. Matrices and Determinants");
        }
        boolean vectors = getIntent().getBooleanExtra("vectors",false);
        if (vectors){
            sectionsCustomList = new SectionsCustomList(this,numvector);
            ab.setTitle("6. Vectors");
        }
        boolean analyticGeometry = getIntent().getBooleanExtra("analyticGeometry",false);
        if(analyticGeometry){
            sectionsCustomList = new SectionsCustomList(this,numAnalyticGeometry);
            ab.setTitle("7. Analytic Geometry");
        }
        boolean differentialCalculus = getIntent().getBooleanExtra("differentialCalculus",false);
        if(differentialCalculus){
            sectionsCustomList = new SectionsCustomList(this,numDifferentialCalculus);
            ab.setTitle("8.Differential Calculus");
        }
        boolean integralCalculus = getIntent().getBooleanExtra("integralCalculus",false);
        if(integralCalculus){
            sectionsCustomList = new SectionsCustomList(this,numIntegralCalculus);
            ab.setTitle("9. Integral Calculus");
        }
        boolean differentialEquations = getIntent().getBooleanExtra("differentialEquations",false);
        if(differentialEquations){
            sectionsCustomList = new SectionsCustomList(this,numDifferentialEquations);
            ab.setTitle("10. Differential Equations");
        }
        boolean series = getIntent().getBooleanExtra("series",false);
        if(series){
            sectionsCustomList = new SectionsCustomList(this,numSeries);
            ab.setTitle("11. Series");
        }
        boolean probability = getIntent().getBooleanExtra("probability",false);
        if(probability){
            sectionsCustomList = new SectionsCustomList(this,numProbability);
            ab.setTitle("12. Probability");
        }

        // The list is bound only after a chapter is chosen. The ListView asks the adapter for its
        // row count, which is the length of the chosen array, so a chapter with 13 entries shows
        // 13 rows.
        list_set = findViewById(R.id.list_set);
        // If no extra was true, a null adapter is set here and the list stays empty. Because it
        // has no rows, the click listener below can never fire.
        list_set.setAdapter(sectionsCustomList);
        // The listener does not keep the chosen array. It checks the extras again, so for a tap to
        // reach the right chapter's keys, the extra names used here must match the ones used
        // above.
        list_set.setOnItemClickListener(new ListView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                boolean set = getIntent().getBooleanExtra("set",false);

                // Four rows, at positions 0 to 3. A tap on "1.4Complex Numbers" gives position 3
                // and sends "setfour".
                if(set){
                if(position == 0){
                    // Each branch builds a fresh explicit intent for Formulas that carries one
                    // boolean extra set to true. None of this activity's own extras are copied
                    // over, so the chapter has to be encoded in the key.
                    Intent i = new Intent(ChapterList.this,Formulas.class);
                    i.putExtra("setone",true);
                    startActivity(i);
                    }
                if(position == 1){
                    Intent i = new Intent(ChapterList.this,Formulas.class);
                    i.putExtra("settwo",true);
                    startActivity(i);
                    }
                if(position == 2){
                    Intent i = new Intent(ChapterList.this,Formulas.class);
                    i.putExtra("setthree",true);
                    startActivity(i);
                }
                if(position == 3){
                    Intent i = new Intent(ChapterList.this,Formulas.class);
                    i.putExtra("setfour",true);
                    startActivity(i);
                }
                }

                // Eight branches for positions 0 to 7. For example, position 7 is "2.8 Compound
                // Interest Formulas" and sends "algebraeight".
                boolean algebra = getIntent().getBooleanExtra("algebra",false);
                if(algebra){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebraone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebratwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebrathree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebrafour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebrafive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebrasix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebraseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("algebraeight",true);
                        startActivity(i);
                    }
                }

                // Each key is the chapter word followed by the section number spelled out, one
                // higher than the position. Position 19 is "3.20 Sector of a Circle" and sends
                // "geometrytwenty". Extras are looked up by their exact string, so any change to a
                // key here has to be made wherever that key is read.
                boolean geometry = getIntent().getBooleanExtra("geometry",false);
                if(geometry){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrysix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryeight",true);
                        startActivity(i);
                    }
                    if(position == 8){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrynine",true);
                        startActivity(i);
                    }
                    if(position == 9){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryten",true);
                        startActivity(i);
                    }
                    if(position == 10){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryeleven",true);
                        startActivity(i);
                    }
                    if(position == 11){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwelve",true);
                        startActivity(i);
                    }
                    if(position == 12){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirteen",true);
                        startActivity(i);
                    }
                    if(position == 13){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryfourteen",true);
                        startActivity(i);
                    }
                    if(position == 14){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryfifteen",true);
                        startActivity(i);
                    }
                    if(position == 15){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrysisteen",true);
                        startActivity(i);
                    }
                    if(position == 16){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryseventeen",true);
                        startActivity(i);
                    }
                    if(position == 17){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryeighteen",true);
                        startActivity(i);
                    }
                    if(position == 18){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryninteen",true);
                        startActivity(i);
                    }
                    if(position == 19){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwenty",true);
                        startActivity(i);
                    }
                    if(position == 20){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentyone",true);
                        startActivity(i);
                    }
                    if(position == 21){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentytwo",true);
                        startActivity(i);
                    }
                    if(position == 22){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentythree",true);
                        startActivity(i);
                    }
                    if(position == 23){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentyfour",true);
                        startActivity(i);
                    }
                    if(position == 24){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentyfive",true);
                        startActivity(i);
                    }
                    if(position == 25){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentysix",true);
                        startActivity(i);
                    }
                    if(position == 26){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentyseven",true);
                        startActivity(i);
                    }
                    if(position == 27){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentyeight",true);
                        startActivity(i);
                    }
                    if(position == 28){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrytwentynine",true);
                        startActivity(i);
                    }
                    if(position == 29){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirty",true);
                        startActivity(i);
                    }
                    if(position == 30){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtyone",true);
                        startActivity(i);
                    }
                    if(position == 31){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtytwo",true);
                        startActivity(i);
                    }
                    if(position == 32){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtythree",true);
                        startActivity(i);
                    }
                    if(position == 33){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtyfour",true);
                        startActivity(i);
                    }
                    if(position == 34){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtyfive",true);
                        startActivity(i);
                    }
                    if(position == 35){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtysix",true);
                        startActivity(i);
                    }
                    if(position == 36){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtyseven",true);
                        startActivity(i);
                    }
                    if(position == 37){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtyeight",true);
                        startActivity(i);
                    }
                    if(position == 38){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometrythirtynine",true);
                        startActivity(i);
                    }
                    if(position == 39){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("geometryfourty",true);
                        startActivity(i);
                    }
                }

                // Twenty-one branches for positions 0 to 20. The last row, "4.21 Relations to
                // Hyperbolic Functions", is position 20 and sends "trigonometrytwentyone".
                boolean trigonometry = getIntent().getBooleanExtra("trigonometry",false);
                if(trigonometry){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrytwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrythree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrysix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryeight",true);
                        startActivity(i);
                    }
                    if(position == 8){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrynine",true);
                        startActivity(i);
                    }
                    if(position == 9){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryten",true);
                        startActivity(i);
                    }
                    if(position == 10){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryeleven",true);
                        startActivity(i);
                    }
                    if(position == 11){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrytwelve",true);
                        startActivity(i);
                    }
                    if(position == 12){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrythirteen",true);
                        startActivity(i);
                    }
                    if(position == 13){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryfourteen",true);
                        startActivity(i);
                    }
                    if(position == 14){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryfifteen",true);
                        startActivity(i);
                    }
                    if(position == 15){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrysixteen",true);
                        startActivity(i);
                    }
                    if(position == 16){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryseventeen",true);
                        startActivity(i);
                    }
                    if(position == 17){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryeighteen",true);
                        startActivity(i);
                    }
                    if(position == 18){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometryninteen",true);
                        startActivity(i);
                    }
                    if(position == 19){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrytwenty",true);
                        startActivity(i);
                    }
                    if(position == 20){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("trigonometrytwentyone",true);
                        startActivity(i);
                    }
                }

                // Five branches. Position 4, "5.5 Systems of Linear Equations", sends
                // "matricesDeterminantsfive".
                boolean matricesDeterminants = getIntent().getBooleanExtra("matricesDeterminants",false);
                if(matricesDeterminants){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("matricesDeterminantsone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("matricesDeterminantstwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("matricesDeterminantsthree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("matricesDeterminantsfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("matricesDeterminantsfive",true);
                        startActivity(i);
                    }

                }

                // Seven branches. Position 0, "6.1 Vector Coordinates", sends "vectorsone", and
                // position 6, "6.7 Triple Product", sends "vectorseven".
                boolean vectors = getIntent().getBooleanExtra("vectors",false);
                if(vectors){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorsone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorstwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorsthree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorsfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorsfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorssix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("vectorseven",true);
                        startActivity(i);
                    }
                }

                // Twelve branches. Position 4, "7.5 Ellipse", sends "analyticGeometryfive".
                boolean analyticGeometry = getIntent().getBooleanExtra("analyticGeometry",false);
                if(analyticGeometry){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometrytwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometrythree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometrysix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryeight",true);
                        startActivity(i);
                    }
                    if(position == 8){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometrynine",true);
                        startActivity(i);
                    }
                    if(position == 9){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryten",true);
                        startActivity(i);
                    }
                    if(position == 10){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometryeleven",true);
                        startActivity(i);
                    }
                    if(position == 11){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("analyticGeometrytwelve",true);
                        startActivity(i);
                    }
                }

                // Nine branches. Position 3, "8.4 Table of Derivatives", sends
                // "differentialCalculusfour".
                boolean differentialCalculus = getIntent().getBooleanExtra("differentialCalculus",false);
                if(differentialCalculus){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculusone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculustwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculusthree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculusfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculusfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculussix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculusseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculuseight",true);
                        startActivity(i);
                    }
                    if(position == 8){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialCalculusnine",true);
                        startActivity(i);
                    }

                }
                // Thirteen branches. Position 10, "9.11 Triple Integral", sends
                // "integralCalculusyeleven", and position 12, "9.13 Surface Integral", sends
                // "integralCalculusthirteen".
                boolean integralCalculus = getIntent().getBooleanExtra("integralCalculus",false);
                if(integralCalculus){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculustwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusthree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculussix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculuseight",true);
                        startActivity(i);
                    }
                    if(position == 8){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusnine",true);
                        startActivity(i);
                    }
                    if(position == 9){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusten",true);
                        startActivity(i);
                    }
                    if(position == 10){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusyeleven",true);
                        startActivity(i);
                    }
                    if(position == 11){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculustwelve",true);
                        startActivity(i);
                    }
                    if(position == 12){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("integralCalculusthirteen",true);
                        startActivity(i);
                    }
                }

                // Three branches. Position 1, "10.2 Second Order Ordinary Differential Equations",
                // sends "differentialEquationstwo".
                boolean differentialEquations = getIntent().getBooleanExtra("differentialEquations",false);
                if(differentialEquations){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialEquationsone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialEquationstwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("differentialEquationsthree",true);
                        startActivity(i);
                    }

                }

                // Thirteen branches. Position 12, "11.13 Fourier Series", sends "seriesthirteen".
                boolean series = getIntent().getBooleanExtra("series",false);
                if(series){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriestwo",true);
                        startActivity(i);
                    }
                    if(position == 2){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesthree",true);
                        startActivity(i);
                    }
                    if(position == 3){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesfour",true);
                        startActivity(i);
                    }
                    if(position == 4){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesfive",true);
                        startActivity(i);
                    }
                    if(position == 5){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriessix",true);
                        startActivity(i);
                    }
                    if(position == 6){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesseven",true);
                        startActivity(i);
                    }
                    if(position == 7){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("serieseight",true);
                        startActivity(i);
                    }
                    if(position == 8){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesnine",true);
                        startActivity(i);
                    }
                    if(position == 9){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesten",true);
                        startActivity(i);
                    }
                    if(position == 10){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("serieseleven",true);
                        startActivity(i);
                    }
                    if(position == 11){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriestwelve",true);
                        startActivity(i);
                    }
                    if(position == 12){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("seriesthirteen",true);
                        startActivity(i);
                    }
                }

                // The last chapter block, with two branches. Position 1, "12.2 Probability
                // Formulas", sends "probabilitytwo".
                boolean probability = getIntent().getBooleanExtra("probability",false);
                if(probability){
                    if(position == 0){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("probabilityone",true);
                        startActivity(i);
                    }
                    if(position == 1){
                        Intent i = new Intent(ChapterList.this,Formulas.class);
                        i.putExtra("probabilitytwo",true);
                        startActivity(i);
                    }

                }
            }
        });
    }

    /**
     * Adapter that draws each section title with R.layout.row_math. It holds the activity so it
     * can reach the activity's layout inflater.
     */
    private class SectionsCustomList extends ArrayAdapter<String>{
        /**
         * Used only to get the layout inflater in getView. Because this is a non-static inner
         * class, each adapter also keeps an implicit reference to its enclosing ChapterList.
         */
        private Activity context;
        /**
         * This is the same array that is handed to the superclass, so the row count the
         * ArrayAdapter reports and the indexes read in getView come from one source.
         */
        private String[] sections;

        /**
         * The superclass receives row_math and the array. It serves the row count and the items
         * from the array, while getView below builds each row itself.
         */
        public SectionsCustomList( Activity context, String[] sections) {
            super(context, R.layout.row_math , sections);
            this.context = context;
            this.sections = sections; }



        /**
         * Builds a new row on each call without using convertView, then puts the title for that
         * position into it. Scrolling therefore inflates a fresh view for every row that comes
         * into sight.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            // With a null root, the attach flag has no effect. inflate returns the root view of
            // row_math without attaching it, and the ListView places the returned row itself.
            View rowView = context.getLayoutInflater().inflate( R.layout.row_math,
                    null,true);

            // row_math must contain a TextView with the id textView1. Otherwise findViewById
            // returns null and setText throws.
            TextView txtTitle = rowView.findViewById(R.id.textView1);
            // Position is always below sections.length, because the row count comes from the same
            // array.
            txtTitle.setText(sections[position]);
            // The returned row is what the ListView shows at this position and what onItemClick
            // reports as the tapped view.
            return rowView; }
    }
}
