/*
 * Contract for a dialog shown through a FragmentManager under a tag, reporting confirm or cancel
 * back through DialogCallback.
 */
package dialog;

import androidx.fragment.app.FragmentManager;

public interface DialogHost {
	// 显示对话框，并处理确认和取消事件
	void mShow(FragmentManager fragmentManager, String tag, DialogCallback callback);

	// 关闭对话框
	void diss();

	// 销毁对话框
	void destory();

	// 对话框回调接口，用于处理用户确认和取消操作
	interface DialogCallback {

		// 用户确认事件
		void onConfirm();

		// 用户取消事件
		void onCancel();
	}
}
