// Stand-in for the Bmob backend SDK (server not available): a file reference stored in a row as {"url": ...}.
package cn.bmob.v3.datatype;

public class BmobFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
