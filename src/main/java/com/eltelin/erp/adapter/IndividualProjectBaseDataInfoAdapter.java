/*
 * Renders a fixed nine-row form over one shared ProjectBasicInformation object, one row per field
 * read through getters such as getBorrow_company, getContact_phone and getBorrow_use. getView maps
 * each position to its own view type, inflates or reuses a row and its ButterKnife holder, fills
 * the label, hint, input type and current value, then passes the holder to that row's bind method.
 * Each bind method uses the field's check status, the editMode and the reviewState to colour a
 * review mark and show or hide the confirm, reject and arrow views. Edits are written straight
 * back into the shared object, and taps on the company and area rows go to the DataInfoOnclist
 * given to setListener.
 */
package com.eltelin.erp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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
 * BaseAdapter whose row count and row order are hard-coded rather than driven by a list. All rows
 * read and write the same projectInfo object. A new object from setProjectInfo re-fills every row
 * on the next layout pass.
 */
public class IndividualProjectBaseDataInfoAdapter extends BaseAdapter {
	/**
	 * Used only to obtain the LayoutInflater in the constructor.
	 */
	Context context;
	/**
	 * Set once in the constructor and never changed by the shown code. Each bind method switches
	 * on it, values 1 to 6, but only when editMode is non-zero. Any other value hits the default
	 * branch, so a recycled row keeps whatever visibility it had before.
	 */
	int reviewState;
	/**
	 * Zero hides the review mark and the confirm and reject views and enables text inputs. Any
	 * other value hands control to the reviewState switch. It is fixed for the adapter's lifetime
	 * because it is only assigned in the constructor.
	 */
	int editMode;
	/**
	 * Receives company-row and area-row taps. It is dereferenced without a null check inside the
	 * click handlers, so setListener must be called before the user can tap those rows.
	 */
	DataInfoOnclist listener;
	LayoutInflater inflater ;
	/**
	 * One view type per row, 0 through 8, which equal the row positions. Because no two rows share
	 * a type, ListView only offers a row a recycled view that was inflated for that same row. This
	 * holds even where rows 1 to 4, and rows 6 and 7, share a layout file.
	 */
	private final static int VIEW_TYPE_0 = 0;
	private final static int VIEW_TYPE_1 = 1;
	private final static int VIEW_TYPE_2 = 2;
	private final static int VIEW_TYPE_3 = 3;
	private final static int VIEW_TYPE_4 = 4;
	private final static int VIEW_TYPE_5 = 5;
	private final static int VIEW_TYPE_6 = 6;
	private final static int VIEW_TYPE_7 = 7;
	private final static int VIEW_TYPE_8 = 8;

	/**
	 * Null until setProjectInfo is called. While it is null, getView still inflates rows but skips
	 * all binding, so the rows show only what the layout files contain.
	 */
	ProjectBasicInformation projectInfo ;

	/**
	 * Created lazily by the first focus change on the row-7 input. The single instance is then
	 * added to and removed from that EditText as it gains and loses focus.
	 */
	private myWatcher watcher;
	/**
	 * Minus one means no touch recorded yet. The row-7 touch listener is the only writer, so once
	 * the user lifts a finger on that input the value becomes 7. No shown code resets it to -1.
	 */
	private int touchedPosition = -1;

	/**
	 * Stores the two mode flags and builds the inflater. It does not set projectInfo or the
	 * listener; callers must use setProjectInfo and setListener afterwards.
	 */
	public IndividualProjectBaseDataInfoAdapter(Context context, int editMode, int reviewState) {
		super();
		this.context = context;
		this.reviewState = reviewState;
		this.editMode = editMode;
		inflater = LayoutInflater.from(this.context);

	}

	@Override
	public Object getItem(int position) {
		// Every position returns the same projectInfo reference, which may be null, because
		// getItemData ignores its argument.
		return getItemData(position);
	}

	/**
	 * Replaces any earlier listener. Handlers bound earlier read the field at click time, so they
	 * use the new listener without a rebind.
	 */
	public void setListener(DataInfoOnclist listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Always nine rows, whether or not projectInfo is set. This matches the nine view types
		// and the nine cases in getView's position switch.
		return 9;
	}

	// 获取要显示的数据
	public ProjectBasicInformation getItemData(int position) {
		// The position argument is ignored. Each row is a different field of this one object, not
		// a separate list item.
		return projectInfo;
	}

	/**
	 * Returns the same reference the text watchers write into. After the user types, this object
	 * already holds the edited values; no separate save step copies them.
	 */
	public ProjectBasicInformation getProjectInfo() {
		return projectInfo;
	}

	/**
	 * Keeps the caller's reference, not a copy. Later edits in the form mutate the caller's object
	 * directly.
	 */
	public void setProjectInfo(ProjectBasicInformation projectInfo) {
		this.projectInfo = projectInfo;
		// Triggers ListView to call getView again for visible rows. The rows then bind against the
		// new object, and the row-7 focus restore logic runs.
		this.notifyDataSetChanged();
	}
	@Override
	public int getItemViewType(int position) {
		// Default for positions outside 0 to 8. getCount returns 9, so ListView only asks for 0 to
		// 8, and the mapping is the identity: position 3 gives VIEW_TYPE_3, which is 3.
		int result = 0;
        if (position == 0) {
            result = VIEW_TYPE_0;
        } else if (position == 1) {
            result = VIEW_TYPE_1;
        } else if (position == 2) {
            result = VIEW_TYPE_2;
        } else if (position == 3) {
            result = VIEW_TYPE_3;
        } else if (position == 4) {
            result = VIEW_TYPE_4;
        } else if(position == 5){
            result = VIEW_TYPE_5;
        } else if(position == 6){
            result = VIEW_TYPE_6;
        } else if(position == 7){
            result = VIEW_TYPE_7;
        } else if(position == 8){
            result = VIEW_TYPE_8;
        }
		return result;
	}



	@Override
	public int getViewTypeCount() {
		// ListView requires every value from getItemViewType to lie in the range 0 up to this
		// count minus one. Nine covers the largest type, 8. Lowering it without changing the types
		// breaks view recycling.
		return 9;
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0. This adapter does not provide stable per-row ids.
		return 0;
	}
	@SuppressLint("ClickableViewAccessibility")
    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1;
		ViewHolder2 holder2;
		ViewHolder3 holder3;
		ViewHolder4 holder4;
		ViewHolder5 holder5;
		ViewHolder8 holder8;
		ViewHolder9 holder9;
		ViewHolder10 holder10;
		ViewHolder11 holder11;
		// Only the holder that matches this position's type gets assigned below. The rest stay
		// null, so each case in the second switch may touch only its own holder.
		holder1 = null;
		holder2 = null;
		holder3 = null;
		holder4 = null;
		holder5 = null;
		holder8 = null;
		holder9 = null;
		holder10 = null;
		holder11 = null;
		int type = getItemViewType(position);
		// Fresh row. The holder is stored as the view's tag so a later call with this view as
		// convertView can skip the ButterKnife lookups.
		if (convertView == null) {
			switch (type) {
			case VIEW_TYPE_0:
				// With null as the parent, the inflated root is not attached to the ListView
				// during inflation. The list attaches the returned view itself.
				convertView = inflater.inflate(R.layout.item_project_basedata_info1_1, null);
				holder1 = new ViewHolder1(convertView);
				convertView.setTag(holder1);
				break;
			case VIEW_TYPE_1:
				// Rows 1 to 4 share this layout. Each still gets its own holder class and view
				// type, so their recycled views never mix.
				convertView = inflater.inflate(R.layout.item_project_basedata_info2, null);
				holder2 = new ViewHolder2(convertView);
				convertView.setTag(holder2);
				break;
			case VIEW_TYPE_2:
				convertView = inflater.inflate(R.layout.item_project_basedata_info2, null);
				holder3 = new ViewHolder3(convertView);
				convertView.setTag(holder3);
				break;
			case VIEW_TYPE_3:
				convertView = inflater.inflate(R.layout.item_project_basedata_info2, null);
				holder4 = new ViewHolder4(convertView);
				convertView.setTag(holder4);
				break;
			case VIEW_TYPE_4:
				convertView = inflater.inflate(R.layout.item_project_basedata_info2, null);
				holder5 = new ViewHolder5(convertView);
				convertView.setTag(holder5);
				break;
			case VIEW_TYPE_5:
				// The area row uses its own layout, whose input is a TextView rather than an
				// EditText.
				convertView = inflater.inflate(R.layout.item_project_basedata_info3, null);
				holder8 = new ViewHolder8(convertView);
				convertView.setTag(holder8);
				break;
			case VIEW_TYPE_6:
				// Rows 6 and 7 share the layout with a unit label beside the input.
				convertView = inflater.inflate(R.layout.item_project_basedata_info4, null);
				holder9 = new ViewHolder9(convertView);
				convertView.setTag(holder9);
				break;
			case VIEW_TYPE_7:
				convertView = inflater.inflate(R.layout.item_project_basedata_info4, null);
				holder10 = new ViewHolder10(convertView);
				convertView.setTag(holder10);
				break;
			case VIEW_TYPE_8:
				convertView = inflater.inflate(R.layout.item_project_basedata_info5, null);
				holder11 = new ViewHolder11(convertView);
				convertView.setTag(holder11);
				break;
			}
		} else {
			// Recycled row. The cast matches the type used when the view was tagged, because
			// ListView only recycles within a view type and every row has a distinct type.
			switch (type) {
			case VIEW_TYPE_0:
				holder1 = (ViewHolder1) convertView.getTag();
				break;
			case VIEW_TYPE_1:
				holder2 = (ViewHolder2) convertView.getTag();
				break;
			case VIEW_TYPE_2:
				holder3 = (ViewHolder3) convertView.getTag();
				break;
			case VIEW_TYPE_3:
				holder4= (ViewHolder4) convertView.getTag();
				break;
			case VIEW_TYPE_4:
				holder5 = (ViewHolder5) convertView.getTag();
				break;
			case VIEW_TYPE_5:
				holder8 = (ViewHolder8) convertView.getTag();
				break;
			case VIEW_TYPE_6:
				holder9 = (ViewHolder9) convertView.getTag();
				break;
			case VIEW_TYPE_7:
				holder10 = (ViewHolder10) convertView.getTag();
				break;
			case VIEW_TYPE_8:
				holder11 = (ViewHolder11) convertView.getTag();
				break;
			}
		}
		
		// Guards every getter chain below. Once past it, each field getter is still called without
		// a null check, so every field object of projectInfo must be non-null.
		if(projectInfo != null){
			// Positions and view types coincide, so each case can use the holder that was filled
			// for its type.
			switch (position) {
			case 0://借款单位
				bindCompanyItem(holder1);
				break;
			case 1: //企业联系人
				// The trailing spaces are part of the label text itself. They are repeated on
				// several rows below.
				holder2.itemProjectBasedataInfo2TvName.setText("经营者        ");
				holder2.itemProjectBasedataInfo2TvInput.setHint("企业联系人姓名");
				// The label, hint and input type are set here on every bind rather than once in
				// the layout. This is needed because rows 1 to 4 share one layout file and differ
				// only by these values.
				holder2.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_TEXT);
				holder2.itemProjectBasedataInfo2TvInput.setText(projectInfo.getContact_name().getValue());
				bindContactNameItem(holder2);
				break;
			case 2: //企业联系人电话
				holder3.itemProjectBasedataInfo2TvName.setText("联系方式    ");
				holder3.itemProjectBasedataInfo2TvInput.setHint("企业联系人电话");
				// A phone input type makes the soft keyboard offer digits and dial characters for
				// this row.
				holder3.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_PHONE);
				holder3.itemProjectBasedataInfo2TvInput.setText(projectInfo.getContact_phone().getValue());
				bindContactPhoneItem(holder3);
				break;
			case 3: //实际控制人
				holder4.itemProjectBasedataInfo2TvName.setText("实际控制人");
				holder4.itemProjectBasedataInfo2TvInput.setHint("实际控制人姓名");
				holder4.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_TEXT);
				holder4.itemProjectBasedataInfo2TvInput.setText(projectInfo.getReal_name().getValue());
				bindRealNameItem(holder4);
				break;
			case 4://实际控制人电话
				holder5.itemProjectBasedataInfo2TvName.setText("联系方式    ");
				holder5.itemProjectBasedataInfo2TvInput.setHint("实际控制人电话");
				// This enables the input first. bindRealPhoneItem runs afterwards and may disable
				// it again, depending on editMode and reviewState, so the bind method has the
				// final say.
				holder5.itemProjectBasedataInfo2TvInput.setEnabled(true);
				holder5.itemProjectBasedataInfo2TvInput.setText(projectInfo.getReal_phone().getValue());
				holder5.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_PHONE);
				bindRealPhoneItem(holder5);
				holder5.itemProjectBasedataInfo2TvInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
			case 5:
				holder8.itemProjectBasedataInfo3TvName.setText("注册地        ");
				holder8.itemProjectBasedataInfo3TvInput.setHint("请选择地址");
				// The value is display-only here. The user changes the area through the listener's
				// onAreaClick, which bindAreaItem wires to the row's layout.
				holder8.itemProjectBasedataInfo3TvInput.setText(projectInfo.getArea().getValue());
				bindAreaItem(holder8);
				break;
            case 6://借款金额
                holder9.itemProjectBasedataInfo4TvName.setText("借款金额    ");
                holder9.itemProjectBasedataInfo4TvInput.setHint("请输入借款金额");
                // A number input type restricts the soft keyboard to digits for the loan amount.
                holder9.itemProjectBasedataInfo4TvInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder9.itemProjectBasedataInfo4TvInput.setText(projectInfo.getBorrow_money().getValue());
                // The unit text beside the input is set per row, because rows 6 and 7 share one
                // layout.
                holder9.itemProjectBasedataInfo4TvDetail.setText("万元");
                bindBorrowMoneyItem(holder9);
                break;
            case 7://借款期限
                holder10.itemProjectBasedataInfo4TvName.setText("借款期限    ");
                holder10.itemProjectBasedataInfo4TvInput.setHint("请输入借款期限");
                holder10.itemProjectBasedataInfo4TvDetail.setText("个月");
                holder10.itemProjectBasedataInfo4TvInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder10.itemProjectBasedataInfo4TvInput.setText(projectInfo.getBorrow_month().getValue());
                // Only row 7 gets touch and focus handling. The listener records which row the
                // user last touched so that a rebind can give focus back to it.
                holder10.itemProjectBasedataInfo4TvInput.setOnTouchListener(new View.OnTouchListener() {

                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // ACTION_UP = 1, ACTION_DOWN = 0
                        if (event.getAction() == 1) {
                            // Position is the final parameter captured by this anonymous class, so
                            // the stored value is always 7 here.
                            touchedPosition = position;
                        }
                        // Returning false leaves the event unconsumed. The EditText therefore
                        // still handles the touch itself: it places the cursor, takes focus and
                        // opens the keyboard.
                        return false;
                    }
                });

                // This replaces any earlier focus listener on a recycled view, because a view
                // holds only one OnFocusChangeListener.
                holder10.itemProjectBasedataInfo4TvInput.setOnFocusChangeListener(new OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The cast holds because this listener is only ever set on the row-7
                        // EditText.
                        EditText cet = (EditText) v;
                        // Lazy creation means all focus changes share one watcher instance.
                        // Removing it on blur therefore detaches the same object that was added on
                        // focus.
                        if (watcher == null) {
                            watcher = new myWatcher();
                        }
                        // The watcher is attached only while the input has focus. Text set
                        // programmatically while the input is unfocused never reaches it.
                        if (hasFocus) {
                            cet.addTextChangedListener(watcher);
                        } else {
                            cet.removeTextChangedListener(watcher);
                        }
                    }
                });

                // Focus is dropped first and then restored only for the touched row. Worked
                // example: the user taps the term input, touchedPosition becomes 7,
                // notifyDataSetChanged rebuilds the row, and both checks pass, so requestFocus
                // returns the cursor to it. Because touchedPosition is never reset, every later
                // rebind of row 7 requests focus again.
                holder10.itemProjectBasedataInfo4TvInput.clearFocus();
                if (touchedPosition != -1) {
                    if (touchedPosition == position) {
                        holder10.itemProjectBasedataInfo4TvInput.requestFocus();
                    }
                }

                // The same value is written again after the focus step.
                holder10.itemProjectBasedataInfo4TvInput.setText(projectInfo.getBorrow_month().getValue());
                // This moves the cursor to the end of the text. For a value of "24", length is 2,
                // so the caret sits after the "4" rather than at the start after the rebind.
                holder10.itemProjectBasedataInfo4TvInput.setSelection(holder10.itemProjectBasedataInfo4TvInput.getText().length());
                bindBorrowMonthItem(holder10);
                break;
            case 8://借款用途
                holder11.itemProjectBasedataInfo5TvName.setText("借款用途    ");
                holder11.itemProjectBasedataInfo5TvInput.setHint("请输入借款用途");
                holder11.itemProjectBasedataInfo5TvInput.setText(projectInfo.getBorrow_use().getValue());
                // The purpose text row has no input type set here, so it keeps whatever the layout
                // declares.
                bindBorrowUseItem(holder11);
                break;
            }
		}
		return convertView;
	}
	/**
	 * Text watcher added to and removed from the row-7 input by the focus listener. All three of
	 * its callbacks have empty bodies.
	 */
	class myWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
    /**
     * Binds the company row. It shows the name, colours the review mark from the field's check
     * status, and sets which controls are visible from the two mode flags. It also installs the
     * tap, confirm and reject handlers. There is no text watcher, because the name is display-only
     * and changes go through onCompanyClick.
     */
    void bindCompanyItem(final ViewHolder1 holder1){
		holder1.itemProjectBasedataInfo1CompanyName.setText(projectInfo.getBorrow_company().getValue());
		// Status 0 paints the mark white, 1 title_color and 2 co_f3471f. Any other status leaves
		// the colour unchanged, so a recycled row keeps the colour from its previous bind.
		if (projectInfo.getBorrow_company().getCheckstatus() == 0) {
			Util.setViewColor(holder1.itemProjectBasedataInfo1ReviewType, R.color.white);
		}else if(projectInfo.getBorrow_company().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder1.itemProjectBasedataInfo1ReviewType, R.color.title_color);
		}else if(projectInfo.getBorrow_company().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder1.itemProjectBasedataInfo1ReviewType, R.color.co_f3471f);
		}
		// Outside review mode, the mark and both swipe buttons are hidden and only the arrow
		// shows.
		if(editMode == 0){
			holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
			holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
			holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.GONE);
			holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
		}else {
			// Case 1 shows the mark and locks the row. Case 2 adds the arrow and unlocks it. Case
			// 3 shows the mark, both buttons and the arrow. Case 4 hides everything and locks.
			// Case 5 matches case 1. Case 6 shows the mark and the arrow but still locks the
			// layout. Unlike the other rows, case 6 here is not grouped with case 3.
			switch (reviewState) {
			case 1:
				holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Layout.setEnabled(false);
				break;
			case 2:
				holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Layout.setEnabled(true);
				break;
			case 3:
				holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Layout.setEnabled(true);
				break;
			case 4:
				holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Layout.setEnabled(false);
				break;
			case 5:
				holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Layout.setEnabled(false);
				break;
			case 6:
				holder1.itemProjectBasedataInfo1ReviewType.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1RightJiantou.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Layout.setEnabled(false);
				break;
			default:
				break;
			}
		}
		// The tap goes straight to the listener, so a null listener throws here. In states where
		// the layout is disabled, the layout does not report clicks.
		holder1.itemProjectBasedataInfo1Layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onCompanyClick();
			}
		});
		// Confirm sets status 1 in the model, paints the mark, closes the swipe menu, and swaps
		// the buttons so only reject remains. Example with reviewState 3: both buttons show, and
		// tapping confirm leaves just reject. A later rebind re-applies case 3 and shows both
		// again.
		holder1.itemProjectBasedataInfo1Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.setViewColor(holder1.itemProjectBasedataInfo1ReviewType, R.color.title_color);
				projectInfo.getBorrow_company().setCheckstatus(1);
				holder1.itemProjectBasedataInfo1Swipemenulayout.closeMenu();
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.VISIBLE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.GONE);
			}
		});
		// Mirror of confirm. It sets status 2, paints co_f3471f, closes the menu, and leaves only
		// the confirm button visible, so the user can flip the verdict back.
		holder1.itemProjectBasedataInfo1Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.setViewColor(holder1.itemProjectBasedataInfo1ReviewType, R.color.co_f3471f);
				projectInfo.getBorrow_company().setCheckstatus(2);
				holder1.itemProjectBasedataInfo1Swipemenulayout.closeMenu();
				holder1.itemProjectBasedataInfo1Cancle.setVisibility(View.GONE);
				holder1.itemProjectBasedataInfo1Sure.setVisibility(View.VISIBLE);
			}
		});
    }

	/**
	 * Binds the contact-name row. It follows the company row's pattern, but toggles whether the
	 * EditText is enabled instead of showing or hiding an arrow. Every edit to the text is copied
	 * into the contact_name field.
	 */
	void bindContactNameItem(final ViewHolder2 holder2){
		if (projectInfo.getContact_name().getCheckstatus() == 0) {
			Util.setViewColor(holder2.itemProjectBasedataInfo2ReviewType, R.color.white);
		}else if(projectInfo.getContact_name().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder2.itemProjectBasedataInfo2ReviewType, R.color.title_color);
		}else if(projectInfo.getContact_name().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder2.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
		}
		// Outside review mode the text stays editable and all review controls are hidden.
		if(editMode == 0){
			holder2.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
			holder2.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
			holder2.itemProjectBasedataInfo2TvInput.setEnabled(true);
		}else {
			// States 1 and 4 disable the input, and state 4 also hides the mark. States 2 and 5
			// show the mark with the input enabled. States 3 and 6 share one branch that shows
			// both swipe buttons.
			switch (reviewState) {
			case 1:
				holder2.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 2:
				holder2.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder2.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 4:
				holder2.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 5:
				holder2.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// afterTextChanged replaces the field value with the whole current text on each change.
		// Example: typing "Li" fires twice, storing "L" and then "Li".
		holder2.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
               projectInfo.getContact_name().setValue(s.toString());


            }
        });
		// Writes status 1 before repainting. The model therefore changes even if the later view
		// calls are made on a row that has since been recycled.
		holder2.itemProjectBasedataInfo2Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getContact_name().setCheckstatus(1);
				Util.setViewColor(holder2.itemProjectBasedataInfo2ReviewType, R.color.title_color);
				holder2.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			}
		});
		// Sets status 2. The button visibility then flips back so confirm is offered again.
		holder2.itemProjectBasedataInfo2Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getContact_name().setCheckstatus(2);
				Util.setViewColor(holder2.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
				holder2.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder2.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder2.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
			}
		});

	}
	/**
	 * Same state table and handlers as the contact-name row, applied to the contact_phone field.
	 * The phone input type is set earlier, in getView.
	 */
	void bindContactPhoneItem(final ViewHolder3 holder3){
		// The colour for status 0, 1 or 2 follows the same mapping as the other rows. Other values
		// keep the previous colour.
		if (projectInfo.getContact_phone().getCheckstatus() == 0) {
			Util.setViewColor(holder3.itemProjectBasedataInfo2ReviewType, R.color.white);
		}else if(projectInfo.getContact_phone().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder3.itemProjectBasedataInfo2ReviewType, R.color.title_color);
		}else if(projectInfo.getContact_phone().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder3.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder3.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
			holder3.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
			holder3.itemProjectBasedataInfo2TvInput.setEnabled(true);
		}else {
			// State 1 and state 4 are the only branches that disable the phone input.
			switch (reviewState) {
			case 1:
				holder3.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 2:
				holder3.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder3.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 4:
				holder3.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 5:
				holder3.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// Copies the full phone text into contact_phone after each edit. An empty box stores an
		// empty string, not null.
		holder3.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
               projectInfo.getContact_phone().setValue(s.toString());


            }
        });
		// Confirm and reject for this row only change contact_phone's check status. The other
		// fields keep their own status.
		holder3.itemProjectBasedataInfo2Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getContact_phone().setCheckstatus(1);
				Util.setViewColor(holder3.itemProjectBasedataInfo2ReviewType, R.color.title_color);
				holder3.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			}
		});
		holder3.itemProjectBasedataInfo2Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getContact_phone().setCheckstatus(2);
				Util.setViewColor(holder3.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
				holder3.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder3.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder3.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);

			}
		});

	}
	/**
	 * Binds the controlling-person name row with the same status colouring, visibility table and
	 * write-back used for the contact name. It targets the real_name field.
	 */
	void bindRealNameItem(final ViewHolder4 holder4){
		if (projectInfo.getReal_name().getCheckstatus() == 0) {
			Util.setViewColor(holder4.itemProjectBasedataInfo2ReviewType, R.color.white);
		}else if(projectInfo.getReal_name().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder4.itemProjectBasedataInfo2ReviewType, R.color.title_color);
		}else if(projectInfo.getReal_name().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder4.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder4.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
			holder4.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
			holder4.itemProjectBasedataInfo2TvInput.setEnabled(true);
		}else {
			// States 3 and 6 are grouped, so both show the confirm and reject buttons for this
			// row.
			switch (reviewState) {
			case 1:
				holder4.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 2:
				holder4.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder4.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 4:
				holder4.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 5:
				holder4.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// Each edit overwrites real_name's value with the current text.
		holder4.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
               projectInfo.getReal_name().setValue(s.toString());


            }
        });
		// Sets real_name's status to 1 and leaves only the reject button showing.
		holder4.itemProjectBasedataInfo2Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getReal_name().setCheckstatus(1);
				Util.setViewColor(holder4.itemProjectBasedataInfo2ReviewType, R.color.title_color);
				holder4.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			}
		});
		// Sets real_name's status to 2 and leaves only the confirm button showing.
		holder4.itemProjectBasedataInfo2Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getReal_name().setCheckstatus(2);
				Util.setViewColor(holder4.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
				holder4.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder4.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder4.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
			}
		});

	}
	/**
	 * Binds the controlling-person phone row. getView has already forced the input enabled, so
	 * this method alone decides whether states 1 and 4 disable it again.
	 */
	void bindRealPhoneItem(final ViewHolder5 holder5){
		if (projectInfo.getReal_phone().getCheckstatus() == 0) {
			Util.setViewColor(holder5.itemProjectBasedataInfo2ReviewType, R.color.white);
		}else if(projectInfo.getReal_phone().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder5.itemProjectBasedataInfo2ReviewType, R.color.title_color);
		}else if(projectInfo.getReal_phone().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder5.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder5.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
			holder5.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
			holder5.itemProjectBasedataInfo2TvInput.setEnabled(true);
		}else {
			// Same six-state table as the other text rows. Only states 1 and 4 lock the input.
			switch (reviewState) {
			case 1:
				holder5.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 2:
				holder5.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder5.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			case 4:
				holder5.itemProjectBasedataInfo2ReviewType.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2TvInput.setEnabled(false);
				break;
			case 5:
				holder5.itemProjectBasedataInfo2ReviewType.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// Writes the full phone text into real_phone after every change.
		holder5.itemProjectBasedataInfo2TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                projectInfo.getReal_phone().setValue(s.toString());
            }
        });
		// Confirm and reject close the swipe menu before swapping the buttons. The swapped buttons
		// therefore show the next time the menu opens.
		holder5.itemProjectBasedataInfo2Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getReal_phone().setCheckstatus(1);
				Util.setViewColor(holder5.itemProjectBasedataInfo2ReviewType, R.color.title_color);
				holder5.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			}
		});
		holder5.itemProjectBasedataInfo2Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getReal_phone().setCheckstatus(2);
				Util.setViewColor(holder5.itemProjectBasedataInfo2ReviewType, R.color.co_f3471f);
				holder5.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				holder5.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder5.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
			}
		});

	}
	/**
	 * Binds the area row. There is no text watcher, because the value is a TextView set from the
	 * model. Changes go through onAreaClick on the row layout, and the arrow is shown or hidden
	 * along with the review state.
	 */
	void bindAreaItem(final ViewHolder8 holder8){
		if (projectInfo.getArea().getCheckstatus() == 0) {
			Util.setViewColor(holder8.itemProjectBasedataInfo3ReviewType, R.color.white);
		}else if(projectInfo.getArea().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder8.itemProjectBasedataInfo3ReviewType, R.color.title_color);
		}else if(projectInfo.getArea().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder8.itemProjectBasedataInfo3ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder8.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
			holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
			holder8.itemProjectBasedataInfo3ReviewType.setVisibility(View.GONE);
			holder8.itemProjectBasedataInfo3TvInput.setEnabled(true);
		}else {
			// The arrow is hidden in states 1 and 4, the same states that disable the input, and
			// shown in 2, 3, 5 and 6.
			switch (reviewState) {
			case 1:
				holder8.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3TvInput.setEnabled(false);
				holder8.itemProjectBasedataInfo3RightJiantou.setVisibility(View.GONE);
				break;
			case 2:
				holder8.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3TvInput.setEnabled(true);
				holder8.itemProjectBasedataInfo3RightJiantou.setVisibility(View.VISIBLE);
				break;
			case 3:
			case 6:
				holder8.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3TvInput.setEnabled(true);
				holder8.itemProjectBasedataInfo3RightJiantou.setVisibility(View.VISIBLE);
				break;
			case 4:
				holder8.itemProjectBasedataInfo3ReviewType.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3TvInput.setEnabled(false);
				holder8.itemProjectBasedataInfo3RightJiantou.setVisibility(View.GONE);
				break;
			case 5:
				holder8.itemProjectBasedataInfo3ReviewType.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3TvInput.setEnabled(true);
				holder8.itemProjectBasedataInfo3RightJiantou.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		// Unlike the company row, this layout is never disabled here. The tap reaches the listener
		// in every state, so a null listener throws.
		holder8.itemProjectBasedataInfo3Layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAreaClick();
			}
		});
		// Sets area's status to 1, closes the swipe menu and leaves only reject visible.
		holder8.itemProjectBasedataInfo3Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.setViewColor(holder8.itemProjectBasedataInfo3ReviewType, R.color.title_color);
				projectInfo.getArea().setCheckstatus(1);
				holder8.itemProjectBasedataInfo3Swipemenulayout.closeMenu();
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.VISIBLE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.GONE);
			}
		});
		// Sets area's status to 2 and offers confirm again.
		holder8.itemProjectBasedataInfo3Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.setViewColor(holder8.itemProjectBasedataInfo3ReviewType, R.color.co_f3471f);
				projectInfo.getArea().setCheckstatus(2);
				holder8.itemProjectBasedataInfo3Swipemenulayout.closeMenu();
				holder8.itemProjectBasedataInfo3Cancle.setVisibility(View.GONE);
				holder8.itemProjectBasedataInfo3Sure.setVisibility(View.VISIBLE);
			}
		});
	}
    /**
     * Binds the loan-amount row with the shared status colouring and six-state visibility table.
     * Edits are written into borrow_money as raw text.
     */
    void bindBorrowMoneyItem(final ViewHolder9 holder9){
		if (projectInfo.getBorrow_money().getCheckstatus() == 0) {
			Util.setViewColor(holder9.itemProjectBasedataInfo4ReviewType, R.color.white);
		}else if(projectInfo.getBorrow_money().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder9.itemProjectBasedataInfo4ReviewType, R.color.title_color);
		}else if(projectInfo.getBorrow_money().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder9.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder9.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
			holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
			holder9.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
			holder9.itemProjectBasedataInfo4TvInput.setEnabled(true);
		}else {
			// States 1 and 4 disable the amount input. Every other handled state keeps it
			// editable.
			switch (reviewState) {
			case 1:
				holder9.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4TvInput.setEnabled(false);
				break;
			case 2:
				holder9.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder9.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4TvInput.setEnabled(true);
				break;
			case 4:
				holder9.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4TvInput.setEnabled(false);
				break;
			case 5:
				holder9.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// The value is stored as the text string, not a parsed number. An empty box stores an
		// empty string, so the digits-only input type is the only format limit applied here.
		holder9.itemProjectBasedataInfo4TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                projectInfo.getBorrow_money().setValue(s.toString());
            }
        });
		// Confirm marks borrow_money with status 1; reject, below, marks it with 2.
		holder9.itemProjectBasedataInfo4Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getBorrow_money().setCheckstatus(1);
				Util.setViewColor(holder9.itemProjectBasedataInfo4ReviewType, R.color.title_color);
				holder9.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
			}
		});
		holder9.itemProjectBasedataInfo4Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getBorrow_money().setCheckstatus(2);
				Util.setViewColor(holder9.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
				holder9.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
				holder9.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder9.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
			}
		});

	}

    /**
     * Binds the loan-term row with the same status and visibility rules. Its watcher is separate
     * from the focus-driven myWatcher that getView adds on row 7.
     */
    void bindBorrowMonthItem(final ViewHolder10 holder10){
		if (projectInfo.getBorrow_month().getCheckstatus() == 0) {
			Util.setViewColor(holder10.itemProjectBasedataInfo4ReviewType, R.color.white);
		}else if(projectInfo.getBorrow_month().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder10.itemProjectBasedataInfo4ReviewType, R.color.title_color);
		}else if(projectInfo.getBorrow_month().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder10.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder10.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
			holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
			holder10.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
			holder10.itemProjectBasedataInfo4TvInput.setEnabled(true);
		}else {
			// State table identical to the loan-amount row. States 1 and 4 lock the term input.
			switch (reviewState) {
			case 1:
				holder10.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4TvInput.setEnabled(false);
				break;
			case 2:
				holder10.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder10.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4TvInput.setEnabled(true);
				break;
			case 4:
				holder10.itemProjectBasedataInfo4ReviewType.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4TvInput.setEnabled(false);
				break;
			case 5:
				holder10.itemProjectBasedataInfo4ReviewType.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// Writes the current term text into borrow_month on each change.
		holder10.itemProjectBasedataInfo4TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                projectInfo.getBorrow_month().setValue(s.toString());
            }
        });
		// Status 1 for borrow_month, with the swipe buttons swapped so reject remains.
		holder10.itemProjectBasedataInfo4Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getBorrow_month().setCheckstatus(1);
				Util.setViewColor(holder10.itemProjectBasedataInfo4ReviewType, R.color.title_color);
				holder10.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.VISIBLE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.GONE);
			}
		});
		// Status 2 for borrow_month, with confirm offered again.
		holder10.itemProjectBasedataInfo4Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getBorrow_month().setCheckstatus(2);
				Util.setViewColor(holder10.itemProjectBasedataInfo4ReviewType, R.color.co_f3471f);
				holder10.itemProjectBasedataInfo4Swipemenulayout.closeMenu();
				holder10.itemProjectBasedataInfo4Cancle.setVisibility(View.GONE);
				holder10.itemProjectBasedataInfo4Sure.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * Binds the loan-purpose row, the last one, with the shared colouring, visibility table and
	 * text write-back into borrow_use.
	 */
	void bindBorrowUseItem(final ViewHolder11 holder11){
		if (projectInfo.getBorrow_use().getCheckstatus() == 0) {
			Util.setViewColor(holder11.itemProjectBasedataInfo5ReviewType, R.color.white);
		}else if(projectInfo.getBorrow_use().getCheckstatus() == 1){//复核成功
			Util.setViewColor(holder11.itemProjectBasedataInfo5ReviewType, R.color.title_color);
		}else if(projectInfo.getBorrow_use().getCheckstatus() == 2){//复核失败
			Util.setViewColor(holder11.itemProjectBasedataInfo5ReviewType, R.color.co_f3471f);
		}
		if(editMode == 0){
			holder11.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
			holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
			holder11.itemProjectBasedataInfo5ReviewType.setVisibility(View.GONE);
			holder11.itemProjectBasedataInfo5TvInput.setEnabled(true);
		}else {
			// As in the other text rows, only states 1 and 4 disable the purpose input.
			switch (reviewState) {
			case 1:
				holder11.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5TvInput.setEnabled(false);
				break;
			case 2:
				holder11.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5TvInput.setEnabled(true);
				break;
			case 3:
			case 6:
				holder11.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5TvInput.setEnabled(true);
				break;
			case 4:
				holder11.itemProjectBasedataInfo5ReviewType.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5TvInput.setEnabled(false);
				break;
			case 5:
				holder11.itemProjectBasedataInfo5ReviewType.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5TvInput.setEnabled(true);
				break;
			default:
				break;
			}
		}
		// Copies the purpose text into borrow_use after every change.
		holder11.itemProjectBasedataInfo5TvInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                projectInfo.getBorrow_use().setValue(s.toString());
            }
        });
		// Confirm and reject for the last row change only borrow_use's check status.
		holder11.itemProjectBasedataInfo5Sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getBorrow_use().setCheckstatus(1);
				Util.setViewColor(holder11.itemProjectBasedataInfo5ReviewType, R.color.title_color);
				holder11.itemProjectBasedataInfo5Swipemenulayout.closeMenu();
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.VISIBLE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.GONE);
			}
		});
		holder11.itemProjectBasedataInfo5Cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				projectInfo.getBorrow_use().setCheckstatus(2);
				Util.setViewColor(holder11.itemProjectBasedataInfo5ReviewType, R.color.co_f3471f);
				holder11.itemProjectBasedataInfo5Swipemenulayout.closeMenu();
				holder11.itemProjectBasedataInfo5Cancle.setVisibility(View.GONE);
				holder11.itemProjectBasedataInfo5Sure.setVisibility(View.VISIBLE);
			}
		});

	}


	/**
	 * Holds the company row's views, found once through ButterKnife. It includes the clickable
	 * layout and arrow that bindCompanyItem toggles.
	 */
	static class ViewHolder1 {
		@InjectView(R.id.item_project_basedata_info1_company_name)
		TextView itemProjectBasedataInfo1CompanyName;
		@InjectView(R.id.item_project_basedata_info1_sure)
		LinearLayout itemProjectBasedataInfo1Sure;
		@InjectView(R.id.item_project_basedata_info1_cancle)
		LinearLayout itemProjectBasedataInfo1Cancle;
		@InjectView(R.id.item_project_basedata_info1_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo1Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info1_review_type)
		View itemProjectBasedataInfo1ReviewType;
		@InjectView(R.id.item_project_basedata_info1_right_jiantou)
		ImageView itemProjectBasedataInfo1RightJiantou;
		@InjectView(R.id.item_project_basedata_info1_layout)
		RelativeLayout itemProjectBasedataInfo1Layout;

		/**
		 * ButterKnife.inject fills each annotated field by finding its id inside the given row
		 * view. A missing id in the layout makes inject fail here.
		 */
		ViewHolder1(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Holder for the contact-name row. Its fields match those of ViewHolder3, 4 and 5 because all
	 * four bind the same layout ids.
	 */
	static class ViewHolder2 {
		@InjectView(R.id.item_project_basedata_info2_tv_name)
		TextView itemProjectBasedataInfo2TvName;
		@InjectView(R.id.item_project_basedata_info2_tv_input)
		EditText itemProjectBasedataInfo2TvInput;
		@InjectView(R.id.item_project_basedata_info2_sure)
		LinearLayout itemProjectBasedataInfo2Sure;
		@InjectView(R.id.item_project_basedata_info2_cancle)
		LinearLayout itemProjectBasedataInfo2Cancle;
		@InjectView(R.id.item_project_basedata_info2_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info2_review_type)
		View itemProjectBasedataInfo2ReviewType;

		ViewHolder2(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Same ids as ViewHolder2. It is a separate class so getView's casts can tell the
	 * contact-phone row apart.
	 */
	static class ViewHolder3 {
		@InjectView(R.id.item_project_basedata_info2_tv_name)
		TextView itemProjectBasedataInfo2TvName;
		@InjectView(R.id.item_project_basedata_info2_tv_input)
		EditText itemProjectBasedataInfo2TvInput;
		@InjectView(R.id.item_project_basedata_info2_sure)
		LinearLayout itemProjectBasedataInfo2Sure;
		@InjectView(R.id.item_project_basedata_info2_cancle)
		LinearLayout itemProjectBasedataInfo2Cancle;
		@InjectView(R.id.item_project_basedata_info2_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info2_review_type)
		View itemProjectBasedataInfo2ReviewType;

		ViewHolder3(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Same ids as ViewHolder2, used for the controlling-person name row.
	 */
	static class ViewHolder4 {
		@InjectView(R.id.item_project_basedata_info2_tv_name)
		TextView itemProjectBasedataInfo2TvName;
		@InjectView(R.id.item_project_basedata_info2_tv_input)
		EditText itemProjectBasedataInfo2TvInput;
		@InjectView(R.id.item_project_basedata_info2_sure)
		LinearLayout itemProjectBasedataInfo2Sure;
		@InjectView(R.id.item_project_basedata_info2_cancle)
		LinearLayout itemProjectBasedataInfo2Cancle;
		@InjectView(R.id.item_project_basedata_info2_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info2_review_type)
		View itemProjectBasedataInfo2ReviewType;

		ViewHolder4(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Same ids as ViewHolder2, used for the controlling-person phone row.
	 */
	static class ViewHolder5 {
		@InjectView(R.id.item_project_basedata_info2_tv_name)
		TextView itemProjectBasedataInfo2TvName;
		@InjectView(R.id.item_project_basedata_info2_tv_input)
		EditText itemProjectBasedataInfo2TvInput;
		@InjectView(R.id.item_project_basedata_info2_sure)
		LinearLayout itemProjectBasedataInfo2Sure;
		@InjectView(R.id.item_project_basedata_info2_cancle)
		LinearLayout itemProjectBasedataInfo2Cancle;
		@InjectView(R.id.item_project_basedata_info2_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info2_review_type)
		View itemProjectBasedataInfo2ReviewType;

		ViewHolder5(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * The area row's input is a TextView, not an EditText. This is why bindAreaItem attaches no
	 * text watcher and relies on the layout click instead.
	 */
	static class ViewHolder8 {
		@InjectView(R.id.item_project_basedata_info3_tv_name)
		TextView itemProjectBasedataInfo3TvName;
		@InjectView(R.id.item_project_basedata_info3_tv_input)
		TextView itemProjectBasedataInfo3TvInput;
		@InjectView(R.id.item_project_basedata_info3_sure)
		LinearLayout itemProjectBasedataInfo3Sure;
		@InjectView(R.id.item_project_basedata_info3_cancle)
		LinearLayout itemProjectBasedataInfo3Cancle;
		@InjectView(R.id.item_project_basedata_info3_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo3Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info3_layout)
		LinearLayout itemProjectBasedataInfo3Layout;
		@InjectView(R.id.item_project_basedata_info3_right_jiantou)
		ImageView itemProjectBasedataInfo3RightJiantou;
		@InjectView(R.id.item_project_basedata_info3_review_type)
		View itemProjectBasedataInfo3ReviewType;

		ViewHolder8(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Loan-amount holder. It includes the detail TextView that getView fills with the unit text.
	 */
	static class ViewHolder9 {
		@InjectView(R.id.item_project_basedata_info4_tv_name)
		TextView itemProjectBasedataInfo4TvName;
		@InjectView(R.id.item_project_basedata_info4_tv_input)
		EditText itemProjectBasedataInfo4TvInput;
		@InjectView(R.id.item_project_basedata_info4_sure)
		LinearLayout itemProjectBasedataInfo4Sure;
		@InjectView(R.id.item_project_basedata_info4_cancle)
		LinearLayout itemProjectBasedataInfo4Cancle;
		@InjectView(R.id.item_project_basedata_info4_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo4Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info4_tv_detail)
		TextView itemProjectBasedataInfo4TvDetail;
		@InjectView(R.id.item_project_basedata_info4_review_type)
		View itemProjectBasedataInfo4ReviewType;

		ViewHolder9(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Same ids as ViewHolder9, used for the loan-term row, which also carries the touch and focus
	 * listeners.
	 */
	static class ViewHolder10 {
        @InjectView(R.id.item_project_basedata_info4_tv_name)
        TextView itemProjectBasedataInfo4TvName;
        @InjectView(R.id.item_project_basedata_info4_tv_input)
        EditText itemProjectBasedataInfo4TvInput;
        @InjectView(R.id.item_project_basedata_info4_sure)
        LinearLayout itemProjectBasedataInfo4Sure;
        @InjectView(R.id.item_project_basedata_info4_cancle)
        LinearLayout itemProjectBasedataInfo4Cancle;
        @InjectView(R.id.item_project_basedata_info4_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo4Swipemenulayout;
        @InjectView(R.id.item_project_basedata_info4_tv_detail)
        TextView itemProjectBasedataInfo4TvDetail;
        @InjectView(R.id.item_project_basedata_info4_review_type)
        View itemProjectBasedataInfo4ReviewType;

        ViewHolder10(View view) {
            ButterKnife.inject(this, view);
        }
    }
	/**
	 * Holder for the purpose row. It has no detail or arrow view.
	 */
	static class ViewHolder11 {
		@InjectView(R.id.item_project_basedata_info5_tv_name)
		TextView itemProjectBasedataInfo5TvName;
		@InjectView(R.id.item_project_basedata_info5_tv_input)
		EditText itemProjectBasedataInfo5TvInput;
		@InjectView(R.id.item_project_basedata_info5_sure)
		LinearLayout itemProjectBasedataInfo5Sure;
		@InjectView(R.id.item_project_basedata_info5_cancle)
		LinearLayout itemProjectBasedataInfo5Cancle;
		@InjectView(R.id.item_project_basedata_info5_swipemenulayout)
		SwipeMenuLayout itemProjectBasedataInfo5Swipemenulayout;
		@InjectView(R.id.item_project_basedata_info5_review_type)
		View itemProjectBasedataInfo5ReviewType;

		ViewHolder11(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Callback through which the adapter hands taps on the company and area rows to its owner. The
	 * owner then opens whatever picker updates projectInfo.
	 */
	public interface DataInfoOnclist{
		/**
		 * Fired from the company row layout whenever that layout is enabled and tapped.
		 */
		void onCompanyClick();
		/**
		 * Fired from the area row layout on every tap, because that layout is never disabled here.
		 */
		void onAreaClick();
	}

}
