// Stand-in for the Bmob backend SDK (server not available): equality/order/skip/limit queries over the local store.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, Object> where = new LinkedHashMap<>();
    private int limit = Integer.MAX_VALUE;
    private int skip;
    private String order;

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /**
     * Reads every row of the table named by the listener's type argument from the local file and
     * filters, sorts, skips and limits in memory, where the real SDK sends the query to the Bmob
     * server.
     */
    public void findObjects(final FindListener<T> listener) {
        Class<T> type = modelClass(listener);
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        BmobException error = null;
        try {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : BmobStore.rows(BmobStore.read(), type.getSimpleName())) {
                if (matches(gson, element.getAsJsonObject())) {
                    rows.add(element.getAsJsonObject());
                }
            }
            if (order != null) {
                Collections.sort(rows, comparator());
            }
            for (int i = skip; i < rows.size() && list.size() < limit; i++) {
                list.add(gson.fromJson(rows.get(i), type));
            }
        } catch (IOException | JsonParseException e) {
            list = null;
            error = new BmobException(9015, e.toString());
        }
        final List<T> found = list;
        final BmobException result = error;
        BmobStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(found, result);
            }
        });
    }

    public void getObject(String objectId, final QueryListener<T> listener) {
        Class<T> type = modelClass(listener);
        T object = null;
        BmobException error = null;
        try {
            JsonObject row = BmobStore.findRow(BmobStore.read(), type.getSimpleName(), objectId);
            if (row == null) {
                error = new BmobException(101, "object not found for " + objectId);
            } else {
                object = new Gson().fromJson(row, type);
            }
        } catch (IOException | JsonParseException e) {
            error = new BmobException(9015, e.toString());
        }
        final T found = object;
        final BmobException result = error;
        BmobStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(found, result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Class<T> modelClass(Object listener) {
        return (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private boolean matches(Gson gson, JsonObject row) {
        for (Map.Entry<String, Object> condition : where.entrySet()) {
            if (!gson.toJsonTree(condition.getValue()).equals(row.get(condition.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private Comparator<JsonObject> comparator() {
        // Only one sort key is taken: a string of several comma-separated keys, which the Bmob SDK
        // accepts, is treated here as a single key name.
        final boolean descending = order.startsWith("-");
        final String key = descending ? order.substring(1) : order;
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int result = compareValues(a.get(key), b.get(key));
                return descending ? -result : result;
            }
        };
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return aMissing == bMissing ? 0 : aMissing ? -1 : 1;
        }
        if (isNumber(a) && isNumber(b)) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return asString(a).compareTo(asString(b));
    }

    private static boolean isNumber(JsonElement value) {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber();
    }

    private static String asString(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
