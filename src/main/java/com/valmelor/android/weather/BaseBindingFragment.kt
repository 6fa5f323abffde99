/*
 * Base fragment that builds a view binding by reflection from its generic type argument and hands
 * it to subclasses. onCreateView creates the binding, then onActivityCreated passes it to
 * onBindingReady before initListener, and onResume runs initData once until onDestroy clears the
 * flag.
 */
package com.valmelor.android.weather

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.valmelor.android.ad_api.StringDecoder

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T : ViewBinding> : Fragment(), View.OnClickListener {
    var binding: T? = null
    /**
     * Stays true when the view is re-created, so a new view does not load data again.
     */
    private var dataLoaded = false
    private var context : Context ?= null
    override fun onActivityCreated(savedInstanceState : Bundle ?) {
        super.onActivityCreated(savedInstanceState)
        // Needs onCreateView to have set binding; if the reflective call failed, this throws.
        onBindingReady(binding!!)
        initListener()
    }


    override fun onAttach(context : Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * The cast works only when the runtime class directly extends BaseBindingFragment with a
     * concrete binding class as its argument.
     */
    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup ?, savedInstanceState : Bundle ?) : View ? {
        // Creates the binding of the generic type argument through its static factory method
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        try {
            // Finds a static method of the binding class, named by StringDecoder, that takes
            // (LayoutInflater, ViewGroup, boolean).
            val method = bindingClass.getDeclaredMethod(
                StringDecoder.decode(
                    "",
                    ""
                ), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // Passing false keeps the view out of the container; the fragment adds it.
            binding = method.invoke(null, inflater, container, false) as T
        } catch (e : NoSuchMethodException) {
            e.printStackTrace()
        } catch (e : IllegalAccessException) {
            e.printStackTrace()
        } catch (e : InvocationTargetException) {
            e.printStackTrace()
        }
        // Null, so the fragment gets no view, after any of the caught reflection errors.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding holds no destroyed views; onCreateView makes a new one.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    /**
     * 设置数据
     * 在initListener方法之后调用
     */
    open fun initData(){}

    /**
     * 设置监听器
     * 在设置绘制填充进来的View的操作完成之后调用
     */
    open fun initListener(){}

    open fun onBindingReady(binding: T) {

    }
    override fun onClick(v : View ?) {
    }

    fun getAttachedContext() : Context ? {
        return context
    }
    fun setContext(context : Context?){
        this.context = context
    }
}
