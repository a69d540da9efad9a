/*
 * Shows a three-column grid of toggleable text cells over a list of one of three item kinds,
 * chosen by the ObjType string "ScreeningData", "SkillMoreInfo" or "AddressInfo". Selection lives
 * on the items themselves as a click flag, 1 for selected and 0 otherwise. A tap toggles that
 * flag. In "单选" mode it also clears every other item and records the tapped item as select. The
 * adapter then redraws each cell with the selected or normal background and text colour. The
 * adapter is created in initView but only attached when setGVAdapter is called. dataList, type and
 * ObjType must be non-null before the grid is attached or tapped, because getCount and the click
 * and bind code read them directly.
 */
package com.mobile.colorful.woke.employer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnera.mobile.common.ui.view.NoSlideGridView;
import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;
import com.mobile.colorful.woke.employer.entity.AddressInfo;
import com.mobile.colorful.woke.employer.entity.ScreeningData;
import com.mobile.colorful.woke.employer.entity.SkillMoreInfo;

import java.util.List;

/**
 * 自定义选择列表
 */

public class SelectGridview extends NoSlideGridView {

    private Context context;
    /**
     * The same list is read by the adapter and mutated in place by clicks, so callers see flag
     * changes on their own objects.
     */
    private List<Object> dataList;
    /**
     * Always set to dataList itself, so it holds every item, selected or not; callers must check
     * each item's click flag.
     */
    private List<Object> selects;
    /**
     * Written only in "单选" mode; in any other mode it keeps its last value, null at first.
     */
    private Object select;
    private String type,ObjType;
    /**
     * These four are resource ids, a drawable and a color each for the selected and normal states,
     * not resolved values.
     */
    private int selectBG = R.drawable.button_selector;
    private int normalBG = R.drawable.button_white_selector;
    private int selectTC = R.color.white;
    private int normalTC = R.color.black;
    /**
     * Item size and spacing are numbers for get1080ScaleWidth, converted where they are used; item
     * size is re-read on every bind.
     */
    private int itemWidth = 220;
    private  int itemHeight = 110;
    private int columns = 3;
    /**
     * The spacings are read only once in initView, so they take effect only when passed to the
     * six-argument constructor.
     */
    private int hSpacing = 150;
    private int vSpacing = 70;
    private ScreeningData screen;
    private  AddressInfo address;
    private  SkillMoreInfo skill;
    private ScreeningAdapter adapter;
    private PhoneScreenUtils phoneScreenUtils;
    private TextView itemText;
    public SelectGridview(Context context) {
        super(context);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }
    public SelectGridview(Context context, List<Object> dataList, String type, String objType) {
        super(context);
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.ObjType = objType;
        initView();
    }

    /**
     * Note the argument order: vertical spacing comes before horizontal.
     */
    public SelectGridview(Context context, List<Object> dataList, String type, String objType,int vSpacing,int hSpacing) {
        super(context);
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        this.context = context;
        this.dataList = dataList;
        this.type = type;
        this.ObjType = objType;
        this.vSpacing = vSpacing;
        this.hSpacing = hSpacing;
        initView();
    }

    public SelectGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        phoneScreenUtils = PhoneScreenUtils.getInstance(context);
        initView();
    }

    private void initView() {
        setNumColumns(columns);
        setSelector(R.color.transparent);
        setVerticalScrollBarEnabled(false);
        setHorizontalSpacing(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(hSpacing));
        setVerticalSpacing(PhoneScreenUtils.getInstance(context).get1080ScaleWidth(vSpacing));
        adapter = new ScreeningAdapter();
        // Makes selects point at the data list from the start, before any tap.
        setSelects(dataList);
        setOnItemClickListener((parent, view, position, id) -> {
            if (ObjType.equals("ScreeningData")) {
                screen = (ScreeningData) dataList.get(position);
                // Toggle: a flag of 1 becomes 0, and any other value becomes 1.
                if (screen.getClick()==1){
                    screen.setClick(0);
                }else {
                    screen.setClick(1);
                }
                // Any type value other than "单选" means multi-select, where each tap only toggles
                // its own item. In single mode, select is set to the tapped item whether the
                // toggle just turned it on or off; for example, tapping an already selected cell
                // clears its flag but it remains select.
                if (type.equals("单选")) {
                    for (int i = 0; i < dataList.size(); i++) {
                        screen = (ScreeningData) dataList.get(i);
                        if (i != position) {
                            screen.setClick(0);
                        } else {
                            setSelect(screen);
                        }
                    }
                }
            } else if(ObjType.equals("SkillMoreInfo")){
                skill = (SkillMoreInfo) dataList.get(position);
                if (skill.getSkillInfo().getClick()==1){
                    skill.getSkillInfo().setClick(0);
                }else {
                    skill.getSkillInfo().setClick(1);
                }
                if (type.equals("单选")) {
                    for (int i = 0; i < dataList.size(); i++) {
                        skill = (SkillMoreInfo) dataList.get(i);
                        if (i != position) {
                            skill.getSkillInfo().setClick(0);
                        } else {
                            setSelect(skill);
                        }
                    }
                }
            }else if(ObjType.equals("AddressInfo")){
                address = (AddressInfo) dataList.get(position);
                if (address.getClick()==1){
                    address.setClick(0);
                }else {
                    address.setClick(1);
                }
                if (type.equals("单选")) {
                    for (int i = 0; i < dataList.size(); i++) {
                        address = (AddressInfo) dataList.get(i);
                        if (i != position) {
                            address.setClick(0);
                        } else {
                            setSelect(address);
                        }
                    }
                }
            }

            // After the flags change, the whole grid is redrawn so every cell picks up its new
            // colours.
            setSelects(dataList);
            adapter.notifyDataSetChanged();

            itemText = (TextView) view.findViewById(R.id.item_screen_tv);
        });
    }


    public Object getSelect() {
        return select;
    }

    public List<Object> getSelects() {
        return selects;
    }

    /**
     * Must be called once after construction; until then the grid has no adapter and shows
     * nothing.
     */
    public void setGVAdapter(){
        setAdapter(adapter);
    }

    //设置item背景与文字颜色
    public void setItemTextSelectorStyle(int selectBG,int normalBG,int selectTC,int normalTC){
        this.selectBG = selectBG;
        this.normalBG = normalBG;
        this.selectTC = selectTC;
        this.normalTC = normalTC;
        adapter.notifyDataSetChanged();
    }

    //设置item宽度与高度
    public void setItemTextWidthAndHeight(int itemWidth,int itemHeight){
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        adapter.notifyDataSetChanged();
    }

    public void setSelect(Object select) {
        this.select = select;
    }

    public void setSelects(List<Object> selects) {
        this.selects = selects;
    }

    class ScreeningAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return dataList.size();
        }
        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Standard holder pattern: a new cell is inflated only when there is no recycled view,
            // and the TextView lookup is cached in its tag.
            if (convertView==null){
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_screening_trusteeship_gv,null);
                viewHolder.item_screen_tv = (TextView) convertView.findViewById(R.id.item_screen_tv);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Size and text size are reapplied on every bind, so changes from
            // setItemTextWidthAndHeight reach recycled cells too.
            viewHolder.item_screen_tv.getLayoutParams().width = phoneScreenUtils.get1080ScaleWidth(itemWidth);
            viewHolder.item_screen_tv.getLayoutParams().height = phoneScreenUtils.get1080ScaleWidth(itemHeight);
            viewHolder.item_screen_tv.setTextSize(phoneScreenUtils.getSmallTextSize());
            if (ObjType.equals("ScreeningData")) {

                screen = (ScreeningData) dataList.get(position);
                viewHolder.item_screen_tv.setText(screen.getTab());
                if (screen.getClick() == 1) {
                    // Only the ScreeningData branch also updates select during binding, so after a
                    // redraw select points at the last bound selected item. The other two kinds
                    // update select only on tap.
                    if (type.equals("单选")) {
                        setSelect(screen);
                    }
                    viewHolder.item_screen_tv.setBackgroundResource(selectBG);
                    // getColor turns the stored color resource id into the actual colour value.
                    viewHolder.item_screen_tv.setTextColor(context.getResources().getColor(selectTC));
                } else {
                    viewHolder.item_screen_tv.setBackgroundResource(normalBG);
                    viewHolder.item_screen_tv.setTextColor(context.getResources().getColor(normalTC));
                }
            }else if(ObjType.equals("SkillMoreInfo")){
                skill = (SkillMoreInfo) dataList.get(position);
                viewHolder.item_screen_tv.setText(skill.getSkillInfo().getSkillsName());
                if (skill.getSkillInfo().getClick() == 1) {
                    viewHolder.item_screen_tv.setBackgroundResource(selectBG);
                    viewHolder.item_screen_tv.setTextColor(context.getResources().getColor(selectTC));
                } else {
                    viewHolder.item_screen_tv.setBackgroundResource(normalBG);
                    viewHolder.item_screen_tv.setTextColor(context.getResources().getColor(normalTC));
                }
            }else if(ObjType.equals("AddressInfo")){
                address = (AddressInfo) dataList.get(position);
                viewHolder.item_screen_tv.setText(address.getCityname());
                if (address.getClick() == 1) {
                    viewHolder.item_screen_tv.setBackgroundResource(selectBG);
                    viewHolder.item_screen_tv.setTextColor(context.getResources().getColor(selectTC));
                } else {
                    viewHolder.item_screen_tv.setBackgroundResource(normalBG);
                    viewHolder.item_screen_tv.setTextColor(context.getResources().getColor(normalTC));
                }
            }


            return convertView;
        }

        class ViewHolder{
            TextView item_screen_tv;
        }
    }
}
