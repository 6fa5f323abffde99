package provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import bykvm_19do.bykvm_19do.bykvm_for12.bykvm_19do.bykvm_19do.bykvm_for12.bykvm_19do.bykvm_if122.bykvm_if122.a;

import com.bytedance.msdk.adapter.util.Logger;

public class ProviderWrapper implements ContentProviderContract {

    private a delegate;

    public ProviderWrapper(a delegate){
        this.delegate = delegate;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return delegate != null ? delegate.a(uri, selection, selectionArgs) : 0;
    }

    /**
     * 查询数据
     * @param uri 数据的 URI
     * @param projection 查询的列
     * @param selection 查询条件
     * @param selectionArgs 查询条件的参数
     * @param sortOrder 排序方式
     * @return Cursor 查询结果
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return delegate != null ?
                delegate.a(uri, projection, selection, selectionArgs, sortOrder) : null;
    }

    /**
     * 更新数据
     * @param uri 数据的 URI
     * @param values 更新的值
     * @param selection 更新条件
     * @param selectionArgs 更新条件的参数
     * @return 更新的行数
     */
    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        return delegate != null ? delegate.a(uri, values, selection, selectionArgs) : 0;
    }

    @Override
    public String getType(Uri uri) {
        Logger.d("wrapper getType1");
        return delegate != null ? delegate.a(uri) : null;
    }

    /**
     * 插入数据
     * @param uri 数据的 URI
     * @param values 插入的值
     * @return Uri 插入后的 URI
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return delegate != null ? delegate.a(uri, values) : null;
    }

    /**
     * 获取内容提供者的名称
     * @return 名称
     */
    public String getName() {
        return delegate != null ? delegate.a() : null;
    }
}
