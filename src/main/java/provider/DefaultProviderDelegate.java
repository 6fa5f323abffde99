package provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.bykvm_19do.bykvm_19do.bykvm_for12.bykvm_19do.d;

public class DefaultProviderDelegate implements ContentProviderContract {

    private final d helper = new d();

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.a(uri, selection, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return helper.a(uri, projection, selection, selectionArgs, sortOrder);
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
        return helper.a(uri, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return helper.a(uri);
    }

    /**
     * 插入数据
     * @param uri 数据的 URI
     * @param values 插入的值
     * @return Uri 插入后的 URI
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return helper.a(uri, values);
    }

    /**
     * 获取内容提供者的名称
     * @return 名称
     */
    public String getName() {
        return helper.a();
    }
}
