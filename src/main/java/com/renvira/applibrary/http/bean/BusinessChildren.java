package com.renvira.applibrary.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An item of a BusinessGroup (entry problem). The samples of BusinessGroup send the item's id as
 * "id"; "itemId" is read as well. writeToParcel and the Parcel constructor keep the same order:
 * itemId, groupId, itemName.
 */
public class BusinessChildren implements Parcelable {

    @SerializedName(value = "itemId", alternate = {"id"})
    private int itemId;
    private int groupId;
    private String itemName;

    public BusinessChildren() {
    }

    protected BusinessChildren(Parcel in) {
        this.itemId = in.readInt();
        this.groupId = in.readInt();
        this.itemName = in.readString();
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemId);
        dest.writeInt(this.groupId);
        dest.writeString(this.itemName);
    }

    public static final Parcelable.Creator<BusinessChildren> CREATOR = new Parcelable.Creator<BusinessChildren>() {
        @Override
        public BusinessChildren createFromParcel(Parcel source) {
            return new BusinessChildren(source);
        }

        @Override
        public BusinessChildren[] newArray(int size) {
            return new BusinessChildren[size];
        }
    };
}
