/*
 * Common base for layout bindings that only hold views: it checks the root's tag and answers every
 * binding call with nothing to do.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * A binding for a layout without variables or expressions: its subclasses find the views with
 * ids once, and there is nothing to bind. The layout's root must carry the tag
 * "layout/name_0" that DataBinderMapper checks.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(DataBindingComponent bindingComponent, View root, String tag) {
        // The count is zero because these layouts observe no fields.
        super(bindingComponent, root, 0);
        // A missing tag is null, which never equals the expected string, so an untagged root also
        // throws.
        if (!tag.equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells callers that the variable was not accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
