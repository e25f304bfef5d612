/*
 * Renders one ProjectBasicInformation record as an eleven-row form in an Android list and writes
 * the user's edits and review decisions back into that same record. Each position has its own view
 * type, so a recycled row always returns to the position that created it. getView inflates or
 * reuses a holder, fills the label, hint, input type and current value, then calls the matching
 * bind method. That method colours a review marker from the field's check status and shows or
 * hides controls according to editMode and actionState. It also attaches text watchers and
 * confirm/reject handlers that update the field in place. setInfo must supply a record whose field
 * objects are all non-null, and setListener must run before the company or area row is tapped.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ProjectBasicInformation;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * Adapter with a fixed row count over a single shared record rather than a list of items. The row
 * position alone decides which field is shown, which layout is inflated and which bind method
 * runs.
 */
public class ProjectBaseDataInfoAdapter extends BaseAdapter {

    /**
     * Each type id equals its row position. getItemViewType maps position n to VIEW_TYPE_n, so
     * position 3 gets type 3 and its own pool of recycled views.
     */
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    private static final int VIEW_TYPE_6 = 6;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private static final int VIEW_TYPE_9 = 9;
    private static final int VIEW_TYPE_10 = 10;

    /**
     * A value of 0 selects plain editing in every bind method: the review marker and the confirm
     * and reject controls are hidden and inputs are enabled. Any other value hands the choice of
     * controls to actionState.
     */
    int editMode;
    /**
     * Read only when editMode is non-zero. The bind methods handle the values 1 to 6. Any other
     * value matches no case, so visibility and enabled state stay as the layout or an earlier bind
     * left them.
     */
    int actionState;
    /**
     * Receives taps on the company row and the area row. Both click handlers call it without a
     * null check, so it must be set before either row is tapped.
     */
    DataInfoOnclist listener;
    /**
     * The single record behind all eleven rows. getView binds nothing while it is null. Once it is
     * set, the text watchers and the confirm/reject handlers write straight into its field
     * objects, so the caller reads edits back from this same instance.
     */
    ProjectBasicInformation info;
    private int lastPosition = -1;
    Context context;
    /**
     * Built once in the constructor so getView can inflate rows without looking the service up for
     * each row.
     */
    LayoutInflater inflater;
    @Override
    public Object getItem(int position) {
        // Position is ignored. Every row reports the same whole record, because the rows are
        // fields of one object rather than separate items.
        return getInfo(position);
    }

    /**
     * Stores the two mode values that every bind method reads on each pass, and the context the
     * inflater is taken from.
     */
    public ProjectBaseDataInfoAdapter(Context context, int editMode, int actionState) {
        this.context = context;
        this.actionState = actionState;
        this.editMode = editMode;
        // LayoutInflater.from resolves the inflater service from the context once. The field then
        // serves every later getView call.
        inflater = LayoutInflater.from(this.context);
    }

    public void setListener(DataInfoOnclist listener) {
        // Replaces any earlier listener. The company and area click handlers read this field at
        // tap time, so a listener set after the rows are bound still receives the taps.
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The form always has exactly eleven rows, one per field shown, even before a record is
        // set. With info still null the rows are inflated but left unfilled.
        return 11;
    }

    public ProjectBasicInformation getInfo(int position) {
        // Returns the whole record whatever the position, matching getItem.
        return info;
    }

    public ProjectBasicInformation getInfo() {
        return info;
    }

    public void setInfo(ProjectBasicInformation info) {
        // The new record replaces the old one for every row. Existing watchers and handlers read
        // the field at event time, so they already target the new record.
        this.info = info;
        // Makes the list call getView again for the visible rows, so the new values and check
        // colours are drawn. The bind methods also run again and attach their listeners to the new
        // record.
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType( int position ) {
        // Starts at type 0 so that a position outside 0 to 10 falls back to the company layout.
        // With getCount at 11, the list only asks for positions 0 to 10.
        int type=0;
        if ( position == 0 ) {
            type = VIEW_TYPE_0;
        } else if ( position == 1) {
            type = VIEW_TYPE_1;
        }else if ( position == 2) {
            type = VIEW_TYPE_2;
        }else if ( position == 3) {
            type = VIEW_TYPE_3;
        }else if ( position == 4) {
            type = VIEW_TYPE_4;
        }else if ( position == 5) {
            type = VIEW_TYPE_5;
        }else if ( position == 6) {
            type = VIEW_TYPE_6;
        }else if ( position == 7) {
            type = VIEW_TYPE_7;
        }else if ( position == 8) {
            type = VIEW_TYPE_8;
        }else if ( position == 9) {
            type = VIEW_TYPE_9;
        }else if ( position == 10) {
            type = VIEW_TYPE_10;
        }
        // The result always equals the position for the eleven rows, for example position 8
        // returns VIEW_TYPE_8.
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest type id. Eleven covers types 0 to 10, and the list keeps a
        // separate recycle pool for each type.
        return 11;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. BaseAdapter's default hasStableIds is false, so the list does
        // not rely on these ids to track rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Starts from the recycled view, if any, and only inflates when the list has none to
        // offer.
        View view = convertView;
        int type = getItemViewType(position);
        // Only the holder matching this position's type gets assigned; the other ten stay null.
        // The position switch further down reads only the holder for its own case, which lines up
        // because type equals position.
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;
        ViewHolder5 holder5 = null;
        ViewHolder6 holder6 = null;
        ViewHolder7 holder7 = null;
        ViewHolder8 holder8 = null;
        ViewHolder9 holder9 = null;
        ViewHolder10 holder10 = null;
        ViewHolder11 holder11 = null;
        // A null convertView means the list has no spare row of this type. The code inflates the
        // layout and stores a new holder in the view's tag, so later passes find the child views
        // without another id lookup.
        if (convertView == null) {
            switch (type) {
                case VIEW_TYPE_0:
                    // Inflated with no parent, so the row is not attached here; the list attaches
                    // the returned view itself.
                    view = inflater.inflate(R.layout.item_project_basedata_info1, null);
                    holder1 = new ViewHolder1(view);
                    view.setTag(holder1);
                    break;
                case VIEW_TYPE_1:
                    // Positions 1 to 6 all use the same layout, a label beside an edit field. Each
                    // still gets its own holder class and view type, so a row built for position 2
                    // is never reused for position 5.
                    view = inflater.inflate(R.layout.item_project_basedata_info2, null);
                    holder2 = new ViewHolder2(view);
                    view.setTag(holder2);
                    break;
                case VIEW_TYPE_2:
                    view = inflater.inflate(R.layout.item_project_basedata_info2, null);
                    holder3 = new ViewHolder3(view);
                    view.setTag(holder3);
                    break;
                case VIEW_TYPE_3:
                    view = inflater.inflate(R.layout.item_project_basedata_info2, null);
                    holder4 = new ViewHolder4(view);
                    view.setTag(holder4);
                    break;

                case VIEW_TYPE_4:
                    view = inflater.inflate(R.layout.item_project_basedata_info2, null);
                    holder5 = new ViewHolder5(view);
                    view.setTag(holder5);
                    break;
                case VIEW_TYPE_5:
                    view = inflater.inflate(R.layout.item_project_basedata_info2, null);
                    holder6 = new ViewHolder6(view);
                    view.setTag(holder6);
                    break;
                case VIEW_TYPE_6:
                    view = inflater.inflate(R.layout.item_project_basedata_info2, null);
                    holder7 = new ViewHolder7(view);
                    view.setTag(holder7);
                    break;
                case VIEW_TYPE_7:
                    // Position 7 uses a layout with a plain text value and an arrow. Its value is
                    // chosen through listener.onAreaClick rather than typed.
                    view = inflater.inflate(R.layout.item_project_basedata_info3, null);
                    holder8 = new ViewHolder8(view);
                    view.setTag(holder8);
                    break;
                case VIEW_TYPE_8:
                    // Positions 8 and 9 share a layout that adds a unit text after the edit field.
                    // They still keep separate holder classes, ViewHolder9 and ViewHolder10.
                    view = inflater.inflate(R.layout.item_project_basedata_info4, null);
                    holder9 = new ViewHolder9(view);
                    view.setTag(holder9);
                    break;
                case VIEW_TYPE_9:
                    view = inflater.inflate(R.layout.item_project_basedata_info4, null);
                    holder10 = new ViewHolder10(view);
                    view.setTag(holder10);
                    break;
                case VIEW_TYPE_10:
                    // Position 10 has a layout of its own and ends the form.
                    view = inflater.inflate(R.layout.item_project_basedata_info5, null);
                    holder11 = new ViewHolder11(view);
                    view.setTag(holder11);
                    break;
            }
        } else {
            // A recycled view comes from this type's own pool, so its tag holds the holder class
            // created for this position and the cast matches.
            switch (type) {
                case VIEW_TYPE_0:
                    holder1 = (ViewHolder1) view.getTag();
                    break;
                case VIEW_TYPE_1:
                    holder2 = (ViewHolder2) view.getTag();
                    break;
                case VIEW_TYPE_2:
                    holder3 = (ViewHolder3) view.getTag();
                    break;
                case VIEW_TYPE_3:
                    holder4 = (ViewHolder4) view.getTag();
                    break;

                case VIEW_TYPE_4:
                    holder5 = (ViewHolder5) view.getTag();
                    break;
                case VIEW_TYPE_5:
                    holder6 = (ViewHolder6) view.getTag();
                    break;
                case VIEW_TYPE_6:
                    holder7 = (ViewHolder7) view.getTag();
                    break;
                case VIEW_TYPE_7:
                    holder8 = (ViewHolder8) view.getTag();
                    break;
                case VIEW_TYPE_8:
                    holder9 = (ViewHolder9) view.getTag();
                    break;
                case VIEW_TYPE_9:
                    holder10 = (ViewHolder10) view.getTag();
                    break;
                case VIEW_TYPE_10:
                    holder11 = (ViewHolder11) view.getTag();
                    break;
            }
        }
        // Without a record there is nothing to show. Rows are returned with only what the layout
        // itself defines, and no watchers or handlers are attached.
        if (info != null) {
            // Switches on position rather than type. The two are equal for every row, which is
            // what makes the holder chosen above the one used here.
            switch (position) {
                case 0:
                    bindCompanyHolder(holder1);
                    break;
                case 1:
                    // Label, hint, input type and value are set before the bind method runs. On a
                    // freshly inflated row the text watcher is not attached yet when setText runs.
                    // On a recycled row, watchers from earlier binds fire and write the same value
                    // back to the same field.
                    holder2.itemProjectBasedataInfo2TvName.setText("企业联系人");
                    holder2.itemProjectBasedataInfo2TvInput.setHint("企业联系人姓名");
                    // TYPE_CLASS_TEXT gives a normal text keyboard for the name.
                    holder2.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    holder2.itemProjectBasedataInfo2TvInput.setText(info.getContact_name().getValue());
                    bindContactNameHolder(holder2);
                    break;
                case 2:
                    holder3.itemProjectBasedataInfo2TvName.setText("联系方式    ");
                    holder3.itemProjectBasedataInfo2TvInput.setHint("企业联系人电话");
                    // TYPE_CLASS_PHONE brings up a phone dial pad for the number.
                    holder3.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    holder3.itemProjectBasedataInfo2TvInput.setText(info.getContact_phone().getValue());
                    bindContactPhoneHolder(holder3);
                    break;
                case 3:
                    holder4.itemProjectBasedataInfo2TvName.setText("实际控制人");
                    holder4.itemProjectBasedataInfo2TvInput.setHint("实际控制人姓名");
                    holder4.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Shows the stored value. An empty string leaves the field blank so the hint
                    // shows instead.
                    holder4.itemProjectBasedataInfo2TvInput.setText(info.getReal_name().getValue());
                    bindRealNameHolder(holder4);
                    break;
                case 4:
                    holder5.itemProjectBasedataInfo2TvName.setText("联系方式    ");
                    holder5.itemProjectBasedataInfo2TvInput.setHint("实际控制人电话");
                    // Enabled first. bindRealPhoneHolder runs after this and disables the field
                    // again when actionState is 1 or 4, so the bind method's choice is the one
                    // that stays.
                    holder5.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    holder5.itemProjectBasedataInfo2TvInput.setText(info.getReal_phone().getValue());
                    holder5.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    bindRealPhoneHolder(holder5);
                    break;
                case 5:
                    holder6.itemProjectBasedataInfo2TvName.setText("法定代表人");
                    holder6.itemProjectBasedataInfo2TvInput.setHint("法定代表人姓名");
                    holder6.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    holder6.itemProjectBasedataInfo2TvInput.setText(info.getLegal_name().getValue());
                    bindLegalNameHolder(holder6);
                    break;
                case 6:
                    holder7.itemProjectBasedataInfo2TvName.setText("股东(选填)  ");
                    holder7.itemProjectBasedataInfo2TvInput.setHint("占比50%(含)以上股东姓名");
                    holder7.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    // This row's hint marks it as optional, but the binding is the same as the
                    // required name rows.
                    holder7.itemProjectBasedataInfo2TvInput.setText(info.getHolder_name().getValue());
                    bindHolderNameHolder(holder7);
                    break;
                case 7:
                    holder8.itemProjectBasedataInfo3TvName.setText("注册地        ");
                    holder8.itemProjectBasedataInfo3TvInput.setHint("请选择地址");
                    // The area value goes into a plain text view. No input type is set because the
                    // user does not type it; a tap on the row asks the listener to choose it.
                    holder8.itemProjectBasedataInfo3TvInput.setText(info.getArea().getValue());
                    bindAreaHolder(holder8);
                    break;
                case 8:
                    holder9.itemProjectBasedataInfo4TvName.setText("借款金额    ");
                    holder9.itemProjectBasedataInfo4TvInput.setHint("请输入借款金额");
                    // TYPE_CLASS_NUMBER without the decimal or signed flags offers digits only, so
                    // a value such as 12.5 cannot be typed. A stored value with a point still
                    // shows as given.
                    holder9.itemProjectBasedataInfo4TvInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    holder9.itemProjectBasedataInfo4TvInput.setText(info.getBorrow_money().getValue());
                    // Unit text shown after the amount field. The value itself is stored without
                    // it.
                    holder9.itemProjectBasedataInfo4TvDetail.setText("万元");
                    bindBorrowMoneyHolder(holder9);
                    break;
                case 9:
                    holder10.itemProjectBasedataInfo4TvName.setText("借款期限    ");
                    holder10.itemProjectBasedataInfo4TvInput.setHint("请输入借款期限");
                    holder10.itemProjectBasedataInfo4TvDetail.setText("个月");
                    holder10.itemProjectBasedataInfo4TvInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    holder10.itemProjectBasedataInfo4TvInput.setText(info.getBorrow_month().getValue());
                    holder10.itemProjectBasedataInfo4TvInput.setText(info.getBorrow_month().getValue());
                    // Moves the cursor to the end of the loaded text. For a stored value "12" the
                    // selection goes to index 2, so typing appends digits instead of inserting
                    // them before the existing ones.
                    holder10.itemProjectBasedataInfo4TvInput.setSelection(holder10.itemProjectBasedataInfo4TvInput.getText().length());

                    bindBorrowMonthHolder(holder10);
                    break;
                case 10:
                    holder11.itemProjectBasedataInfo5TvName.setText("借款用途    ");
                    holder11.itemProjectBasedataInfo5TvInput.setHint("请输入借款用途");
                    // No input type is set for this row, so the type defined in its layout
                    // applies.
                    holder11.itemProjectBasedataInfo5TvInput.setText(info.getBorrow_use().getValue());
                    bindBorrowUseHolder(holder11);
                    break;
            }
        }
        // Returned whether or not info was bound, so the list always gets a view for each of the
        // eleven positions.
        return view;
    }

    /**
     * 绑定列表view
     */
    void bindCompanyHolder(final ViewHolder1 holder) {
        // Shows the company name and the value from getOther. The company row has no edit field: a
        // tap on the row hands off to listener.onCompanyClick.
        holder.itemProjectBasedataInfo1CompanyName.setText(info.getBorrow_company().getValue());
        holder.itemProjectBasedataInfo1CompanyCode.setText(info.getBorrow_company().getOther());
        // Check status 0 paints the marker white, 1 title_color and 2 co_f3471f. Any other value
        // skips all three branches, so a recycled row keeps the colour from its previous bind.
        if (info.getBorrow_company().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo1ReviewType, R.color.white);
        } else if (info.getBorrow_company().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo1ReviewType, R.color.title_color);
        } else if (info.getBorrow_company().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo1ReviewType, R.color.co_f3471f);
        }

        // In plain edit mode the review controls are hidden and the arrow is shown. The row's
        // enabled state is not touched here, so it stays as the layout or an earlier bind set it.
        if(editMode==0){
            holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
        }
        else {
            // For this row, states 1 and 5 show only the marker and disable the row. State 2 adds
            // the arrow and enables the row. State 3 shows everything and enables the row. State 4
            // hides everything and disables the row. State 6 shows the marker and arrow but keeps
            // the row disabled.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.GONE);
                    // A disabled view does not fire its click listener, so in this state the tap
                    // below never reaches onCompanyClick.
                    holder.itemProjectBasedataInfo1Layout.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Layout.setEnabled(true);
                    break;
                case 3:
                    holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
                    // Both confirm and reject start visible in state 3. The first tap on either
                    // then hides the one tapped and leaves the other, as the handlers below do.
                    holder.itemProjectBasedataInfo1Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Layout.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Layout.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Layout.setEnabled(false);
                    break;
                case 6:
                    holder.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
                    // State 6 differs from state 3 for this row only. The text rows treat 3 and 6
                    // alike, but here the row is disabled and the confirm and reject controls are
                    // hidden.
                    holder.itemProjectBasedataInfo1Layout.setEnabled(false);
                    break;
            }
        }

        // setOnClickListener replaces any earlier handler, so rebinding a recycled row leaves one
        // handler. It calls listener with no null check.
        holder.itemProjectBasedataInfo1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompanyClick();
            }
        });
        // Confirm sets check status 1 and paints the marker title_color. It closes the swipe menu,
        // then shows reject and hides confirm, so the reviewer can still reverse the decision.
        holder.itemProjectBasedataInfo1Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setViewColor(holder.itemProjectBasedataInfo1ReviewType, R.color.title_color);
                info.getBorrow_company().setCheckstatus(1);
                holder.itemProjectBasedataInfo1Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo1Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
            }
        });
        // Reject mirrors confirm: it sets status 2, paints co_f3471f, closes the menu and swaps
        // the buttons back. Repeated taps simply flip the status between 1 and 2.
        holder.itemProjectBasedataInfo1Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setViewColor(holder.itemProjectBasedataInfo1ReviewType, R.color.co_f3471f);
                info.getBorrow_company().setCheckstatus(2);
                holder.itemProjectBasedataInfo1Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo1Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the contact-name row and follows the pattern shared by all the text rows. Review
     * colour comes from check status, control visibility and input enabling from the two modes, a
     * watcher copies typed text into the field, and confirm and reject toggle the status.
     */
    void bindContactNameHolder(final ViewHolder2 holder) {
        // Same colour rule as the company row. A status outside 0 to 2 leaves the colour
        // unchanged.
        if (info.getContact_name().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.white);
        } else if (info.getContact_name().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
        } else if (info.getContact_name().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
        }
        // Plain edit mode hides every review control and enables typing.
        if(editMode==0){
            holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
        }
        else {
            // For the text rows, states 1 and 4 disable typing and 2, 3, 5 and 6 enable it. Only 3
            // and 6 show confirm and reject. State 4 also hides the marker.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
            }
        }
        // addTextChangedListener adds to rather than replaces existing watchers, so each bind
        // stacks one more watcher on this field. Only position 1 ever uses this view type, so
        // every stacked watcher writes the same contact-name field.
        holder.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text after each change, including an empty string when
                // the field is cleared. The value stays in memory until the caller reads the
                // record.
                info.getContact_name().setValue(s.toString());
            }
        });
        // Confirm records status 1 before repainting, then closes the swipe menu and leaves only
        // reject visible.
        holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getContact_name().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            }
        });
        // Reject records status 2 and paints co_f3471f, then leaves only confirm visible so the
        // decision can be flipped back.
        holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getContact_name().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the contact-phone row the same way as the contact-name row, but every read and write
     * goes to the contact_phone field.
     */
    void bindContactPhoneHolder(final ViewHolder3 holder) {
        // Marker colour follows the contact_phone check status, with the same three values and the
        // same fall-through for others.
        if (info.getContact_phone().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.white);
        } else if (info.getContact_phone().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
        } else if (info.getContact_phone().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
        }

        // Editing without review: controls hidden, the dial-pad field enabled.
        if(editMode==0){
            holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
        }
        else {
            // State 1 shows the status read-only with typing disabled. State 2 allows typing with
            // no decision buttons. States 3 and 6 allow typing and deciding. State 4 hides the
            // review and locks the field. State 5 shows the status and allows typing.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
            }
        }
        // Watcher for the phone field. Because this view type belongs only to position 2, any
        // watcher left from an earlier bind writes contact_phone too.
        holder.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone keyboard does not stop other characters from being pasted, and
                // whatever text the field holds is stored unchanged.
                info.getContact_phone().setValue(s.toString());
            }
        });
        // Confirming the phone sets status 1 and the title_color marker, closes the menu, then
        // offers reject only.
        holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getContact_phone().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            }
        });
        // Rejecting the phone sets status 2 and the co_f3471f marker, closes the menu, then offers
        // confirm only.
        holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getContact_phone().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the row for the real_name field with the shared text-row rules. Its holder type and
     * view type are reserved for position 3.
     */
    void bindRealNameHolder(final ViewHolder4 holder) {
        // The three-way colour choice repeats here on real_name's check status. Values other than
        // 0, 1 or 2 keep the last colour.
        if (info.getReal_name().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.white);
        } else if (info.getReal_name().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
        } else if (info.getReal_name().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
        }
        // With editMode 0 the name can be typed freely and no review state is shown.
        if(editMode==0){
            holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
        }
        else {
            // Same state table as the other text rows. Only actionState 1 and 4 make the field
            // read-only.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
            }
        }
        // Copies each change into real_name. Earlier watchers on this recycled EditText also
        // target real_name, since the row type never moves between positions.
        holder.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the full text each time, so the last edit fully replaces the stored
                // value.
                info.getReal_name().setValue(s.toString());
            }
        });
        // A tap on confirm marks real_name as status 1, and reject becomes the only visible
        // button.
        holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getReal_name().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            }
        });
        // A tap on reject marks real_name as status 2, and confirm becomes the only visible
        // button.
        holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getReal_name().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the real_phone row. getView enables the field just before this runs, and this method
     * can disable it again.
     */
    void bindRealPhoneHolder(final ViewHolder5 holder) {
        // Colour from real_phone's check status. An unknown status leaves the marker as it was.
        if (info.getReal_phone().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.white);
        } else if (info.getReal_phone().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
        } else if (info.getReal_phone().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
        }

        // Plain edit mode re-enables the field and hides the status marker and both buttons.
        if(editMode==0){
            holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
        }
        else {
            // States 1 and 4 lock the phone field. States 3 and 6 expose both decision buttons.
            // State 4 alone hides the marker.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
            }
        }
        // Feeds every edit into real_phone. Multiple watchers from repeated binds all store the
        // same text, so the field ends with the latest value.
        holder.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text as typed, with no check of length or format.
                info.getReal_phone().setValue(s.toString());
            }
        });
        // Confirm sets real_phone to status 1 and swaps the visible button to reject after closing
        // the swipe menu.
        holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getReal_phone().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            }
        });
        // Reject sets real_phone to status 2 and swaps the visible button to confirm after closing
        // the swipe menu.
        holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getReal_phone().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the legal_name row with the same structure as the other name rows, on the layout
     * shared by positions 1 to 6.
     */
    void bindLegalNameHolder(final ViewHolder6 holder) {
        // Marker colour for legal_name: 0 white, 1 title_color, 2 co_f3471f. Other codes fall
        // through all three branches.
        if (info.getLegal_name().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.white);
        } else if (info.getLegal_name().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
        } else if (info.getLegal_name().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
        }

        // Editing mode without review keeps the name editable and hides everything review-related.
        if(editMode==0){
            holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
        }
        else {
            // The per-state choices match the other text rows, so a change to one state's
            // behaviour has to be repeated in each text bind method.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
            }
        }
        // Each change to the field is written to legal_name after the edit is applied.
        holder.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores an empty string rather than clearing the field object.
                info.getLegal_name().setValue(s.toString());
            }
        });
        // Confirm on legal_name: status 1, title_color, menu closed, reject shown.
        holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getLegal_name().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            }
        });
        // Reject on legal_name: status 2, co_f3471f, menu closed, confirm shown.
        holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getLegal_name().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the holder_name row with the same logic as the other name rows. The hint set in
     * getView only changes the wording shown to the user.
     */
    void bindHolderNameHolder(final ViewHolder7 holder) {
        // holder_name's check status selects the marker colour, and anything outside 0 to 2
        // changes nothing.
        if (info.getHolder_name().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.white);
        } else if (info.getHolder_name().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
        } else if (info.getHolder_name().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
        }
        // No review in edit mode: buttons and marker hidden, field enabled.
        if(editMode==0){
            holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
        }
        else {
            // As for the other text rows, state 4 hides the marker and locks the field, and state
            // 1 locks the field but keeps the marker.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo2TvInput.setEnabled(true);
                    break;
            }
        }
        // Mirrors typed text into holder_name. Only position 6 uses this view type, so the
        // watchers stacked over rebinds share that target.
        holder.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the current text, so an empty text means the optional field was left
                // blank.
                info.getHolder_name().setValue(s.toString());
            }
        });
        // Confirm marks holder_name status 1 and leaves only the reject button.
        holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getHolder_name().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
            }
        });
        // Reject marks holder_name status 2 and leaves only the confirm button.
        holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getHolder_name().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the area row. There is no text watcher, because the value is not typed here. The row's
     * layout click asks the listener to pick the area, and this method controls the arrow along
     * with the review controls.
     */
    void bindAreaHolder(final ViewHolder8 holder) {
        // Area marker colour follows the same three status codes. Unknown codes keep the recycled
        // colour.
        if (info.getArea().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo3ReviewType, R.color.white);
        } else if (info.getArea().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo3ReviewType, R.color.title_color);
        } else if (info.getArea().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo3ReviewType, R.color.co_f3471f);
        }

        // Plain edit mode hides the review controls and enables the value text. The arrow's
        // visibility is left as the layout or a previous bind set it.
        if(editMode==0){
            holder.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo3ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo3TvInput.setEnabled(true);
        }
        else {
            // States 1 and 4 disable the value text and hide the arrow. States 2, 3, 5 and 6
            // enable it and show the arrow, and only 3 and 6 add the decision buttons. Unlike the
            // company row, state 5 keeps the arrow.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3TvInput.setEnabled(false);
                    holder.itemProjectBasedataInfo3RightJiantou.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3TvInput.setEnabled(true);
                    holder.itemProjectBasedataInfo3RightJiantou.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo3Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo3Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo3TvInput.setEnabled(true);
                    holder.itemProjectBasedataInfo3RightJiantou.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo3ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3TvInput.setEnabled(false);
                    holder.itemProjectBasedataInfo3RightJiantou.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo3TvInput.setEnabled(true);
                    holder.itemProjectBasedataInfo3RightJiantou.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The listener is set on the outer layout, which no state disables, so a tap reaches
        // onAreaClick even in states 1 and 4 where the value text is disabled and the arrow
        // hidden.
        holder.itemProjectBasedataInfo3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAreaClick();
            }
        });
        // Confirm paints title_color and then sets area status 1, closes the menu and shows only
        // reject.
        holder.itemProjectBasedataInfo3Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setViewColor(holder.itemProjectBasedataInfo3ReviewType, R.color.title_color);
                info.getArea().setCheckstatus(1);
                holder.itemProjectBasedataInfo3Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo3Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
            }
        });
        // Reject paints co_f3471f and then sets area status 2, closes the menu and shows only
        // confirm.
        holder.itemProjectBasedataInfo3Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setViewColor(holder.itemProjectBasedataInfo3ReviewType, R.color.co_f3471f);
                info.getArea().setCheckstatus(2);
                holder.itemProjectBasedataInfo3Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo3Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the borrow_money row. The digit-only field shown by getView is locked or unlocked here
     * by the two modes.
     */
    void bindBorrowMoneyHolder(final ViewHolder9 holder) {
        // The amount's marker colour comes from borrow_money's check status, with the usual
        // fall-through for unknown codes.
        if (info.getBorrow_money().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.white);
        } else if (info.getBorrow_money().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.title_color);
        } else if (info.getBorrow_money().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
        }
        // Plain edit mode allows typing the amount and shows no review state.
        if(editMode==0){
            holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
        }
        else {
            // Same table as the text rows: states 1 and 4 block typing, and states 3 and 6 show
            // confirm and reject.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
                    break;
            }
        }
        // Stores each change to the amount. Only position 8 uses this view type, so every watcher
        // on this field targets borrow_money.
        holder.itemProjectBasedataInfo4TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is kept as the typed string without parsing, so an empty field stores
                // an empty string rather than zero.
                info.getBorrow_money().setValue(s.toString());
            }
        });
        // Confirming the amount sets status 1, paints title_color, closes the menu and shows only
        // reject.
        holder.itemProjectBasedataInfo4Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getBorrow_money().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
            }
        });
        // Rejecting the amount sets status 2, paints co_f3471f, closes the menu and shows only
        // confirm.
        holder.itemProjectBasedataInfo4Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getBorrow_money().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the borrow_month row on the same layout as the amount row, but through ViewHolder10
     * and its own view type.
     */
    void bindBorrowMonthHolder(final ViewHolder10 holder) {
        // Colour choice for the term's marker on borrow_month's check status, with the same three
        // codes.
        if (info.getBorrow_month().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.white);
        } else if (info.getBorrow_month().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.title_color);
        } else if (info.getBorrow_month().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
        }

        // In edit mode the term field is enabled and review controls are hidden.
        if(editMode==0){
            holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
        }
        else {
            // States 1 and 4 lock the term field, and the remaining handled states leave it
            // editable.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo4TvInput.setEnabled(true);
                    break;
            }
        }
        // Writes each edit of the term into borrow_month. Stacked watchers from rebinds of this
        // position write the same value.
        holder.itemProjectBasedataInfo4TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The term is stored as digits typed, unparsed. For input "12" the field holds the
                // string "12".
                info.getBorrow_month().setValue(s.toString());
            }
        });
        // Confirm sets borrow_month status 1 and leaves only reject visible once the menu closes.
        holder.itemProjectBasedataInfo4Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getBorrow_month().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
            }
        });
        // Reject sets borrow_month status 2 and leaves only confirm visible once the menu closes.
        holder.itemProjectBasedataInfo4Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getBorrow_month().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the last row, borrow_use, with the same text-row rules on its own layout and holder.
     */
    void bindBorrowUseHolder(final ViewHolder11 holder) {
        // Marker colour for borrow_use from its check status. Unknown codes keep whatever colour
        // was there.
        if (info.getBorrow_use().getCheckstatus() == 0) {
            Util.setViewColor(holder.itemProjectBasedataInfo5ReviewType, R.color.white);
        } else if (info.getBorrow_use().getCheckstatus() == 1) {
            Util.setViewColor(holder.itemProjectBasedataInfo5ReviewType, R.color.title_color);
        } else if (info.getBorrow_use().getCheckstatus() == 2) {
            Util.setViewColor(holder.itemProjectBasedataInfo5ReviewType, R.color.co_f3471f);
        }

        // Edit mode without review: field editable, marker and both buttons gone.
        if(editMode==0){
            holder.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo5ReviewType.setVisibility(View.GONE);
            holder.itemProjectBasedataInfo5TvInput.setEnabled(true);
        }
        else {
            // State handling matches the other text rows, with typing locked only in states 1 and
            // 4.
            switch (actionState){
                case 1:
                    holder.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5TvInput.setEnabled(false);
                    break;
                case 2:
                    holder.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5TvInput.setEnabled(true);
                    break;
                case 3:
                case 6:
                    holder.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo5Sure.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo5Cancle.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo5TvInput.setEnabled(true);
                    break;
                case 4:
                    holder.itemProjectBasedataInfo5ReviewType.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5TvInput.setEnabled(false);
                    break;
                case 5:
                    holder.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
                    holder.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
                    holder.itemProjectBasedataInfo5TvInput.setEnabled(true);
                    break;
            }
        }
        // Copies the text into borrow_use on every change. Position 10 alone uses this view type,
        // so every attached watcher writes the same field.
        holder.itemProjectBasedataInfo5TvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full text after each edit, so the stored value always equals the
                // field's current content.
                info.getBorrow_use().setValue(s.toString());
            }
        });
        // Confirm on the last row sets status 1, repaints, closes the swipe menu and offers reject
        // next.
        holder.itemProjectBasedataInfo5Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getBorrow_use().setCheckstatus(1);
                Util.setViewColor(holder.itemProjectBasedataInfo5ReviewType, R.color.title_color);
                holder.itemProjectBasedataInfo5Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo5Cancle.setVisibility(View.VISIBLE);
                holder.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
            }
        });
        // Reject on the last row sets status 2, repaints, closes the swipe menu and offers confirm
        // next.
        holder.itemProjectBasedataInfo5Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getBorrow_use().setCheckstatus(2);
                Util.setViewColor(holder.itemProjectBasedataInfo5ReviewType, R.color.co_f3471f);
                holder.itemProjectBasedataInfo5Swipemenulayout.closeMenu();
                holder.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
                holder.itemProjectBasedataInfo5Sure.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Holder for the company row. The swipe menu holds the confirm and reject buttons, and the
     * outer layout receives the tap that goes to onCompanyClick.
     */
    static class ViewHolder1 {
        @InjectView(R.id.item_project_basedata_info1_company_name)
        TextView itemProjectBasedataInfo1CompanyName;
        @InjectView(R.id.item_project_basedata_info1_company_code)
        TextView itemProjectBasedataInfo1CompanyCode;
        @InjectView(R.id.item_project_basedata_info1_review_type)
        View itemProjectBasedataInfo1ReviewType;
        @InjectView(R.id.item_project_basedata_info1_right_jiantou)
        ImageView itemProjectBasedataInfo1RightJiantou;
        @InjectView(R.id.item_project_basedata_info1_layout)
        RelativeLayout itemProjectBasedataInfo1Layout;
        @InjectView(R.id.item_project_basedata_info1_cancle)
        LinearLayout itemProjectBasedataInfo1Cancle;
        @InjectView(R.id.item_project_basedata_info1_sure)
        LinearLayout itemProjectBasedataInfo1Sure;
        @InjectView(R.id.item_project_basedata_info1_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo1Swipemenulayout;


        /**
         * ButterKnife.inject finds each annotated id inside the inflated row and assigns it to its
         * field. A required id missing from the layout makes the injection fail when the holder is
         * built.
         */
        ViewHolder1(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for position 1. Its ids are the same as those of ViewHolder3 to ViewHolder7 because
     * all six inflate one layout, and the separate classes only keep the tags apart.
     */
    static class ViewHolder2 {
        @InjectView(R.id.item_project_basedata_info2_tv_name)
        TextView itemProjectBasedataInfo2TvName;
        @InjectView(R.id.item_project_basedata_info2_tv_input)
        EditText itemProjectBasedataInfo2TvInput;
        @InjectView(R.id.item_project_basedata_info2_review_type)
        View itemProjectBasedataInfo2ReviewType;
        @InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
        @InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
        @InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;

        ViewHolder2(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for position 2, the contact phone row, over the shared label-and-edit layout.
     */
    static class ViewHolder3 {
        @InjectView(R.id.item_project_basedata_info2_tv_name)
        TextView itemProjectBasedataInfo2TvName;
        @InjectView(R.id.item_project_basedata_info2_tv_input)
        EditText itemProjectBasedataInfo2TvInput;
        @InjectView(R.id.item_project_basedata_info2_review_type)
        View itemProjectBasedataInfo2ReviewType;
        @InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
        @InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
        @InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;

        ViewHolder3(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for position 3, the real_name row, with the same child views as the other
     * shared-layout holders.
     */
    static class ViewHolder4 {
        @InjectView(R.id.item_project_basedata_info2_tv_name)
        TextView itemProjectBasedataInfo2TvName;
        @InjectView(R.id.item_project_basedata_info2_tv_input)
        EditText itemProjectBasedataInfo2TvInput;
        @InjectView(R.id.item_project_basedata_info2_review_type)
        View itemProjectBasedataInfo2ReviewType;
        @InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
        @InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
        @InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;

        ViewHolder4(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Holder for position 4, the real_phone row, whose field getView enables before binding.
     */
    static class ViewHolder5 {
        @InjectView(R.id.item_project_basedata_info2_tv_name)
        TextView itemProjectBasedataInfo2TvName;
        @InjectView(R.id.item_project_basedata_info2_tv_input)
        EditText itemProjectBasedataInfo2TvInput;
        @InjectView(R.id.item_project_basedata_info2_review_type)
        View itemProjectBasedataInfo2ReviewType;
        @InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
        @InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
        @InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;

        ViewHolder5(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Holder for position 5, the legal_name row.
     */
    static class ViewHolder6 {
        @InjectView(R.id.item_project_basedata_info2_tv_name)
        TextView itemProjectBasedataInfo2TvName;
        @InjectView(R.id.item_project_basedata_info2_tv_input)
        EditText itemProjectBasedataInfo2TvInput;
        @InjectView(R.id.item_project_basedata_info2_review_type)
        View itemProjectBasedataInfo2ReviewType;
        @InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
        @InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
        @InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;

        ViewHolder6(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Holder for position 6, the holder_name row, the last user of the shared label-and-edit
     * layout.
     */
    static class ViewHolder7 {
        @InjectView(R.id.item_project_basedata_info2_tv_name)
        TextView itemProjectBasedataInfo2TvName;
        @InjectView(R.id.item_project_basedata_info2_tv_input)
        EditText itemProjectBasedataInfo2TvInput;
        @InjectView(R.id.item_project_basedata_info2_review_type)
        View itemProjectBasedataInfo2ReviewType;
        @InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
        @InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
        @InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;

        ViewHolder7(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Holder for the area row. Its value is a TextView rather than an EditText, and it has both an
     * arrow image and an outer layout that takes the tap.
     */
    static class ViewHolder8 {
        @InjectView(R.id.item_project_basedata_info3_tv_name)
        TextView itemProjectBasedataInfo3TvName;
        /**
         * Declared as TextView, so getView can set its text and hint but no keyboard input type.
         */
        @InjectView(R.id.item_project_basedata_info3_tv_input)
        TextView itemProjectBasedataInfo3TvInput;
        @InjectView(R.id.item_project_basedata_info3_right_jiantou)
        ImageView itemProjectBasedataInfo3RightJiantou;
        @InjectView(R.id.item_project_basedata_info3_review_type)
        View itemProjectBasedataInfo3ReviewType;
        @InjectView(R.id.item_project_basedata_info3_cancle)
        LinearLayout itemProjectBasedataInfo3Cancle;
        @InjectView(R.id.item_project_basedata_info3_sure)
        LinearLayout itemProjectBasedataInfo3Sure;
        @InjectView(R.id.item_project_basedata_info3_layout)
        LinearLayout itemProjectBasedataInfo3Layout;
        @InjectView(R.id.item_project_basedata_info3_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo3Swipemenulayout;

        ViewHolder8(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for the amount row. The extra detail view carries the unit shown after the number.
     */
    static class ViewHolder9 {
        @InjectView(R.id.item_project_basedata_info4_tv_name)
        TextView itemProjectBasedataInfo4TvName;
        @InjectView(R.id.item_project_basedata_info4_tv_input)
        EditText itemProjectBasedataInfo4TvInput;
        @InjectView(R.id.item_project_basedata_info4_tv_detail)
        TextView itemProjectBasedataInfo4TvDetail;
        @InjectView(R.id.item_project_basedata_info4_review_type)
        View itemProjectBasedataInfo4ReviewType;
        @InjectView(R.id.item_project_basedata_info4_cancle)
        LinearLayout itemProjectBasedataInfo4Cancle;
        @InjectView(R.id.item_project_basedata_info4_sure)
        LinearLayout itemProjectBasedataInfo4Sure;
        @InjectView(R.id.item_project_basedata_info4_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo4Swipemenulayout;

        ViewHolder9(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for the term row over the same layout as ViewHolder9. A separate class keeps the term
     * row's recycled views from being used for the amount row.
     */
    static class ViewHolder10 {
        @InjectView(R.id.item_project_basedata_info4_tv_name)
        TextView itemProjectBasedataInfo4TvName;
        @InjectView(R.id.item_project_basedata_info4_tv_input)
        EditText itemProjectBasedataInfo4TvInput;
        @InjectView(R.id.item_project_basedata_info4_tv_detail)
        TextView itemProjectBasedataInfo4TvDetail;
        @InjectView(R.id.item_project_basedata_info4_review_type)
        View itemProjectBasedataInfo4ReviewType;
        @InjectView(R.id.item_project_basedata_info4_cancle)
        LinearLayout itemProjectBasedataInfo4Cancle;
        @InjectView(R.id.item_project_basedata_info4_sure)
        LinearLayout itemProjectBasedataInfo4Sure;
        @InjectView(R.id.item_project_basedata_info4_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo4Swipemenulayout;

        ViewHolder10(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for the final free-text row, built from its own layout with the usual review
     * controls.
     */
    static class ViewHolder11 {
        @InjectView(R.id.item_project_basedata_info5_tv_name)
        TextView itemProjectBasedataInfo5TvName;
        @InjectView(R.id.item_project_basedata_info5_tv_input)
        EditText itemProjectBasedataInfo5TvInput;
        @InjectView(R.id.item_project_basedata_info5_review_type)
        View itemProjectBasedataInfo5ReviewType;
        @InjectView(R.id.item_project_basedata_info5_cancle)
        LinearLayout itemProjectBasedataInfo5Cancle;
        @InjectView(R.id.item_project_basedata_info5_sure)
        LinearLayout itemProjectBasedataInfo5Sure;
        @InjectView(R.id.item_project_basedata_info5_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo5Swipemenulayout;

        ViewHolder11(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Callbacks for the two rows whose values are not typed into the list. The click handlers call
     * them on the main thread whenever the matching row is tapped and not disabled.
     */
    public interface DataInfoOnclist {
        /**
         * Called from the company row's click handler. States 1, 4, 5 and 6 disable that row, so
         * in those states the call does not happen.
         */
        void onCompanyClick();

        /**
         * Called from the area row's layout, which no state disables, so it fires in every mode.
         */
        void onAreaClick();
    }
}
