/*
 * Animator update listener that applies each frame's animated value to a target chosen by kind.
 * Kind 0 redraws a DynamicGridView, 1 feeds a Float into a bottom sheet drawable's progress, 2
 * scrolls a TabLayout horizontally to an Integer, and 3 sets a FadingView's alpha. Any other kind
 * passes the Float to the TextInputLayout's M0.l. The target is cast according to kind, so kind
 * and target type must match or a ClassCastException is thrown.
 */
package app.grid.listeners;

import android.animation.ValueAnimator;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import n6.BottomSheetDrawable;
import n6.DrawableState;
import q6.FadingView;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public ValueUpdateListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (this.kind) {
         case 0:
            ((DynamicGridView)this.target).invalidate();
            break;
         case 1:
             BottomSheetBehavior behavior = (BottomSheetBehavior)this.target;
             float newOffset = ((Float)animator.getAnimatedValue()).floatValue();

             BottomSheetDrawable drawable = behavior.h;
             // With no drawable the frame is skipped.
             if (drawable != null) {
                DrawableState state = drawable.state;

                // Only a changed progress marks the drawable dirty and invalidates it, so repeated
                // equal values cause no redraw.
                if (state.progress != newOffset) {
                   state.progress = newOffset;
                   drawable.dirty = true;
                   drawable.invalidateSelf();
                }
             }
             break;
         case 2:
            ((TabLayout)this.target).scrollTo(((Integer)animator.getAnimatedValue()).intValue(), 0);
            break;
         case 3:
            FadingView fadingView = (FadingView)this.target;
            float alpha = ((Float)animator.getAnimatedValue()).floatValue();
            fadingView.view.setAlpha(alpha);
            break;
         default:
            ((TextInputLayout)this.target).M0.l(((Float)animator.getAnimatedValue()).floatValue());
      }

   }

   public final int kind;
   public final Object target;
}
