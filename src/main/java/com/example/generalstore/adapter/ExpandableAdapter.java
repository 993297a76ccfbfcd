/*
 * Backs an ExpandableListView with group titles in mGroup and, at the same index in mItemList,
 * each group's ExpandableChildModel children, whose title and content fill the child rows.
 * Recycled views are reused when the list offers them. No holder is kept, though, so the text
 * views are looked up again with findViewById on every bind. Ids are plain positions, and child
 * rows are not selectable.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.model.ExpandableChildModel;

import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> mGroup;
    private List<List<ExpandableChildModel>> mItemList;
    private final LayoutInflater mInflater;
    public ExpandableAdapter(Context context, List<String> group, List<List<ExpandableChildModel>> itemList) {
        this.mContext = context;
        this.mGroup = group;
        this.mItemList = itemList;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int position) {
        // mItemList needs an entry for every group index; a shorter list throws
        // IndexOutOfBoundsException here.
        return mItemList.get(position).size();
    }

    @Override
    public Object getGroup(int position) {
        return mGroup.get(position);
    }

    @Override
    public Object getChild(int gropPosition, int childPosition) {
        return mItemList.get(gropPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int gropPosition) {
        return gropPosition;
    }

    @Override
    public long getChildId(int gropPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int gropPosition, boolean isExpand, View convertView,
                             ViewGroup parent) {
        // A new group row is inflated only when the list offers no recycled view to fill.
        if (convertView == null) {
            // 在此处，也可以加入ViewHolder提高效率
            convertView = mInflater.inflate(R.layout.group_expandable_listview, parent, false);
        }
        String title = mGroup.get(gropPosition);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        return convertView;
    }

    @Override
    public View getChildView(int gropPosition, int childPosition, boolean isLast,
                             View convertView, ViewGroup parent) {
        // The model is fetched before any view work, so an out-of-range position throws before
        // anything is inflated.
        ExpandableChildModel model = mItemList.get(gropPosition).get(childPosition);
        if (convertView == null) {
            // 在此处，也可以加入ViewHolder提高效率
            convertView = mInflater.inflate(R.layout.item_expandable_listview, parent, false);
        }
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        tv_title.setText(model.getTitle());
        tv_content.setText(model.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int gropPosition, int childPosition) {
        // False leaves child rows disabled, so taps on them do not reach a child-click listener.
        return false;
    }
}
