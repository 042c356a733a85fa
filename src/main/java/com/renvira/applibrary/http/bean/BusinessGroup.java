/*
 * Holds a named group and its list of BusinessChildren items, and can be passed between Android
 * components as a Parcelable. writeToParcel writes id, groupName, groupId and then the typed item
 * list. The Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * two must stay in step, because a Parcel carries no field names and any mismatch shifts every
 * later value.
 */
package com.renvira.applibrary.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BusinessGroup implements Parcelable {
    /**
     * id : 4
     * groupName : 成长点滴
     * groupId : 8
     * itemList : [{"id":11,"thumbUrl":"www.qq.com","detailUrl":"www.detail1.example","status":1,"createTime":"2018-04-02 10:46:44","groupId":4,"itemName":"62-1"},{"id":12,"thumbUrl":"www.qq.com","detailUrl":"www.detail2.example","status":1,"createTime":"2018-04-02 10:47:03","groupId":5,"itemName":"62-1"},{"id":13,"thumbUrl":"www.qq.com","detailUrl":"www.detail3.example","status":1,"createTime":"2018-04-02 10:50:16","groupId":6,"itemName":"63"}]
     */

    private int id;
    private String groupName;
    private int groupId;
    /**
     * Items must themselves be Parcelable, since the list is written with writeTypedList and read
     * back with BusinessChildren.CREATOR.
     */
    private List<BusinessChildren> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<BusinessChildren> getItemList() {
        return itemList;
    }

    public void setItemList(List<BusinessChildren> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        return "BusinessGroup{" +
                "id=" + id +
                ", groupName='" + groupName + '\'' +
                ", groupId=" + groupId +
                ", itemList=" + itemList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.groupName);
        dest.writeInt(this.groupId);
        dest.writeTypedList(this.itemList);
    }

    /**
     * The no-arg constructor leaves itemList null until setItemList or parsing fills it.
     */
    public BusinessGroup() {
    }

    protected BusinessGroup(Parcel in) {
        this.id = in.readInt();
        this.groupName = in.readString();
        this.groupId = in.readInt();
        // A fresh ArrayList is made before readTypedList fills it, and the field is not reassigned
        // afterwards, so a group restored from a Parcel has a non-null item list.
        this.itemList = new ArrayList<BusinessChildren>();
        in.readTypedList(itemList, BusinessChildren.CREATOR);
    }

    public static final Parcelable.Creator<BusinessGroup> CREATOR = new Parcelable.Creator<BusinessGroup>() {
        @Override
        public BusinessGroup createFromParcel(Parcel source) {
            return new BusinessGroup(source);
        }

        @Override
        public BusinessGroup[] newArray(int size) {
            return new BusinessGroup[size];
        }
    };
}
