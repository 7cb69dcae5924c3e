// Stand-in for the Bmob backend SDK (server not available): the local JSON file store shared by objects and queries.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class BmobStore {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * All data lives in one JSON file whose path comes from the bmob.data system property, by
     * default bmob-data.json in the working directory, where the real SDK keeps it on the Bmob
     * server.
     */
    private static File file() {
        return new File(System.getProperty("bmob.data", "bmob-data.json"));
    }

    static synchronized JsonObject read() throws IOException {
        File file = file();
        if (!file.exists()) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static synchronized void write(JsonObject data) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file()), "UTF-8")) {
            new Gson().toJson(data, writer);
        }
    }

    static JsonArray rows(JsonObject data, String table) {
        if (!data.has(table)) {
            data.add(table, new JsonArray());
        }
        return data.getAsJsonArray(table);
    }

    static JsonObject findRow(JsonObject data, String table, String objectId) {
        for (int i = 0; i < rows(data, table).size(); i++) {
            JsonObject row = rows(data, table).get(i).getAsJsonObject();
            if (row.has("objectId") && row.get("objectId").getAsString().equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
