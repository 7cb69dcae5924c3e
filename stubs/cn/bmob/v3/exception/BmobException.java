// Stand-in for the Bmob backend SDK (server not available): an error with a Bmob error code.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(int errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
