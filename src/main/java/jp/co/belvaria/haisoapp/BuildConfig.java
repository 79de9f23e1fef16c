package jp.co.belvaria.haisoapp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "jp.co.belvaria.haisoapp";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.570";
    public static final String SERVER_URL = "https://www.server.example/AppServer/";
}
