/*
 * A custom RxJava Observable that emits one AdLoadState per load. Subscribing stores the observer
 * as the emitter, hands it an empty Disposable, then runs the subclass's doLoad. The subclass
 * later calls notifySuccess or notifyFailure, and each pushes one state flagged true or false and
 * then completes the stream. withContext stores the Context weakly and returns this loader, so it
 * is called before subscribing and read back through getContextRef inside doLoad. The loaded flag
 * is kept separately, and neither notify method changes it.
 */
package com.valmelor.android.ad_api_new.biding;

import android.content.Context;

import com.valmelor.android.ad_api_new.adconfig.AdLoadState;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 广告加载器抽象基类
 * 
 * <p>统一广告的流式加载，基于模板方法模式，定义加载流程的骨架。
 * 子类需要实现 {@link #doLoad()} 方法来提供具体的加载逻辑。
 */
public abstract class BaseAdLoader extends Observable<AdLoadState> {

    /** 上下文引用（使用弱引用避免内存泄漏） */
    private WeakReference<Context> contextRef;
    /** 事件发射器 */
    private Observer<? super AdLoadState> emitter;
    /** 是否已加载成功 */
    boolean loaded = false;

    @Override
    protected void subscribeActual(@NonNull Observer<? super AdLoadState> observer) {
        // Each subscription overwrites this field, so notify calls reach only the most recent
        // observer.
        this.emitter = observer;
        // The empty Disposable means disposing the subscription neither stops doLoad nor clears
        // the stored emitter.
        observer.onSubscribe(Disposable.empty());
        doLoad();
    }

    /**
     * 执行实际加载逻辑，订阅时调用
     */
    public abstract void doLoad();

    /**
     * 获取上下文引用
     * 
     * @return 上下文弱引用
     */
    public WeakReference<Context> getContextRef(){
        return contextRef;
    }

    /**
     * 通知加载成功
     * 
     * @param adType 广告类型
     * @param adAdapter 广告适配器
     */
    public void notifySuccess(int adType, AbstractAdAdapter adAdapter){
        // Before any subscription the emitter is null and the result is dropped without an error.
        if (emitter != null) {
            emitter.onNext(new AdLoadState(adType, adAdapter, true));
            emitter.onComplete();
        }
    }

    /**
     * 检查是否已加载成功
     * 
     * @return true 表示已加载成功
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 设置加载成功标志
     * 
     * @param loaded 是否已加载成功
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * 获取事件发射器
     * 
     * @return 事件发射器
     */
    public Observer<? super AdLoadState> getEmitter(){
        return emitter;
    }

    /**
     * 通知加载失败
     * 
     * @param adType 广告类型
     * @param adAdapter 广告适配器
     */
    public void notifyFailure(int adType, AbstractAdAdapter adAdapter){
        if (emitter != null) {
            emitter.onNext(new AdLoadState(adType, adAdapter, false));
            emitter.onComplete();
        }
    }

    /**
     * 设置上下文并返回当前加载器实例
     * 
     * @param context 上下文
     * @return 当前加载器实例
     */
    public Observable<AdLoadState> withContext(Context context) {
        // Only a weak reference is kept, so getContextRef().get() can return null once the
        // caller's Context is collected.
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    /**
     * 设置事件发射器
     * 
     * @param emitter 事件发射器
     */
    public void setEmitter(Observer<? super AdLoadState> emitter) {
        this.emitter = emitter;
    }
}
