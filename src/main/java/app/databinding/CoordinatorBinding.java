/*
 * Binding for a layout with a CoordinatorLayout root and no variables: invalidateAll sets one
 * dirty bit and requests a rebind, and executeBindings only clears it, so hasPendingBindings
 * reports true until the first pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class CoordinatorBinding extends SimpleBaseBinding {

   public long dirtyFlags = -1L;

   public final CoordinatorLayout coordinatorLayout;

   public CoordinatorBinding(
           androidx.databinding.DataBindingComponent bindingComponent,
           View root
   ) {

      // One binding slot is mapped; index 0 holds the root coordinator layout.
      this(bindingComponent, root, ViewDataBinding.mapBindings(
              bindingComponent,
              root,
              1,
              null,
              null
      ));
   }

   private CoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

      super(bindingComponent, root, 0 /* localFieldCount */);

      this.coordinatorLayout = (CoordinatorLayout)bindings[0];

      this.coordinatorLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing is bound here; clearing the flags is all that ends the pending state.
         this.dirtyFlags = 0;
      }
   }
}
