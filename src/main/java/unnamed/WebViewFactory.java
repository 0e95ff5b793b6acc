/*
 * Builds a WebView for the given Context and lets the caller's transform configure it. It then
 * applies the stored size and clients, publishes the view through the state holder, and returns it
 * inside a FrameLayout of the same size.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebViewFactory extends ArityLambda implements Transform {
    public final byte width;
    public final byte height;
    public final Transform transform;
    public final ChromeClient chromeClient;
    public final ViewClient webViewClient;
    public final StateHolder state;

    public WebViewFactory(int width, int height, Transform transform, ChromeClient chromeClient, ViewClient webViewClient, StateHolder state) {
        super(1);
        // Sizes are kept as bytes, so only values from -128 to 127 survive unchanged; -1 and -2
        // stay as they are, while 300 becomes 44.
        this.width = (byte) width;
        this.height = (byte) height;
        this.transform = transform;
        this.chromeClient = chromeClient;
        this.webViewClient = webViewClient;
        this.state = state;
    }

    @Override
    public final Object apply(Object obj) {
        Context context = (Context) obj;
        context.getClass();

        WebView webView = new WebView(context);
        // The transform runs before the layout params and clients are set, so these later calls
        // replace any such settings it made.
        this.transform.apply(webView);
        webView.setLayoutParams(new ViewGroup.LayoutParams(this.width, this.height));
        webView.setWebChromeClient(this.chromeClient);
        webView.setWebViewClient(this.webViewClient);
        // The holder gets the WebView itself, not the FrameLayout that is returned.
        this.state.setValue(webView);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(this.width, this.height));
        frameLayout.addView(webView);
        return frameLayout;
    }
}
