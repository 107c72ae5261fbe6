/*
 * Walks the whole navigation tree. It taps each of the 12 chapters on MainActivity and each
 * section of every ChapterList, and starts every resulting intent in Robolectric. It checks that
 * titles match the tapped row texts and that each page's drawable is the one named by its single
 * extra key. A second test covers both screens started without extras and their up arrow.
 */
package com.telnotro.tmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Taps row position of list and returns the intent of the activity it starts. */
    static Intent tap(AppCompatActivity activity, ListView list, int position) {
        // performItemClick calls the list's item listener with a null view and id equal to
        // position, so the listener must not rely on the view. Robolectric records the start
        // instead of running it, and getNextStartedActivity gives null when the tap started
        // nothing.
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String rowText(ListView list, int position) {
        // With no convertView, the adapter inflates a fresh row, whose textView1 holds the visible
        // label.
        TextView row = list.getAdapter().getView(position, null, list).findViewById(R.id.textView1);
        return row.getText().toString();
    }

    @Test
    public void everyChapterAndSectionOpensItsPage() throws Exception {
        MainActivity main = Launch.mainActivity();
        // Flags form a bitmask, so the test is for the one bit, not equality.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ListView chapters = main.findViewById(R.id.list_chapter);
        assertEquals(12, chapters.getAdapter().getCount());
        int pages = 0;
        for (int c = 0; c < 12; c++) {
            Intent chapterIntent = tap(main, chapters, c);
            assertEquals(ChapterList.class.getName(), chapterIntent.getComponent().getClassName());
            // Exactly one extra, since the next screen uses whichever key it finds.
            assertEquals(1, chapterIntent.getExtras().size());
            ChapterList chapter = Robolectric.buildActivity(ChapterList.class, chapterIntent).setup().get();
            assertEquals(rowText(chapters, c), chapter.getSupportActionBar().getTitle());

            ListView sections = chapter.findViewById(R.id.list_set);
            // pages counts in the loop update, once per section, adding up to 137 over all
            // chapters.
            for (int s = 0; s < sections.getAdapter().getCount(); s++, pages++) {
                Intent pageIntent = tap(chapter, sections, s);
                assertEquals(Formulas.class.getName(), pageIntent.getComponent().getClassName());
                // The key is read before the size check; with one extra, the first key is the only
                // one.
                String key = pageIntent.getExtras().keySet().iterator().next();
                assertEquals(1, pageIntent.getExtras().size());
                Formulas page = Robolectric.buildActivity(Formulas.class, pageIntent).setup().get();
                String section = rowText(sections, s);
                // The key is the failure message, naming the section that went wrong.
                assertEquals(key, section, page.getSupportActionBar().getTitle());
                ImageView image = page.findViewById(R.id.imageView);
                // getCreatedFromResId gives the resource id the drawable was loaded from. Its
                // entry name must be the lower-cased key.
                int drawable = shadowOf(image.getDrawable()).getCreatedFromResId();
                assertEquals(section, key.toLowerCase(), page.getResources().getResourceEntryName(drawable));
            }
        }
        assertEquals(137, pages);
    }

    @Test
    public void withoutExtraNothingIsShownAndUpFinishes() {
        ChapterList chapter = Robolectric.buildActivity(ChapterList.class).setup().get();
        // Without an extra, ChapterList sets no adapter at all.
        assertNull(((ListView) chapter.findViewById(R.id.list_set)).getAdapter());
        Formulas page = Robolectric.buildActivity(Formulas.class).setup().get();
        // Formulas returns before its lookup, so the title stays the one the activity started with
        // and no image is set.
        assertEquals("Math formulas", page.getSupportActionBar().getTitle());
        assertNull(((ImageView) page.findViewById(R.id.imageView)).getDrawable());

        // clickMenuItem dispatches to onOptionsItemSelected with the home id, which both screens
        // answer with finish().
        shadowOf(chapter).clickMenuItem(android.R.id.home);
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(chapter.isFinishing());
        assertTrue(page.isFinishing());
    }
}
