// Stand-in for the Bmob backend SDK (server not available): a bean saved as a row of its class table in the local store.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

public class BmobObject {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    /**
     * Appends the row to a local JSON file instead of sending it to the Bmob server as the real
     * SDK does, so the ten-character objectId is made here rather than by the server.
     */
    public void save(final SaveListener<String> listener) {
        BmobException error = null;
        try {
            synchronized (BmobStore.class) {
                JsonObject data = BmobStore.read();
                JsonObject row = new Gson().toJsonTree(this).getAsJsonObject();
                String id = BmobStore.newId();
                String now = BmobStore.now();
                row.addProperty("objectId", id);
                row.addProperty("createdAt", now);
                row.addProperty("updatedAt", now);
                BmobStore.rows(data, getClass().getSimpleName()).add(row);
                BmobStore.write(data);
                objectId = id;
            }
        } catch (IOException | JsonParseException e) {
            error = new BmobException(9015, e.toString());
        }
        final String id = error == null ? objectId : null;
        final BmobException result = error;
        BmobStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(id, result);
            }
        });
    }

    public void update(String objectId, final UpdateListener listener) {
        BmobException error = null;
        try {
            synchronized (BmobStore.class) {
                JsonObject data = BmobStore.read();
                JsonObject row = BmobStore.findRow(data, getClass().getSimpleName(), objectId);
                if (row == null) {
                    error = new BmobException(101, "object not found for " + objectId);
                } else {
                    for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
                        if (!field.getKey().equals("objectId")) {
                            row.add(field.getKey(), field.getValue());
                        }
                    }
                    row.addProperty("updatedAt", BmobStore.now());
                    BmobStore.write(data);
                }
            }
        } catch (IOException | JsonParseException e) {
            error = new BmobException(9015, e.toString());
        }
        final BmobException result = error;
        BmobStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result);
            }
        });
    }
}
