/*
 * Base for response listeners that also resolves its own generic argument when constructed. The
 * constructor reads the type argument of the concrete subclass and stores it in mType. NetUtil
 * later routes each parsed result to exactly one of the four abstract handlers.
 */
package com.lorlanor.dove.net;

import com.google.gson.internal.$Gson$Types;
import com.lorlanor.dove.entity.Kv;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class Callback<Res extends BaseResponse> {
    private Type mType;

    public Type getType() {
        return mType;
    }

    /**
     * A subclass that gives no type argument has a plain Class as its superclass and gets
     * String.class. Otherwise the first actual type argument is canonicalized with Gson, so an
     * anonymous new Callback<Foo>(){} yields Foo.
     */
    public Type getClassTypeParameter(final Class klass) {
        final Type superclass = klass.getGenericSuperclass();
        if (superclass instanceof Class) {
            return String.class;
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public Callback() {
        mType = this.getClassTypeParameter(getClass());
    }
    /**
     * 成功获取json
     */
    abstract public void onSuccess(BaseRequest request, Res object);

    /**
     * 服务器存在错误
     */
    abstract public void onOther(BaseRequest request, Res object);

    /**
     * 请求或解析过程中出现异常
     */
    abstract public void OnError(BaseRequest request, Exception e);

    /**
     * 风险提示（code 403，data 为 Kv）
     */
    abstract public void onRisk(BaseRequest request, BaseResponse<Kv> object);

    /**
     * Empty by default, so subclasses override it only if they want progress numbers.
     */
    public void OnProgress(Integer num) {

    }


}
