// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), which no
// registry serves. Remote Config's server can't be had: the backend stand-in serves its values
// (GET /remote-config, a JSON object of key to string value) at the address the JVM system property
// qcheck.backend names. fetchAndActivate fetches them there (OkHttp, Gson), activates them and
// reports whether any changed; with qcheck.backend unset nothing is fetched (false), and a fetch
// with no answer fails, the active values staying as they are. Only the members the app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    /** Fetches the values from the backend stand-in and activates them; true when an active value changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        String backend = System.getProperty("qcheck.backend");
        HttpUrl base = backend == null ? null : HttpUrl.parse(backend);
        if (base == null) {
            return Tasks.forResult(false);
        }
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        client.newBuilder().callTimeout(settings.getFetchTimeoutInSeconds(), TimeUnit.SECONDS).build()
            .newCall(new Request.Builder().url(base.resolve("/remote-config")).build())
            .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    result.setException(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (response) {
                        if (!response.isSuccessful()) {
                            throw new IOException("Remote Config fetch failed: HTTP " + response.code());
                        }
                        Map<String, String> fetched = new Gson().fromJson(response.body().string(),
                            new TypeToken<Map<String, String>>() { }.getType());
                        result.setResult(activate(fetched));
                    } catch (IOException | RuntimeException e) {
                        result.setException(e);
                    }
                }
            });
        return result.getTask();
    }

    private synchronized boolean activate(Map<String, String> fetched) {
        boolean changed = !activated.equals(fetched);
        activated.clear();
        activated.putAll(fetched);
        return changed;
    }

    /** Drops the activated values and the settings (the app sets no defaults). */
    public synchronized Task<Void> reset() {
        activated.clear();
        settings = new FirebaseRemoteConfigSettings.Builder().build();
        return Tasks.forResult(null);
    }

    /** The activated value, else "". */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : "";
    }
}
