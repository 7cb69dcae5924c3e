// Stand-in for the Bmob backend SDK (server not available): a file reference stored in a row as {"filename", "url"}.
package cn.bmob.v3.datatype;

public class BmobFile {
    private String filename;
    private String url;

    public String getUrl() {
        return url;
    }
}
