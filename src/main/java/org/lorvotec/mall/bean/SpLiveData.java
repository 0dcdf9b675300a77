package org.lorvotec.mall.bean;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import org.lorvotec.mall.MallApplication;
import org.dalreren.securitysp.SecuritySP;

/**
 * LiveData,其值同时保存在sp中,初始化时从sp读取
 *
 * @param <T>
 */
public class SpLiveData<T> extends MutableLiveData<T> {
    /**
     * All instances share one sp file and differ only by key.
     */
    private static final String spName = "mall_sp"; // 同一sp文件,获取不同key下的value
    private OnValueUpdateListener onValueUpdateListener;
    private String spKey;
    private SecuritySP spUtils;

    /**
     * 构造函数,同时从sp中读取数据
     *
     * @param spKey       要操作的sp key,不为空(""或null)则会写入到对应的key
     * @param defaultVal  默认值,在sp中不存在时默认值
     */
    public SpLiveData(String spKey, T defaultVal) {
        this(spKey, defaultVal, null);
    }

    /**
     * 构造函数,同时从sp中读取数据
     *
     * @param spKey               要操作的sp key,不为空(""或null)则会写入到对应的key
     * @param defaultVal          默认值,在sp中不存在时默认值
     * @param onValueUpdateListener 值更新时监听
     */
    public SpLiveData(String spKey, T defaultVal,
                      OnValueUpdateListener<T> onValueUpdateListener) {
        this.spKey = spKey;
        this.onValueUpdateListener = onValueUpdateListener;
        // Mode 0 is passed when the SecuritySP file is opened.
        spUtils = new SecuritySP(MallApplication.getApplication(), spName, 0);
        // The stored value must match the type of defaultVal or a later read can fail with
        // ClassCastException.
        T t = spUtils.getPreference(spKey, defaultVal);
        // The initial posted value is also written back to sp and reported to the listener.
        postValue(t); // postValue可在任意线程调用
    }

    /**
     * 设置值并刷新sp中对应key的值(如果不为空(""或null))
     *
     * @param data
     */
    @Override
    public void setValue(T data) {
        super.setValue(data);
        // Each set writes sp and then notifies the listener, even when the value is unchanged.
        write2Sp(data);
    }

    @Override
    public void postValue(T data) {
        super.postValue(data);
        // The sp write and callback run at once on the calling thread, before the posted value
        // reaches observers.
        write2Sp(data);
    }

    private void write2Sp(T data) {
        // An empty or null key skips persistence, but the listener still fires.
        if (!TextUtils.isEmpty(spKey)) {
            spUtils.putPreference(spKey, data);
        }

        // 触发updateListener回调
        if (null != onValueUpdateListener) {
            onValueUpdateListener.onUpdate(data);
        }
    }

    public interface OnValueUpdateListener<T> {
        /**
         * 当值更新时触发,该回调触发于LiveData更新/写入sp完成后
         *
         * @param data
         */
        void onUpdate(T data);
    }

}
