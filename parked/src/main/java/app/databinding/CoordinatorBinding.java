package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class CoordinatorBinding extends pinBaseBinding {

   public long dirtyFlags = -1L;

   public final CoordinatorLayout coordinatorLayout;

   public CoordinatorBinding(
           i.l.e_2 bindingComponent,
           View root
   ) {

      // One slot for the root and no id map, since no child views are bound.
      Object[] bindings = ViewDataBinding.A(
              bindingComponent,
              root,
              1,
              null,
              null
      );

      super(bindingComponent, root, 0 /* localFieldCount */);

      this.coordinatorLayout = (CoordinatorLayout)bindings[0];

      this.coordinatorLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      x();
   }

   @Override
   public void x() {
      synchronized (this) {
         // m() binds nothing and only clears this bit, so u() turns false after the first pass.
         this.dirtyFlags = 0x1L;
      }
      super.E();
   }

   @Override
   public boolean u() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean B(int localFieldId, Object object, int fieldId) {
     return false;
   }

   @Override
   public void m() {
      synchronized(this) {
         this.dirtyFlags = 0;
      }
   }
}
