package com.talrera.compose.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talrera.bean.ErrorCode;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for replies wrapped in BaseEntity. onCallback gets a positive code (200) on
 * success; on failure it gets a code below 1: the reply's code negated for a server error,
 * -200 for a success without data (unless acceptNullData), -(HTTP status) for an HTTP error and
 * -1 when the network failed. For the failures the result is a BaseEntity holding that code and
 * a message, so it is null only when the reply type is not a BaseEntity.
 * Codes 300, 302, 303, 304 and 333 are also posted as ErrorCode for the top activity to act on.
 */
public abstract class Tcallback<T> implements Callback<T> {
    private static final List<Integer> APP_CODES = Arrays.asList(300, 302, 303, 304, 333);

    private final LifecycleOwner owner;
    private boolean acceptNullData;
    private boolean showToast = true;
    private final List<Integer> ignoreCodes = new ArrayList<>();

    public Tcallback() {
        this(null);
    }

    /**
     * @param owner when its lifecycle has reached DESTROYED the reply is dropped
     */
    public Tcallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public abstract void onCallback(T result, int code);

    /**
     * Lets a 200 reply whose data is null count as success.
     */
    public Tcallback<T> acceptNullData(boolean accept) {
        this.acceptNullData = accept;
        return this;
    }

    /**
     * Whether failures show the server's message (or a network notice) as a toast.
     */
    public Tcallback<T> showToast(boolean show) {
        this.showToast = show;
        return this;
    }

    /**
     * Reply codes whose message is not shown; the callback still gets them.
     */
    public Tcallback<T> setIgnoreCode(List<Integer> codes) {
        ignoreCodes.clear();
        if (codes != null) ignoreCodes.addAll(codes);
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            int status = response.isSuccessful() ? 500 : response.code();
            fail(failure(-status, "服务器繁忙，请稍后再试"), -status, "服务器繁忙，请稍后再试");
            return;
        }
        if (!(body instanceof BaseEntity)) {
            deliver(body, response.code());
            return;
        }
        BaseEntity<?> entity = (BaseEntity<?>) body;
        if (entity.code == 200) {
            if (entity.data == null && !acceptNullData) {
                LogUtil.d("Tcallback: no data in " + call.request().url());
                deliver(body, -200);
            } else {
                deliver(body, 200);
            }
            return;
        }
        if (APP_CODES.contains(entity.code)) {
            EventBus.getDefault().post(new ErrorCode(entity.code, entity.msg,
                    entity.data instanceof String ? (String) entity.data : null));
        }
        String msg = APP_CODES.contains(entity.code) ? null : entity.msg;
        fail(body, entity.code > 0 ? -entity.code : entity.code, msg);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtil.d("Tcallback: " + call.request().url() + " failed: " + t);
        if (call.isCanceled()) return;
        fail(failure(-1, "网络异常，请检查网络后重试"), -1, "网络异常，请检查网络后重试");
    }

    private void fail(T result, int code, String msg) {
        if (showToast && msg != null && !ignoreCodes.contains(Math.abs(code)) && isAlive()) {
            ToastUtil.show(msg);
        }
        deliver(result, code);
    }

    private void deliver(T result, int code) {
        if (!isAlive()) return;
        onCallback(result, code);
    }

    private boolean isAlive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * A BaseEntity carrying the failure when T is a BaseEntity, else null.
     */
    @SuppressWarnings("unchecked")
    private T failure(int code, String msg) {
        if (!repliesWithEntity()) return null;
        BaseEntity<Object> entity = new BaseEntity<>();
        entity.code = code;
        entity.msg = msg;
        return (T) entity;
    }

    private boolean repliesWithEntity() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != Tcallback.class) c = c.getSuperclass();
        if (c == null) return false;
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return false;
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg instanceof Class && BaseEntity.class.isAssignableFrom((Class<?>) arg);
    }
}
