/*
 * Binds a two-level list of groups (header rows) and their second-level entries (content rows) to
 * editable name fields, and writes each edit back into the bound bean so the data list holds what
 * the user typed. Next to the data it keeps editTexts, with one slot per adapter position holding
 * the EditText bound there, which lets focusItem focus a row and open the keyboard. The slot list
 * has to stay the same length as the data, so the constructor, setNewData, both addData overloads
 * and remove each change it in step with the superclass call. showControls decides whether each
 * row shows its delete, edit and add-child buttons.
 */
package com.syrelia.zjsmerchant.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.GroupManagementAddActivity;
import com.syrelia.zjsmerchant.model.GroupManagerBean;
import com.syrelia.zjsmerchant.model.GroupManagerTwoBean;

import java.util.ArrayList;
import java.util.List;

public class GroupManager_Adapter extends BaseSectionQuickAdapter<GroupManagerBean, BaseViewHolder> {

    List<EditText> editTexts = new ArrayList<>();
    boolean showControls;

    public GroupManager_Adapter(List<GroupManagerBean> objects, boolean showControls) {
        super(R.layout.item_groupmanager_two,R.layout.item_groupmanager, objects);
        this.showControls = showControls;
        // Adds one null slot per initial row, because recordEditText uses set(position), which
        // throws if the list is shorter than the data.
        for(int i=0;i<getData().size();i++){
          editTexts.add(null);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, GroupManagerBean item) {
        // The EditText bound last at a position is recorded; a recycled view leaves its old slot.
        recordEditText(holder.getLayoutPosition(),(EditText) holder.getView(R.id.etSecondName));
        // Content rows carry their second-level bean in t, and this cast assumes every non-header
        // row holds a GroupManagerTwoBean.
        GroupManagerTwoBean groupManagerTwoBean=(GroupManagerTwoBean) item.t;
        holder.addOnClickListener(R.id.iftTwoDelete);
        holder.addOnClickListener(R.id.iftTwoEdit);
        // A recycled view still has the watcher from its previous bind, so it is removed before
        // setText at the next step; otherwise each rebind would add one more watcher to the same
        // field.
        if (holder.getView(R.id.etSecondName).getTag() != null && holder.getView(R.id.etSecondName).getTag() instanceof TextWatcher) {
            ((EditText)holder.getView(R.id.etSecondName)).removeTextChangedListener((TextWatcher) holder.getView(R.id.etSecondName).getTag());
        }
        holder.setText(R.id.etSecondName, groupManagerTwoBean.getName());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The row is looked up by getLayoutPosition when the text changes, not at bind
                // time, so the write follows the row if items shift; e.g. typing "ab" in the row
                // at position 3 sets the name of getData().get(3).t to "ab".
                getData().get(holder.getLayoutPosition()).t.setName(TextUtils.isEmpty(((EditText)holder.getView(R.id.etSecondName)).getText().toString())?"": ((EditText)holder.getView(R.id.etSecondName)).getText().toString());
            }
        };
        ((EditText)holder.getView(R.id.etSecondName)).addTextChangedListener(textWatcher);
        // 把TextWatcher存放到tag中 以备复用时移除
        holder.getView(R.id.etSecondName).setTag(textWatcher);

        // In this adapter library, setGone(id, true) makes the view VISIBLE and false makes it
        // GONE, so both buttons follow showControls.
        holder.setGone(R.id.iftTwoDelete,showControls);
        holder.setGone(R.id.iftTwoEdit,showControls);
        // Also registers the field as a child click, so the host's item-child-click listener
        // receives taps on the name.
        holder.addOnClickListener(R.id.etSecondName);
    }

    @Override
    protected void convertHead(final BaseViewHolder holder, GroupManagerBean item) {
        recordEditText(holder.getLayoutPosition(),(EditText) holder.getView(R.id.etName));
        // The view with id view is hidden only for the header at position 0 and shown for every
        // later header.
        if(holder.getLayoutPosition()==0) {
            holder.setGone(R.id.view,false);
        }else{
            holder.setGone(R.id.view,true);
        }
        holder.addOnClickListener(R.id.iftOneDelete);
        holder.addOnClickListener(R.id.iftOneEdit);
        holder.addOnClickListener(R.id.iftAddTwo);
        if (holder.getView(R.id.etName).getTag() != null && holder.getView(R.id.etName).getTag() instanceof TextWatcher) {
            ((EditText)holder.getView(R.id.etName)).removeTextChangedListener((TextWatcher) holder.getView(R.id.etName).getTag());
        }
        holder.setText(R.id.etName, item.header);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getData().get(holder.getLayoutPosition()).setName(TextUtils.isEmpty(((EditText)holder.getView(R.id.etName)).getText().toString())?"": ((EditText)holder.getView(R.id.etName)).getText().toString());
            }
        };
        ((EditText)holder.getView(R.id.etName)).addTextChangedListener(textWatcher);
        // 把TextWatcher存放到tag中 以备复用时移除
        holder.getView(R.id.etName).setTag(textWatcher);
        holder.setGone(R.id.iftOneDelete,showControls);
        holder.setGone(R.id.iftOneEdit,showControls);
        holder.setGone(R.id.iftAddTwo,showControls);
        holder.addOnClickListener(R.id.etName);

    }

    @Override
    public void remove(int position) {
        super.remove(position);
        // Drops the same index from the slots so later slots move down with their rows; e.g.
        // removing position 1 from slots [a, b, c] leaves [a, c].
        editTexts.remove(position);
    }

    /**
     * A recycled EditText can still sit in the slot of its previous row, so that slot is cleared
     * first and each EditText stays in at most one slot; e.g. field E bound at 2, then rebound at
     * 7, leaves slot 2 null and slot 7 holding E. position must be below editTexts.size().
     */
    private void recordEditText(int position, EditText editText) {
        int old = editTexts.indexOf(editText);
        if(old>=0) editTexts.set(old,null);
        editTexts.set(position,editText);
    }

    @Override
    public void setNewData(@Nullable List<GroupManagerBean> data) {
        // Replaces the slots with one null slot per incoming row; each is filled when that row is bound.
        editTexts.clear();
        for(int i=0;data!=null && i<data.size();i++){
          editTexts.add(null);
        }
        super.setNewData(data);
    }
    /**
     * Requires that the row at position is bound now (its view not since reused for another row),
     * so its slot is not null, and that mContext
     * is a GroupManagementAddActivity. The cursor ends up after the last character, e.g. at index
     * 3 for "abc".
     */
    public void focusItem(int position){
        editTexts.get(position).setFocusable(true);
        editTexts.get(position).setFocusableInTouchMode(true);
        editTexts.get(position).setCursorVisible(true);
        editTexts.get(position).requestFocus();
        ((GroupManagementAddActivity)mContext).showSoftInput2(editTexts.get(position));
        editTexts.get(position).setSelection(editTexts.get(position).getText().toString().length());
    }
    @Override
    public void addData(@NonNull GroupManagerBean data) {
        // The null slot is appended before the data is added, so the slot list already has the new
        // position when that row is bound.
        editTexts.add(null);
        super.addData(data);
    }

    @Override
    public void addData(int position, @NonNull GroupManagerBean data) {
        // Inserts the slot at the same index as the data, which moves every later slot up by one
        // along with its row.
        editTexts.add(position,null);
        super.addData(position, data);
    }
}
