/*
 * Feeds an ExpandableListView from two parallel lists: titleList holds one string per group, and
 * chirldList holds that group's child strings at the same index. The constructor keeps the lists
 * it is given by reference, and chirldList needs an entry for each title, or the child lookups
 * throw IndexOutOfBoundsException. Group and child rows reuse recycled views through small holder
 * objects stored as the view tag, and children cannot be selected.
 */
package com.example.generalstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.generalstore.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * These empty initial lists are replaced by the constructor's arguments.
     */
    private List<List<String>> chirldList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private List<String> titleList = new ArrayList<>();

    public ExpandListViewAdapter(Context context, List<List<String>> chirldlist, List<String> titlelist, LayoutInflater mInflater) {
        this.mContext = context;
        this.chirldList = chirldlist;
        this.titleList = titlelist;
        this.mInflater = mInflater;
    }

    @Override
    public int getGroupCount() {
        return titleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chirldList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chirldList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group's id is its index in titleList and a
        // child's id is its index within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder mGroupViewHolder;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // offered; a recycled view already carries its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent, parent, false);
            mGroupViewHolder = new GroupViewHolder();
            mGroupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        mGroupViewHolder.tvTitle.setText(titleList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_children, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            childViewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Both text views of the child row are filled from the same child string.
        childViewHolder.tvTitle.setText(chirldList.get(groupPosition).get(childPosition));
        childViewHolder.tvContent.setText(chirldList.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks child rows as disabled in the list, so taps on them do not produce
        // child-click callbacks.
        return false;
    }

    static class GroupViewHolder {
        TextView tvTitle;
    }

    static class ChildViewHolder {
        TextView tvTitle, tvContent;
    }
}
