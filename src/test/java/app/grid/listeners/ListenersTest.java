package app.grid.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import n6.BottomSheetDrawable;
import q6.FadingView;
import q6.PopupSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static ValueAnimator at(float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(value, value);
        animator.setCurrentFraction(1f);
        return animator;
    }

    @Test
    public void eachValueUpdateKindMovesItsTarget() {
        DynamicGridView grid = new DynamicGridView(activity);
        shadowOf(grid).clearWasInvalidated();
        new ValueUpdateListener(0, grid).onAnimationUpdate(at(0f));
        assertTrue(shadowOf(grid).wasInvalidated());

        BottomSheetBehavior behavior = new BottomSheetBehavior();
        new ValueUpdateListener(1, behavior).onAnimationUpdate(at(0.5f));
        behavior.h = new BottomSheetDrawable();
        behavior.h.dirty = false;
        new ValueUpdateListener(1, behavior).onAnimationUpdate(at(0.5f));
        assertEquals(0.5f, behavior.h.state.progress, 0f);
        assertTrue(behavior.h.dirty);

        TabLayout tabs = new TabLayout(activity);
        View strip = tabs.strip;
        tabs.layout(0, 0, 200, 10);
        strip.layout(0, 0, 1000, 10);
        ValueAnimator scroll = ValueAnimator.ofInt(300, 300);
        scroll.setCurrentFraction(1f);
        new ValueUpdateListener(2, tabs).onAnimationUpdate(scroll);
        assertEquals(300, tabs.getScrollX());

        FadingView fading = new FadingView(new View(activity));
        new ValueUpdateListener(3, fading).onAnimationUpdate(at(0.25f));
        assertEquals(0.25f, fading.view.getAlpha(), 0f);

        TextInputLayout field = new TextInputLayout(activity);
        new ValueUpdateListener(4, field).onAnimationUpdate(at(0.75f));
        assertEquals(0.75f, field.M0.expansionFraction, 0f);
    }

    @Test
    public void popupClickSelectsItsItemAndDismisses() {
        PopupSpinner spinner = new PopupSpinner(activity, null);
        activity.setContentView(spinner);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"Low", "High"}));
        int[] clicked = {-1};
        spinner.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        spinner.showDropDown();
        assertTrue(spinner.popup.c());

        spinner.popup.m.performItemClick(new View(activity), 1, 1);
        assertEquals("High", spinner.getText().toString());
        assertEquals(1, clicked[0]);
        assertFalse(spinner.popup.c());
    }

    @Test
    public void gridClicksReachTheUserListenerOnlyOutsideEditMode() {
        DynamicGridView grid = new DynamicGridView(activity);
        List<Integer> clicks = new ArrayList<>();
        grid.setOnItemClickListener((parent, view, position, id) -> clicks.add(position));
        grid.performItemClick(null, 2, 2);
        grid.editMode = true;
        grid.performItemClick(null, 3, 3);
        assertEquals(Arrays.asList(2), clicks);
    }
}
