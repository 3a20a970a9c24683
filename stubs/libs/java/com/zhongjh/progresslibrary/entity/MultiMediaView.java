// Stand-in for zhongjh progresslibrary MultiMediaView (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.progresslibrary.entity;

import android.os.Parcel;

import gaode.zhongjh.com.common.entity.MultiMedia;

/** An item shown in MaskProgressLayout: type 0 image, 1 video, 2 audio; position within its type. */
public class MultiMediaView extends MultiMedia {
    private final int type;
    private int position;

    public MultiMediaView(int type) {
        this.type = type;
    }

    protected MultiMediaView(Parcel in) {
        super(in);
        type = in.readInt();
        position = in.readInt();
    }

    public static final Creator<MultiMediaView> CREATOR = new Creator<MultiMediaView>() {
        @Override
        public MultiMediaView createFromParcel(Parcel in) {
            return new MultiMediaView(in);
        }

        @Override
        public MultiMediaView[] newArray(int size) {
            return new MultiMediaView[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeInt(position);
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
