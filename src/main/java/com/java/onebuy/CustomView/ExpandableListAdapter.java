/*
 * Supplies group and child rows for an ExpandableListView from a list of category beans. Each
 * group is a DataBean and each child is an entry of that bean's son list. Rows show a name and one
 * count, chosen by the type string given at construction: "0" selects the yiyuan count, and
 * anything else the jifen count. Content arrives only through notifyData, which replaces the whole
 * list and refreshes the view, while row views are reused through holder objects kept in each
 * view's tag.
 */
package com.java.onebuy.CustomView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Response.Category.CategoryModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Activity mContext;
    /**
     * Holds its own list of the beans, so later changes to the caller's list show only after
     * another notifyData.
     */
    private ArrayList<CategoryModel.DataBean> datas = new ArrayList<>();
    private String type ;

    public ExpandableListAdapter(Activity context , String type) {
        mContext = context;
        this.type = type ;

    }

    /**
     * Replaces the content rather than appending to it; data must not be null, since addAll is
     * called on it.
     */
    public void notifyData(List<CategoryModel.DataBean> data){
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing son list counts as no children, so the group shows no child rows.
        if (datas.get(groupPosition).getCategory_son_list() != null) {
            return datas.get(groupPosition).getCategory_son_list().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (datas.get(groupPosition).getCategory_son_list() != null) {
            return datas.get(groupPosition).getCategory_son_list().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        CategoryModel.DataBean data = datas.get(groupPosition);
        String groupStr = datas.get(groupPosition).getCategory_name() ;

        GroupViewHolder groupHolder;
        // A null convertView means there is no view to reuse: inflate one and cache its two
        // TextViews in a holder. Otherwise the holder is read back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_father_item, parent, false);
            groupHolder = new GroupViewHolder();
            groupHolder.title = convertView.findViewById(R.id.content);
            groupHolder.count = convertView.findViewById(R.id.count) ;
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        groupHolder.title.setText(groupStr);
        if("0".equals(type)){
            // Appending "" turns the count into a String, so the text overload of setText is used.
            groupHolder.count.setText(data.getCategory_yiyuan_count()+"");
        }else{
            groupHolder.count.setText(data.getCategory_jifen_count()+"");
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // There is no null check here because the list view only asks for child positions below
        // getChildrenCount, which is 0 when the son list is null.
        CategoryModel.DataBean.CategorySonBean data = datas.get(groupPosition).getCategory_son_list().get(childPosition);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.childTitle = (TextView) convertView.findViewById(R.id.content);
            childViewHolder.count = convertView.findViewById(R.id.count) ;
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }


        childViewHolder.childTitle.setText(data.getCategory_name());
        if("0".equals(type)){
            childViewHolder.count.setText(data.getCategory_yiyuan_count()+"");
        }else{
            childViewHolder.count.setText(data.getCategory_jifen_count()+"");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // This must return true for the popup's child click listener to receive taps.
        return true;
    }



    private class GroupViewHolder {
        TextView title;
        TextView count ;
    }

    private class ChildViewHolder {
        TextView childTitle;
        TextView count ;

    }
}
