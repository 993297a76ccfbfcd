/*
 * Backs an ExpandableListView with OtherModel2 objects: mGroup holds one model per group, and
 * mItemList holds that group's child models at the same index. Group rows use the item_1 layout,
 * with a title and an arrow whose icon follows the expanded state. Child rows use item_2, with a
 * title and a check icon drawn from each model's selected flag. Views are recycled through holders
 * kept in the view tag. The adapter only reads the selected flag, so an icon changes only when its
 * child row is bound again.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.model.OtherModel2;

import java.util.List;

public class ExpandTypeAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<OtherModel2> mGroup;
    private List<List<OtherModel2>> mItemList;
    private final LayoutInflater mInflater;

    public ExpandTypeAdapter(Context context, List<OtherModel2> group, List<List<OtherModel2>> childList) {
        this.mContext = context;
        this.mGroup = group;
        this.mItemList = childList;
        // The inflater is created once from the constructor's context and reused for every new
        // row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mItemList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mItemList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, and false tells the list not to treat them as naming the same
        // data across changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        OtherModel2 typeModel = mGroup.get(groupPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_1, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is set on every bind: it points down while the group is expanded and up while
        // it is collapsed.
        if (isExpanded) {
            holder.iv_right.setBackground(mContext.getResources().getDrawable(R.drawable.icon_down_icon));
        } else {
            holder.iv_right.setBackground(mContext.getResources().getDrawable(R.drawable.icon_up_icon));
        }
        holder.tvTitle.setText(typeModel.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        OtherModel2 itemModel = mItemList.get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_2, parent, false);
            holder = new ChildViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(itemModel.getTitle());

        // Both branches set the icon, so a recycled row never keeps the previous child's check
        // state.
        if (itemModel.isSelected()) {
            holder.iv_check.setBackground(mContext.getResources().getDrawable(R.drawable.expan_selec));
        }else{
            holder.iv_check.setBackground(mContext.getResources().getDrawable(R.drawable.expan_naturn));

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True lets taps on child rows reach the list's child-click listener.
        return true;
    }

    static class GroupViewHolder {
        TextView tvTitle;
        ImageView iv_right;
    }

    static class ChildViewHolder {
        TextView tvTitle;
        ImageView iv_check;
    }
}
