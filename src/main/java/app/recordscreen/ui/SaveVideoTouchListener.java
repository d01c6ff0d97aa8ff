/*
 * On release of a save row, copies a recording from its app path into the shared video collection
 * and then opens it in a viewer. From Android Q on, the copy goes through a MediaStore entry with
 * a relative path and a pending flag that is cleared after the copy. Older versions insert a row
 * whose _data holds an absolute path under the public Movies folder. If any step throws, a toast
 * is shown instead of the viewer.
 */
package app.recordscreen.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calrinia.control_center_mi_style.recordscreen.ListVideoRecordFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class SaveVideoTouchListener
 implements View.OnTouchListener {
	public final ListVideoRecordFragment fragment;
	public final FrameLayout layout;
	public final String path;
	public final Dialog dialog;

	public SaveVideoTouchListener(ListVideoRecordFragment fragment, FrameLayout layout, Dialog dialog, String path) {
		this.fragment = fragment;
		this.layout = layout;
		this.dialog = dialog;
		this.path = path;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// Only DOWN and UP act; a press tints the row and a release resets it before saving.
		int action = e.getAction();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {
				layout.setBackgroundColor(Color.parseColor("#ffffff"));
				dialog.dismiss();
				File file = new File(path);
				Uri uri = null;


				Context context = fragment.recordActivity;

				// Copies the recording into the shared Movies/CaptureRecord collection
				try {
					ContentResolver contentResolver3 = context.getContentResolver();
					// The name comes from the current time in milliseconds, so a save at time 1000
					// becomes video_1000.mp4, and saves in different milliseconds get distinct
					// names.
					String fileName = "video_" + System.currentTimeMillis() + ".mp4";
					ContentValues contentValues = new ContentValues();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						contentValues.put("relative_path", "Movies/CaptureRecord");
						contentValues.put("title", fileName);
						contentValues.put("_display_name", fileName);
						contentValues.put("mime_type", "video/mp4");
						// date_added is stored in seconds while datetaken takes milliseconds,
						// hence the division by 1000 here only.
						contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
						// The entry stays pending, hidden from other apps, until the copy is done.
						contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
						contentValues.put("is_pending", 1);
						// external_primary selects the video collection on the primary external
						// volume.
						uri = contentResolver3.insert(MediaStore.Video.Media.getContentUri("external_primary"), contentValues);
					} else {
						// Before Q the entry is located by absolute path, e.g. the external
						// storage root, then Movies/CaptureRecord/video_1000.mp4.
						String str = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_MOVIES + "/CaptureRecord";
						File file2 = new File(str, fileName);
						contentValues.put("title", fileName);
						contentValues.put("_display_name", fileName);
						contentValues.put("mime_type", "video/mp4");
						contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
						contentValues.put("_data", file2.getAbsolutePath());
						uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
					}
					try {
						// Writes go through the descriptor the media provider returns for the new
						// entry, not through a path this code builds.
						ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
						FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor.getFileDescriptor());
						File file3 =   new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "CaptureRecord");
						FileInputStream fileInputStream = new FileInputStream(file);
						// Copies in 8192-byte chunks; read returns -1 at end of file, and any
						// value of 0 or less ends the loop.
						byte[] bArr = new byte[8192];
						while (true) {
							int read = fileInputStream.read(bArr);
							if (read <= 0) {
								break;
							}
							fileOutputStream.write(bArr, 0, read);
						}
						fileOutputStream.close();
						fileInputStream.close();
						openFileDescriptor.close();
					} catch (Exception e2) {
						// A failed copy removes its entry, and nothing is published or opened.
						context.getContentResolver().delete(uri, null, null);
						// Rethrowing sends control to the outer catch, so the pending flag is
						// never cleared for a failed copy.
						throw e2;
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						contentValues.clear();
						// Clearing is_pending makes the finished video visible to other apps;
						// before Q no flag was set, so no update is made.
						contentValues.put("is_pending", 0);
						context.getContentResolver().update(uri, contentValues, null, null);
					}
				} catch (Exception exception) {
					// On any failure above the user is told, and nothing is opened.
					Toast.makeText(context, "Video was not saved", Toast.LENGTH_SHORT).show();
					return true;
				}


				// Reached only when the insert, the copy and the publish did not throw;
				// setDataAndType sets the content uri with an explicit video/mp4 type for the
				// viewer.
				Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
				viewIntent.setDataAndType(uri, "video/mp4");
				fragment.startActivity(viewIntent);

			}
		} else {
			layout.setBackgroundColor(Color.parseColor("#faedfc"));
		}
		// Every event is consumed, so the UP that follows a DOWN is delivered here.
		return true;
	}
}
