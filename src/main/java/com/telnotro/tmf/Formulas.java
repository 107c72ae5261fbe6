/*
 * Fills a full-screen page with an up arrow, then maps each intent extra key to resources by name
 * at run time rather than through a fixed table. The key is lower-cased and looked up as a
 * drawable; only a key that names a drawable and is set to true changes the title and the image.
 * Without extras, onCreate returns before any lookup. onOptionsItemSelected handles only the up
 * arrow and passes every other item on.
 */
package com.telnotro.tmf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Locale;

/**
 * Shows the formula page of one section. ChapterList passes the section as one boolean extra set
 * to true; its title is the string resource and its page the drawable named after that key.
 */
public class Formulas extends AppCompatActivity {

    ActionBar ab;

    ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulas);
        // setFlags takes a value and a mask, so this turns FLAG_FULLSCREEN on and leaves the other
        // window flags as they are.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        imageView = findViewById(R.id.imageView);
        // No extra leaves the title and the page as they are.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            // Resource names are lower case: "matricesDeterminantsone" names matricesdeterminantsone.
            String name = key.toLowerCase(Locale.ROOT);
            int page = getResources().getIdentifier(name, "drawable", getPackageName());
            // getIdentifier gives 0 when no drawable has that name, so a key without a page is
            // skipped, and getBooleanExtra gives false for a false or non-boolean extra. If two
            // keys both qualify, the one the bundle yields last sets the page.
            if (page != 0 && getIntent().getBooleanExtra(key, false)) {
                // The title is looked up under the same lower-cased name as the drawable, but as a
                // string resource.
                ab.setTitle(getResources().getIdentifier(name, "string", getPackageName()));
                imageView.setImageResource(page);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, as in ChapterList.
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the up arrow as handled, so the superclass never sees it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
