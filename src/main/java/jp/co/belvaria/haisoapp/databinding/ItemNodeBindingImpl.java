/*
 * Binds one node row: a CardView whose TextView shows the name of the item's node. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears them under
 * the lock and walks item, then node, then nodeName, stopping at the first null. Nothing here
 * handles clicks.
 */
package jp.co.belvaria.haisoapp.databinding;

import android.view.View;

public class ItemNodeBindingImpl extends ItemNodeBinding {
  
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both are null, so mapBindings finds the two views through their layout tags.
    sViewsWithIds = null;
  }
  // views
  @androidx.annotation.NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @androidx.annotation.NonNull
  private final android.widget.TextView mboundView1;

  public ItemNodeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Two slots: the CardView root and the TextView inside it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, so onFieldChange never causes a rebind.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // An initial full pass so the text is set even before setItem is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-refresh bit; it falls inside the 0x3 mask that executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1, item, is handled here; any other id returns false.
    if (1 == variableId) {
      setItem((jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@androidx.annotation.Nullable jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is enough, since the only binding depends on the item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so updates made during this pass are kept for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem item = mItem;
    java.lang.String itemNodeNodeName = null;
    jp.co.belvaria.haisoapp.domain.Node itemNode = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves itemNode null, which also skips the name read below.
        if (item != null) {
          // read item.node
          itemNode = item.getNode();
        }


        // Example: item present but getNode() null gives a null name, so the TextView text is
        // cleared rather than the call failing.
        if (itemNode != null) {
          // read item.node.nodeName
          itemNodeNodeName = itemNode.getNodeName();
        }
    }
    // Runs for either an item change or a full refresh.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNodeNodeName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
