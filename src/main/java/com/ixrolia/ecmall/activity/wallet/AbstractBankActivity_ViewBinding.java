/*
 * Butter Knife binding for the bank form. After the parent binding runs, it looks up four required
 * views under the source view and assigns them to the activity's fields. unbind nulls those fields
 * and then lets the parent clear its own.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class AbstractBankActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private AbstractBankActivity target;

    @UiThread
    public AbstractBankActivity_ViewBinding(AbstractBankActivity target) {
        // With no source given, lookups start from the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbstractBankActivity_ViewBinding(AbstractBankActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view has another type.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mRadioGroupCard = Utils.findRequiredViewAsType(source, R.id.radio_group_card, "field 'mRadioGroupCard'", RadioGroup.class);
        target.mEditUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditUsername'", EditText.class);
        target.mEditBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'mEditBankAccount'", EditText.class);
    }

    @Override
    public void unbind() {
        AbstractBankActivity target = this.target;
        // The binding can be cleared only once; a second unbind throws because target was already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mRadioGroupCard = null;
        target.mEditUsername = null;
        target.mEditBankAccount = null;

        super.unbind();
    }
}
