/*
 * Shows a dialog that loads a page into a WebView and lets the user confirm or cancel, reporting
 * the choice to a DownloadConfirmCallBack. The constructor records the orientation and builds the
 * views. onStart sizes the window from that orientation, and show starts loadContent. The
 * WebViewClient and loadContent share the loadFailed flag and switch the progress bar, content
 * container and reload button between loading, content and reload states. Close and cancel report
 * onCancel, while confirm reports onConfirm; both buttons then dismiss.
 */
package com.valmelor.android.ad_api.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api.StringDecoder;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class DownloadConfirmDialog extends Dialog implements View.OnClickListener {

    private final static String spareTextFirst = StringDecoder.decode("", "");
    private final static String spareTextSecond = StringDecoder.decode("", "");
    /**
     * Shown on the disabled reload button when the URL is empty, in place of a page.
     */
    private final static String emptyUrlText = StringDecoder.decode("", "");

    private Context context;
    private ImageView closeButton;
    private Button confirmButton, reloadButton;
    private WebView webView;
    private ViewGroup contentContainer;
    private ProgressBar progressBar;
    private DownloadConfirmCallBack callback;
    private String url;
    /**
     * Read once in the constructor. Both initViews and onStart branch on it, so a rotation while
     * the dialog exists does not change its layout here.
     */
    private int orientation;
    /**
     * Set on a main-frame load error and cleared before each new load. It stops onPageFinished,
     * which also fires after a failed load, from revealing the content.
     */
    private boolean loadFailed = false;

    public DownloadConfirmDialog(Context context, String url, DownloadConfirmCallBack callback) {
        super(context, R.style.DownloadConfirmDialogFullScreen);
        this.context = context;
        this.callback = callback;
        this.url = url;
        Configuration configuration = context.getResources().getConfiguration();
        this.orientation = configuration.orientation;
        // Android requires window features to be requested before setContentView, which initViews
        // calls next.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside touch cancels the dialog, which runs the cancel override and so reports
        // onCancel.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void setupWebView(){
        class DownloadWebViewClient extends WebViewClient{
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadFailed) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other subresources are ignored; only a failed
                // main document switches to the reload state.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadFailed = true;
                progressBar.setVisibility(View.GONE);
                contentContainer.setVisibility(View.GONE);
                reloadButton.setVisibility(View.VISIBLE);
                reloadButton.setText(StringDecoder.decode("", ""));
                // Enabled here so a tap reaches onClick and retries through loadContent.
                reloadButton.setEnabled(true);
            }
        }
        // The holder comes from the layout set in initViews, so this must run after
        // setContentView.
        FrameLayout webViewHolder = findViewById(R.id.download_confirm_holder);
        webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new DownloadWebViewClient());
        webViewHolder.addView(webView);
    }

    private void initViews() {
        setContentView(R.layout.download_confirm_dialog);
        View rootView = findViewById(R.id.download_confirm_root);
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            rootView.setBackgroundResource(R.drawable.download_confirm_background_portrait);
        }else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            rootView.setBackgroundResource(R.drawable.download_confirm_background_landscape);
        }
        closeButton = findViewById(R.id.download_confirm_close);
        closeButton.setOnClickListener(this);
        reloadButton = findViewById(R.id.download_confirm_reload_button);
        reloadButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.download_confirm_confirm);
        confirmButton.setOnClickListener(this);
        progressBar = findViewById(R.id.download_confirm_progress_bar);
        contentContainer = findViewById(R.id.download_confirm_content);
        setupWebView();
    }

    private void loadContent(String url){
        // With no URL the reload button is shown disabled, so nothing can be retried, and
        // loadFailed is left as it was.
        if(TextUtils.isEmpty(url)){
            progressBar.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setText(emptyUrlText);
            reloadButton.setEnabled(false);
            return;
        }
        // Cleared first so an earlier failure does not make the retry's onPageFinished return
        // early.
        loadFailed = false;
        webView.loadUrl(url);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        } else if (v == confirmButton) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }else if(v == reloadButton){
            loadContent(url);
        }
    }

    @Override
    protected void onStart() {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Example: portrait on a 1000 by 2000 screen gives a full-width window 1200 pixels tall at
        // the bottom. Landscape on 2000 by 1000 gives a window 1000 pixels wide and full height on
        // the right.
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (screenHeight * 0.6);
            lp.gravity = Gravity.BOTTOM;
        }else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            lp.width = (int) (screenWidth * 0.5);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.RIGHT;
        }
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);

        // A new listener is set on each onStart. When the dialog shows, it turns off window
        // animations, and any error there is swallowed.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    Window window = getWindow();
                    window.setWindowAnimations(0);
                }catch (Throwable e){}
            }
        });
    }

    @Override
    public void show() {
        // The dialog is shown before loading so its views are attached, and exceptions from
        // loadContent are swallowed so the dialog stays open.
        super.show();
        try{
            loadContent(url);
        }catch (Exception e){}
    }

}
