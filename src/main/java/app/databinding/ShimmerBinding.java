/*
 * Binding for a loading placeholder whose root is a ShimmerFrameLayout holding sixteen further
 * views. A static table tells mapBindings which array slot each view id fills, and the private
 * constructor hands those slots to the base class. setLoading records a dirty bit and requests a
 * rebind; executeBindings turns the loading value into the visibility of the shimmer layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.avatar.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltarix.cashbook.R;

public class ShimmerBinding extends ShimmerBindingBase {
   /**
    * Maps view ids to binding array slots 1 to 16; slot 0 holds the root, read below as
    * shimmerLayout.
    */
   public static final SparseIntArray VIEW_ID_MAP;

   // bit 0: loading changed, bit 1: full rebind
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(R.id.v1, 1);
      VIEW_ID_MAP.put(R.id.v2, 2);
      VIEW_ID_MAP.put(R.id.v5, 3);
      VIEW_ID_MAP.put(R.id.v6, 4);
      VIEW_ID_MAP.put(R.id.v7, 5);
      VIEW_ID_MAP.put(R.id.v8, 6);
      VIEW_ID_MAP.put(R.id.v9, 7);
      VIEW_ID_MAP.put(R.id.v10, 8);
      VIEW_ID_MAP.put(R.id.v11, 9);
      VIEW_ID_MAP.put(R.id.v12, 10);
      VIEW_ID_MAP.put(R.id.v13, 11);
      VIEW_ID_MAP.put(R.id.v14, 12);
      VIEW_ID_MAP.put(R.id.v15, 13);
      VIEW_ID_MAP.put(R.id.clFooterContainer, 14);
      VIEW_ID_MAP.put(R.id.btnOut, 15);
      VIEW_ID_MAP.put(R.id.btnIn, 16);
   }

   public final ShimmerFrameLayout shimmerLayout;

   public ShimmerBinding(
           androidx.databinding.DataBindingComponent bindingComponent,
           View root
   ) {
      // Seventeen slots: the root plus the sixteen ids in VIEW_ID_MAP.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17 /* numBindings */,
         null,
         VIEW_ID_MAP));
   }

   private ShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

      // Arguments follow the base constructor's order, not slot order, so each index must match
      // that view's VIEW_ID_MAP entry, as btnIn does with 16.
      super(bindingComponent, root, 0 /* localFieldCount */,
         (View)bindings[16] /* btnIn */,
         (View)bindings[15] /* btnOut */,
         (ConstraintLayout)bindings[14] /* clFooterContainer */,
         (View)bindings[1] /* v1 */,
         (View)bindings[8] /* v10 */,
         (View)bindings[9] /* v11 */,
         (View)bindings[10] /* v12 */,
         (View)bindings[11] /* v13 */,
         (View)bindings[12] /* v14 */,
         (View)bindings[13] /* v15 */,
         (View)bindings[2] /* v2 */,
         (View)bindings[3] /* v5 */,
         (View)bindings[4] /* v6 */,
         (View)bindings[5] /* v7 */,
         (View)bindings[6] /* v8 */,
         (View)bindings[7] /* v9 */);

      this.shimmerLayout = (ShimmerFrameLayout)bindings[0];

      this.shimmerLayout.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 0x2L;
      }
      requestRebind();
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
   public void setLoading(Boolean loading) {
       this.loading = loading;
       synchronized(this) {
           // Sets bit 0 alone; the full-rebind bit stays as it was.
           dirtyFlags |= 1;
       }
       notifyPropertyChanged(8);
       super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      Boolean valueLoading = this.loading;
      boolean isLoading = false;
      if ((dirtyFlags & 0x3L) != 0) {
         // safeUnbox turns a null Boolean into false; for example setLoading(null) leaves flags at
         // 0x1, 0x1 & 0x3 = 1, and the layout is given false.
         isLoading = ViewDataBinding.safeUnbox(valueLoading);
      }
      if ((dirtyFlags & 0x3L) != 0) {
         // Runs on either bit, so the first pass after invalidateAll also applies false when
         // loading was never set.
         ViewBindings.setVisibleOrGone(this.shimmerLayout, isLoading);
      }
   }
}
