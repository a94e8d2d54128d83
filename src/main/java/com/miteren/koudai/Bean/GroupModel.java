/*
 * Builds lists of GroupEntity or ExpandableGroupEntity objects, each holding ChildEntity items,
 * either from a PhoneticBean or from generated labels.
 */
package com.miteren.koudai.Bean;

import java.util.ArrayList;

/**
 * 分组数据模型
 */
public class GroupModel {

    /**
     * 获取二级标签分组数据
     *
     * @return 二级标签分组数据
     */
    public static ArrayList<GroupEntity> getGroups(PhoneticBean bean) {
        ArrayList<GroupEntity> groups = new ArrayList<GroupEntity>();
        // Makes one group per element of bean.getData(). A null bean or null data throws
        // NullPointerException, and empty data gives an empty list.
        for (int i = 0; i < bean.getData().size(); i++) {
            ArrayList<ChildEntity> children = new ArrayList<ChildEntity>();
            for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                // Each child's text is its syll wrapped in slashes, so a syll of x becomes /x/.
                children.add(new ChildEntity("/" + bean.getData().get(i).getList().get(j).getSyll() + "/"));
            }
            groups.add(new GroupEntity(bean.getData().get(i).getTypeName(), "", children));
        }
        return groups;
    }

    /**
     * 获取三级标签分组数据
     *
     * @param groupCount：组数
     * @param childrenCount：每组的项数
     * @return 三级标签分组数据
     */
    public static ArrayList<ExpandableGroupEntity> getExpandableGroups(int groupCount, int childrenCount) {
        ArrayList<ExpandableGroupEntity> groups = new ArrayList<ExpandableGroupEntity>();
        for (int i = 0; i < groupCount; i++) {
            ArrayList<ChildEntity> children = new ArrayList<ChildEntity>();
            for (int j = 0; j < childrenCount; j++) {
                // Labels are 1-based. With groupCount 2 and childrenCount 3 the result has 2
                // groups of 3 children, the last labelled 第2组第3项, and counts of zero or below give
                // no entries.
                children.add(new ChildEntity("第" + (i + 1) + "组" + "第" + (j + 1) + "项"));
            }
            groups.add(new ExpandableGroupEntity("第" + (i + 1) + "组头部", "第" + (i + 1) + "组尾部", true, children));
        }
        return groups;
    }
}
