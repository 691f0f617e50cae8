/*
 * Connects a ModsDataClass item to two text views by data binding and keeps references to two more
 * views found by ID. setDataClass or setVariable marks a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the object's lock and copies the item's mod
 * and modDescription into modeTitle and textView10. The constructor maps the views once, then
 * calls invalidateAll so the first pass always writes both texts.
 */
package com.example.volumebooster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.volumebooster.R;
import com.example.volumebooster.modelClasses.ModsDataClass;

public class ItemModeSelectionBindingImpl extends ItemModeSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an ID but no binding expression get fixed slots in the bindings array,
        // imageView2 at index 3 and clickToPro at index 4, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.clickToPro, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemModeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemModeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeTitle.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending dataClass bit is replaced by 0x2;
                // both bits fall under the 0x3 mask in executeBindings, so the texts are rewritten
                // either way.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type fails this cast with ClassCastException instead of returning
            // false; any other variableId returns false.
            setDataClass((ModsDataClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataClass(@Nullable ModsDataClass DataClass) {
        this.mDataClass = DataClass;
        synchronized(this) {
            // With flags of 0x1, the test 0x1 & 0x3 = 1 is non-zero, so the next executeBindings
            // pass rewrites both texts.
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
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit for a later pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataClassModDescription = null;
        String dataClassMod = null;
        ModsDataClass dataClass = mDataClass;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so the text views are cleared rather
                // than keeping the previous item's text.
                if (dataClass != null) {
                    // read dataClass.mod
                    dataClassMod = dataClass.getMod();
                    // read dataClass.modDescription
                    dataClassModDescription = dataClass.getModDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.modeTitle, dataClassMod);
            TextViewBindingAdapter.setText(this.textView10, dataClassModDescription);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataClass
        flag 1 (0x2L): null
    flag mapping end*/
}
