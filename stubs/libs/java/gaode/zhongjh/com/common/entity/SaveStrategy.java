// Stand-in for zhongjh AlbumCameraRecorder SaveStrategy (stubs/libs): only the members the app calls, doing the real work.
package gaode.zhongjh.com.common.entity;

public class SaveStrategy {
    private final boolean isPublic;
    private final String authority;
    private final String directory;

    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getAuthority() {
        return authority;
    }

    public String getDirectory() {
        return directory;
    }
}
