/*
 * ExpandableListView adapter built from two parallel lists: group i is mGroups.get(i), and its
 * children are mChildren.get(i). Group and child rows are inflated once, cached through the view
 * tag and refilled when reused. Each refill sets new click listeners that hand the item to the
 * matching optional callback: one for the group's authorize button and one for a child's cancel
 * button. The lists are held by reference, not copied.
 */
package com.daldatec.aiinmotorcycle.ui.page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.daldatec.aiinmotorcycle.databinding.ChilditemBinding;
import com.daldatec.aiinmotorcycle.databinding.GroupitemBinding;
import com.daldatec.aiinmotorcycle.ui.data.ChildItem;
import com.daldatec.aiinmotorcycle.ui.data.GroupItem;

import java.util.List;

/**
 * 车辆管理列表：组为已绑定的车辆（名称、mac、授权按钮），子项为该车的授权用户（昵称、电话、取消授权）
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<GroupItem> mGroups;
    // mChildren.get(i) 是第i组车辆的授权用户
    private List<List<ChildItem>> mChildren;
    private OnItemClickListener mOnItemClickListener;
    private OnCancelAuthItemClickListener mOnCancelAuthItemClickListener;

    /**
     * children must have one list per group, in the same order. If mChildren is shorter than
     * mGroups, getChildrenCount throws IndexOutOfBoundsException for the groups that lack a list.
     */
    public MyBaseExpandableListAdapter(Context context, List<GroupItem> groups, List<List<ChildItem>> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupItem groupItem);
    }

    public interface OnCancelAuthItemClickListener {
        void onItemClick(ChildItem childItem);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnCancelAuthItemClickListener(OnCancelAuthItemClickListener onCancelAuthItemClickListener) {
        mOnCancelAuthItemClickListener = onCancelAuthItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A vehicle with no authorized users needs an empty list rather than null, since size() is
        // called on it.
        return mChildren.get(groupPosition).size();
    }

    @Override
    public GroupItem getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public ChildItem getChild(int groupPosition, int childPosition) {
        return mChildren.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids cannot match an item across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group; the first user of group 0 and the first user of
        // group 1 both get 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupitemBinding binding;
        // A null convertView means a new row is inflated and its binding stored in the tag.
        // Otherwise the row was built here earlier and its tag already holds the binding.
        if (convertView == null) {
            binding = GroupitemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (GroupitemBinding) convertView.getTag();
        }
        // The listener below captures groupItem, so a reused row reports the vehicle it was last
        // filled with.
        GroupItem groupItem = mGroups.get(groupPosition);
        binding.idAuthorizeNameTv.setText(groupItem.getName());
        binding.idAuthorizeImeiTv.setText(groupItem.getMac());
        // 监听放在授权按钮上，点击组的其余部分仍然展开或收起授权用户
        binding.idAuthorizeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(groupItem);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChilditemBinding binding;
        if (convertView == null) {
            binding = ChilditemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ChilditemBinding) convertView.getTag();
        }
        // childItem is captured by the cancel listener, so the callback receives this exact user
        // even if the row is later reused.
        ChildItem childItem = mChildren.get(groupPosition).get(childPosition);
        binding.idAuthorizedNicknameTv.setText(childItem.getNickname());
        binding.idAuthorizedTelTv.setText(childItem.getTel());
        // The cancel button is the only click path for a child, because isChildSelectable returns
        // false for every child.
        binding.idCancelAuthorizedLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelAuthItemClickListener != null) {
                    mOnCancelAuthItemClickListener.onItemClick(childItem);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
