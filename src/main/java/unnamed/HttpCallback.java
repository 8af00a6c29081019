package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback every HttpRequest call takes. T is read from the anonymous subclass: a String
 * callback gets the whole reply body, any other T gets the envelope's data parsed by Gson, and a
 * reply whose result is not "success" goes to onError with its msg.
 */
public abstract class HttpCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    public void onCompleted() {
    }

    /**
     * Called on the main thread with the reply body, or with the text of a failure.
     */
    @SuppressWarnings("unchecked")
    void deliver(String body, String failure) {
        if (failure != null) {
            onError(new ApiException(failure));
            return;
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            onSuccess((T) body);
            onCompleted();
            return;
        }
        T data;
        try {
            JsonParams json = new JsonParams(body);
            if (!"success".equals(json.getString("result"))) {
                onError(new ApiException(json.getString("msg")));
                return;
            }
            data = json.isNull("data") ? null : (T) new Gson().fromJson(String.valueOf(json.get("data")), type);
        } catch (Exception e) {
            onError(new ApiException(e.getMessage()));
            return;
        }
        onSuccess(data);
        onCompleted();
    }
}
