/*
 * Tests the record screen's list of saved recordings under Robolectric. Before the activity
 * starts, a fake recording file is written into the app's CaptureRecord folder, so the list shows
 * one row for it. The tests click the row's views, touch the confirmation dialog's Ok button, and
 * check the file, the list, the content resolver's inserts and deletes, the started viewer intent
 * and the latest toast.
 */
package com.calrinia.control_center_mi_style.recordscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.control_center_mi_style.HBCaptureScreen2;
import com.calrinia.control_center_mi_style.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ListVideoRecordFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File video;
    private HBCaptureScreen2 activity;
    private LinearLayout list;

    @Before
    public void setUp() throws IOException {
        File folder = new File(app.getExternalFilesDir(""), "CaptureRecord");
        folder.mkdirs();
        // The file name has the date-time form that the row's text is expected to begin with.
        video = new File(folder, "2024-01-02-03-04-05.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 20000 zero bytes hold no readable video, so the first test expects the duration
            // label to read 00:00.
            out.write(new byte[20000]);
        }
        // The activity is built only after the file exists, because the tests read the row right
        // after setup.
        activity = Robolectric.buildActivity(HBCaptureScreen2.class).setup().get();
        list = activity.findViewById(R.id.layoutContain);
    }

    /**
     * Sends a raw down event and then an up event at (0, 0), so the view's touch handling runs and
     * not only its click listener.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The dialog's Ok button: the third child of its root, after the title strip and Cancel. */
    private static View dialogOk() {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_root_dialog)).getChildAt(2);
    }

    @Test
    public void rowShowsNameAndUnreadableDurationAndBinDeletesAfterOk() {
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Child 2 of a row is its text: the file name, then a blank line, then whatever follows.
        assertTrue(((TextView) row.getChildAt(2)).getText().toString().startsWith("2024-01-02-03-04-05.mp4\n\n"));
        ViewGroup thumbnailBox = (ViewGroup) row.getChildAt(1);
        // Child 1 is the thumbnail box, whose second child wraps the duration label.
        TextView duration = (TextView) ((ViewGroup) thumbnailBox.getChildAt(1)).getChildAt(0);
        assertEquals("00:00", duration.getText().toString());

        // Child 3 opens the delete confirmation; after Ok the file, the row and the dialog are all
        // expected to be gone.
        row.getChildAt(3).performClick();
        tap(dialogOk());
        assertFalse(video.exists());
        assertEquals(0, list.getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowTapSavesToGalleryAndPlays() {
        list.getChildAt(0).performClick();
        tap(dialogOk());
        // Saving inserts through the content resolver with relative path Movies/CaptureRecord and
        // MIME type video/mp4.
        ContentValues saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Movies/CaptureRecord", saved.getAsString("relative_path"));
        assertEquals("video/mp4", saved.getAsString("mime_type"));
        // The save is followed by an ACTION_VIEW intent for video/mp4, and the source file is
        // kept.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertTrue(video.exists());
    }

    @Test
    public void aRecordingGoneBeforeTheSaveIsNeitherPublishedNorPlayed() {
        list.getChildAt(0).performClick();
        // Removing the file after the dialog opens but before Ok leaves the save nothing to copy.
        video.delete();
        tap(dialogOk());
        // Exactly one delete through the resolver is expected, no viewer intent is started, and a
        // toast reports the failure.
        assertEquals(1, shadowOf(activity.getContentResolver()).getDeleteStatements().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Video was not saved", ShadowToast.getTextOfLatestToast());
    }
}
