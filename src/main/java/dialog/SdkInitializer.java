package dialog;

import android.app.Application;

public interface SdkInitializer {
	// 初始化SDK
	// 参数app: Application实例，用于初始化过程中的上下文
	// 参数callback: InitCallback实例
	void init(Application app, InitCallback callback);

	// 初始化回调接口，用于通知初始化结果
	interface InitCallback {
		// 初始化完成时调用
		void onComplete();
	}
}
