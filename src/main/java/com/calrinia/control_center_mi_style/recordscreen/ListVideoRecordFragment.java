/*
 * Builds a scrolling list of recorded videos from the CaptureRecord folder under the app's
 * external files directory, with one row per file found by a recursive walk. Each row shows a
 * thumbnail, a duration badge, the file name with its last-modified time, and a bin icon.
 * loadRecordList clears the container and rebuilds every row, so calling it again refreshes the
 * list. The bin icon's listener, like the Ok button of the dialog built by showDeleteDialog,
 * receives the row view and the file path. Static helpers format durations, create centered dialog
 * labels and delete files or folders recursively.
 */
package com.calrinia.control_center_mi_style.recordscreen;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.h_2;
import com.calrinia.control_center_mi_style.HBCaptureScreen2;
import com.calrinia.control_center_mi_style.R;

import app.controlcenter.ui.ThemeCardClickListener;

import imageload.BaseLoadOptions;
import imageload.LoadOptions;

import imaging.DecodeFlags;

import app.recordscreen.ui.DeleteRecordTouchListener;
import app.recordscreen.ui.DismissTouchListener;

import tasks.VideoThumbnailRunnable;

import util.TextJoiner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Every view and dialog uses the activity passed to the constructor as its context. All sizes are
 * fractions of the static screenWidth and screenHeight of HBCaptureScreen2, so if those are zero
 * every row and dialog part gets zero size.
 */
public class ListVideoRecordFragment extends Fragment {
    public final HBCaptureScreen2 recordActivity;
    /**
     * Parent of all row views. It is set in onCreateView, so loadRecordList must not run before
     * that or removeAllViews is called on null.
     */
    public LinearLayout listContainer;
    public ScrollView scrollView;
    public ListVideoRecordFragment(HBCaptureScreen2 recordActivity){
        this.recordActivity = recordActivity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.list_video_record, container, false);
        listContainer = view.findViewById(R.id.layoutContain);
        scrollView = view.findViewById(R.id.scroll);
        // Has to come after the listContainer lookup above, since loading adds rows to that
        // container.
        loadRecordList();
        CardView cardView_start_record = view.findViewById(R.id.cardview_start_record);
        TextView txt_mess_record =  view.findViewById(R.id.txt_mess_record);
        cardView_start_record.setOnClickListener(new c_2(this, 3, txt_mess_record));
        return view;
    }
    public final void loadRecordList() {
        // Clearing first makes a second call rebuild the list instead of adding a duplicate of
        // every row.
        listContainer.removeAllViews();
        HBCaptureScreen2 context = recordActivity;
        // String concatenation turns the File into its path, giving the external files directory
        // followed by /CaptureRecord.
        String videoPath =  context.getApplicationContext().getExternalFilesDir("") + "/CaptureRecord";
        // Tạo đối tượng File từ đường dẫn thư mục
        File directory = new File(videoPath);
        // When the folder is missing or is a plain file, only an error line is printed and the
        // container stays empty.
        if (directory.exists() && directory.isDirectory()) {
            // Includes files from subfolders, in the order listFiles returns them, which the
            // platform does not sort.
            ArrayList<File> videoFiles = listVideoFiles(directory);
            // Duyệt qua các file và in ra đường dẫn của mỗi file
            for (File file : videoFiles) {
                System.out.println(file.getAbsolutePath());
                String  path = file.getAbsolutePath();
                FrameLayout liner_item_record= new FrameLayout(context);
                // Row height is 12% of screen height: on a 2000 px screen that is 240 px.
                LinearLayout.LayoutParams layout_item_record =new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,( int ) (0.12 * HBCaptureScreen2.screenHeight));
                liner_item_record.setLayoutParams(layout_item_record);

                FrameLayout header_line=new FrameLayout(context);
                // The grey strip is 0.117 of screen height, 234 px on a 2000 px screen, so 6 px of
                // the 240 px row is left uncovered.
                LinearLayout.LayoutParams main_line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(0.117 * HBCaptureScreen2.screenHeight));
                main_line.gravity = Gravity.CENTER;
                header_line.setLayoutParams(main_line);
                header_line.setBackgroundColor(Color.parseColor("#f3f3f3"));
                liner_item_record.addView(header_line);

                FrameLayout layout_line_left = new FrameLayout(context);
                // The thumbnail frame is a square of 10% of screen height, 200 px on a 2000 px
                // screen. Its grey background shows until an image is set.
                LinearLayout.LayoutParams main_line_left = new LinearLayout.LayoutParams((int)(0.1*HBCaptureScreen2.screenHeight),(int)(0.1*HBCaptureScreen2.screenHeight));
                main_line_left.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                main_line_left.leftMargin= (int) (0.03*HBCaptureScreen2.screenWidth);
                main_line_left.setMargins((int)(0.02*HBCaptureScreen2.screenWidth),(int)(0.02*HBCaptureScreen2.screenWidth),(int) (0.02*HBCaptureScreen2.screenWidth),(int)(0.02*HBCaptureScreen2.screenWidth));
                layout_line_left.setLayoutParams(main_line_left);
                liner_item_record.addView(layout_line_left);
                layout_line_left.setBackgroundColor(Color.parseColor("#aaaaaa"));

                ImageView image=new ImageView(context);
                // At 0.098 of screen height the image is 196 px inside the 200 px frame, which
                // leaves a 2 px grey border on each side.
                FrameLayout.LayoutParams main_image = new FrameLayout.LayoutParams((int)(0.098 * HBCaptureScreen2.screenHeight), (int)(0.098 * HBCaptureScreen2.screenHeight));
                main_image.gravity = Gravity.CENTER;
                image.setLayoutParams(main_image);

                layout_line_left.addView(image);
                // runOnUiThread runs the task at once when called on the UI thread, and
                // onCreateView runs on that thread. The task gets this fragment, the image view,
                // the path and 10.
                recordActivity.runOnUiThread(new VideoThumbnailRunnable(this,image,path,10));

                // Stays "00:00" when metadata can't be read. Any exception, including the
                // NumberFormatException from parsing a null duration, is caught so one bad file
                // does not stop the rest of the list.
                String duration = "00:00";
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    // The duration metadata is in milliseconds and integer division drops the
                    // fraction: 65999 ms becomes 65 s, shown as "01:05".
                    long durationInSeconds = Long.parseLong(durationStr) / 1000;
                    duration = formatDuration(durationInSeconds);
                } catch (Exception e) {
                }

                // Semi-transparent dark badge pinned to the bottom-left of the thumbnail frame,
                // holding the duration text.
                CardView cardView = new CardView(context,null);
                FrameLayout.LayoutParams text_view_layout_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                text_view_layout_params.gravity = Gravity.BOTTOM|Gravity.LEFT;
                text_view_layout_params.leftMargin = (int) (0.02*HBCaptureScreen2.screenWidth);
                cardView.setCardBackgroundColor(Color.parseColor("#bb373737"));
                // Đặt radius cho bo cong
                cardView.setRadius((int) (0.015 * HBCaptureScreen2.screenWidth));
                cardView.setLayoutParams(text_view_layout_params);
                text_view_layout_params.bottomMargin = (int) (0.02*HBCaptureScreen2.screenWidth);
                layout_line_left.addView(cardView);

                TextView durationTextView = new TextView(context);
                FrameLayout.LayoutParams main_durationTextView = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                main_durationTextView.gravity =Gravity.CENTER;
                durationTextView.setTextColor(Color.parseColor("#ffffff"));
                durationTextView.setLayoutParams(main_durationTextView);

                cardView.addView(durationTextView);
                durationTextView.setText(path);
                durationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                durationTextView.setText(duration);

                // Ends up as the file name, then a blank line, then the date. It stays empty if
                // the file disappeared between listing and this check.
                String textContent = "";
                File file1 = new File(path);
                if (file1.exists()) {
                    String fileName = file1.getName();
                    textContent = textContent + fileName;

                    File file2 = new File(path);
                    Date fileCreatedDate = null;
                    if (file2.exists()) {
                        // Uses the last-modified time, formatted as yyyy-MM-dd HH:mm:ss in the
                        // default locale and the device time zone.
                        long lastModified = file2.lastModified();
                        fileCreatedDate = new Date(lastModified);
                    }
                    if (fileCreatedDate != null) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        String dateStr = dateFormat.format(fileCreatedDate);
                        textContent = TextJoiner.join(textContent, "\n\n", dateStr);
                    }
                }
                TextView textview_content = new TextView(context);
                FrameLayout.LayoutParams main_textview_content = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                main_textview_content.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                // A left margin of 27% of screen width keeps the text clear of the thumbnail
                // block.
                main_textview_content.leftMargin = (int) (0.27*HBCaptureScreen2.screenWidth);
                textview_content.setTextColor(Color.BLACK);
                textview_content.setLayoutParams(main_textview_content);
                liner_item_record.addView(textview_content);
                textview_content.setText(textContent);
                textview_content.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);


                ImageView icon_item_record = new ImageView(context);
                // The bin icon is a square of 3.7% of screen height, placed 4% of screen width
                // from the right edge.
                FrameLayout.LayoutParams main_icon_item_record = new FrameLayout.LayoutParams((int) (0.037*HBCaptureScreen2.screenHeight), (int) (0.037*HBCaptureScreen2.screenHeight));
                main_icon_item_record.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
                main_icon_item_record.rightMargin = (int) (0.04*HBCaptureScreen2.screenWidth);
                icon_item_record.setLayoutParams(main_icon_item_record);

                liner_item_record.addView(icon_item_record);
                icon_item_record.setBackgroundResource(R.drawable.bin);
                // The bin listener receives the row itself as well as the path, the same pair
                // showDeleteDialog takes.
                icon_item_record.setOnClickListener(new ThemeCardClickListener(this,liner_item_record,path));
                liner_item_record.setOnClickListener(new c_2(this,4,path));
                // Inserting at index 0 puts each new row on top, so rows appear in reverse of the
                // listing order.
                listContainer.addView(liner_item_record,0);
            }
    } else {
            System.err.println("Movies directory does not exist or is not a directory.");
        }
    }
    /**
     * Depth-first walk that adds every regular file whatever its extension, and never adds folders
     * themselves. Returns an empty list when listFiles gives null, as it does for a non-folder or
     * an I/O error.
     */
    public static ArrayList<File> listVideoFiles(File directory) {
        ArrayList<File> videoFiles = new ArrayList<>();

        // Lấy danh sách các file trong thư mục
        File[] files = directory.listFiles();

        // Kiểm tra xem thư mục có chứa file hay không
        if (files != null) {
            // Duyệt qua từng file trong thư mục
            for (File file : files) {
                // Kiểm tra nếu đó là file (không phải thư mục con)
                if (file.isFile()) {
                    // Thêm file vào danh sách
                    videoFiles.add(file);
                } else if (file.isDirectory()) {
                    // Đệ quy nếu đó là thư mục con
                    videoFiles.addAll(listVideoFiles(file));
                }
            }
        }
        return videoFiles;
    }
    /**
     * Takes whole seconds. For example, 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05", while 125
     * gives "02:05" because hours are shown only when above zero.
     */
    public static String formatDuration(long duration) {
        long hours = duration / 3600;
        long minutes = (duration % 3600) / 60;
        long seconds = duration % 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
    /**
     * Builds a confirm dialog in code on top of the custom_show_music layout. On a 1080 px wide
     * screen the window is 972 × 388, while the inner parts use a height of 324: a 97 px title
     * strip and two 486 × 129 buttons along the bottom.
     */
    public final void showDeleteDialog(FrameLayout liner_main,String path) {
        HBCaptureScreen2 context = recordActivity;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_show_music);

        // getWindow is used after setContentView so the window already exists when its size is
        // set.
        dialog.getWindow().setLayout((int) (0.9 * HBCaptureScreen2.screenWidth), (int) ((0.9 * HBCaptureScreen2.screenWidth)/2.5));

        int DialogWidth = (int) (0.9 * HBCaptureScreen2.screenWidth);
        int DialogHeight = (int) ((0.9 * HBCaptureScreen2.screenWidth)/3);
        FrameLayout layout_root_dialog = dialog.findViewById(R.id.layout_root_dialog);
        // Tạo LayoutParams cho layout chính
        FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(DialogWidth, DialogHeight);
        layout_root_dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        FrameLayout layout1 = new FrameLayout(context);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DialogWidth, (int) (DialogHeight * 0.3));
        params1.gravity = Gravity.TOP;
        layout1.setLayoutParams(params1);
        layout_root_dialog.addView(layout1);
        layout1.setBackgroundColor(Color.parseColor("#ece8ed"));

// Tạo TextView
        TextView textView = new TextView(context);
        // Tạo LayoutParams cho TextView
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(textViewParams);

        textView.setText("Are you sure delete this video?");
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        layout1.addView(textView);

        // Tạo layout cho nút "Cancel"
        FrameLayout cancel_layout = new FrameLayout(context);
        FrameLayout.LayoutParams cancel_layoutParams = new FrameLayout.LayoutParams(DialogWidth/2, (int) (DialogHeight * 0.4));
        cancel_layoutParams.gravity = Gravity.BOTTOM| Gravity.LEFT;
        cancel_layout.setLayoutParams(cancel_layoutParams);

        // Thêm nút "Cancel" vào layout chính
     layout_root_dialog.addView(cancel_layout);

        // Tạo TextView cho nút "Cancel"
        TextView cancel_textView = createTextView(context);
        cancel_textView.setText("Cancel");
        cancel_textView.setTypeface(null, Typeface.BOLD);
        cancel_layout.addView(cancel_textView);

        // Thiết lập sự kiện khi nút "Cancel" được nhấn
        cancel_layout.setOnTouchListener(new DismissTouchListener(cancel_layout,dialog,1));

        // Tạo layout cho nút "Yes"
        FrameLayout ok_layout = new FrameLayout(context);
        FrameLayout.LayoutParams ok_layoutParams = new FrameLayout.LayoutParams(DialogWidth/2, (int) (DialogHeight * 0.4));
        ok_layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ok_layout.setLayoutParams(ok_layoutParams);
        layout_root_dialog.addView(ok_layout);

        // Tạo TextView cho nút "Yes"
        TextView ok_textView = createTextView(context);
        // Tạo tùy chọn tải ảnh, kết quả không được sử dụng
        BaseLoadOptions loadOptions = new LoadOptions();
        loadOptions.setOption(DecodeFlags.flagOption, Boolean.TRUE);
        loadOptions.setPriority(h_2.HIGH);
        ok_textView.setText("Ok");
        ok_textView.setTypeface(null, Typeface.BOLD);
        ok_layout.addView(ok_textView);

        // Thiết lập sự kiện khi nút "Yes" được nhấn
        ok_layout.setOnTouchListener(new DeleteRecordTouchListener(this,ok_layout,dialog,path,liner_main));

        // Shown only after all children are added, so the dialog opens already complete.
        dialog.show();
    }
    /**
     * Shared label for both dialog buttons: wrap-content size, centered in its parent, black text.
     */
    public static TextView createTextView(HBCaptureScreen2 context) {
        TextView to=new TextView(context);
        FrameLayout.LayoutParams text_option_layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text_option_layoutParams.leftMargin=0;
        text_option_layoutParams.topMargin=0;
        text_option_layoutParams.gravity = Gravity.CENTER;
        to.setTextColor(Color.BLACK);
        to.setLayoutParams(text_option_layoutParams);
        return to;
    }
    /**
     * Children are deleted before the folder because File.delete fails on a folder that is not
     * empty. Return values are ignored and exceptions are caught, so a partial delete reports
     * nothing. A path that does not exist is left alone.
     */
    public static void deleteRecursively(File file) {
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    for (int i = 0; i < children.length; i++) {
                        // delete thư mục con của folder file
                        if (children[i].isDirectory()) {
                            deleteRecursively(children[i]);
                        } else {
                            // delete file con của folder file
                            children[i].delete();
                        }
                    }
                }
                // delete chính nó
                file.delete();
            }
        } catch (Exception e) {
        }
    }
}
