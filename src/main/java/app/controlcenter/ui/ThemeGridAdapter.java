package app.controlcenter.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.loader.ControlCenterPrefs;

import com.calrinia.control_center_mi_style.MenuActivity;
import com.calrinia.control_center_mi_style.R;

public final class ThemeGridAdapter extends BaseAdapter{

    public final LayoutInflater inflater;
    public final Context context;
    public final int[] icons;

    public ThemeGridAdapter(Context context,int[] icons) {
        this.context = context;
        // khởi tạo đối tượng LayoutInflater
        this.inflater = LayoutInflater.from(context);
        this.icons=icons;
    }

    /**
     * The count is icons.length. getView indexes icons by position, so position must stay below
     * it.
     */
    @Override
    public final int getCount() {
        // Trả về kích thước của mảng icons
        return icons.length;
    }

    /**
     * getItem always returns null and getItemId always returns 0, so items cannot be looked up
     * through the adapter.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Khởi tạo một đối tượng view mới bằng LayoutInflater từ một file layout XML
        view = inflater.inflate(R.layout.activity_gridview_theme,null);

        // Lấy CardView bằng dòng code findViewById
        CardView cardView = view.findViewById(R.id.layoutCardView);

        // Lấy đối tượng LayoutParams của CardView
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();

        // The card is 40% of screen width with a 300:480 aspect, so a width of 1080 gives 432 by
        // 691.
        layoutParams.width = (int) (MenuActivity.screenWidth * 0.4);
        layoutParams.height = (int) (MenuActivity.screenWidth * 0.4 * 480.0 / 300.0);

        float elevation;
        // Only the theme index stored in preferences is highlighted and raised. The others get a
        // transparent background and no elevation.
        if(ControlCenterPrefs.getIndexTheme(context) == position) {
            cardView.setCardBackgroundColor(Color.parseColor("#fb47dc"));
            elevation = 5.0f;
        } else {
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
            elevation = 0.0f;
        }
        cardView.setElevation(elevation);

        // Lấy ImageView và thiết lập nội dung
        ImageView imageView = view.findViewById(R.id.icon);

        layoutParams = imageView.getLayoutParams();
        // The image gets the same size as the card.
        layoutParams.width = (int) (MenuActivity.screenWidth * 0.4);
        layoutParams.height = (int) (MenuActivity.screenWidth * 0.4 * 480.0 / 300.0);

        imageView.setImageResource(icons[position]);

        // Trả về view đã được khởi tạo
        return view;
    }
}
