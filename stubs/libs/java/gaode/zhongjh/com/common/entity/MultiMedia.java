// Stand-in for zhongjh AlbumCameraRecorder MultiMedia (stubs/libs): only the members the app calls, doing the real work.
package gaode.zhongjh.com.common.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One picked media file; two items are equal when they name the same file (path, else uri). */
public class MultiMedia implements Parcelable {
    private Uri uri;
    private String path;
    private String mimeType;
    private long size;
    private long duration;

    public MultiMedia() {
    }

    protected MultiMedia(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        duration = in.readLong();
    }

    public static final Creator<MultiMedia> CREATOR = new Creator<MultiMedia>() {
        @Override
        public MultiMedia createFromParcel(Parcel in) {
            return new MultiMedia(in);
        }

        @Override
        public MultiMedia[] newArray(int size) {
            return new MultiMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    private String key() {
        return path != null ? path : (uri != null ? uri.toString() : null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiMedia)) return false;
        String k = key();
        return k != null && k.equals(((MultiMedia) o).key());
    }

    @Override
    public int hashCode() {
        String k = key();
        return k == null ? 0 : k.hashCode();
    }
}
