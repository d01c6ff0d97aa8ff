/*
 * Animator listener whose behaviour depends on kind. With kind 0 it only resets the view's layer
 * type to none when the animation ends. With kind 1 it sets the grid's reorderAnimating flag at
 * start and clears it at end, refreshing the grid's enabled state each time, and passes the view
 * to finishReorderAnimation once the animation ends.
 */
package app.grid.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

public final class ReorderAnimatorListener extends AnimatorListenerAdapter {
   public ReorderAnimatorListener(DynamicGridView gridView, View view, int kind) {
      this.kind = kind;
      this.gridView = gridView;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (this.kind) {
         case 0:
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
            break;
         default:
            DynamicGridView grid = this.gridView;
            // The flag is cleared before updateEnabledState so that call sees the animation as
            // over.
            grid.reorderAnimating = false;
            DynamicGridView.updateEnabledState(grid);
            this.gridView.finishReorderAnimation(this.view);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (this.kind) {
         case 1:
            DynamicGridView grid = this.gridView;
            grid.reorderAnimating = true;
            DynamicGridView.updateEnabledState(grid);
            break;
         default:
            super.onAnimationStart(animator);
      }
   }

   public final int kind;
   public final DynamicGridView gridView;
   public final View view;
}
