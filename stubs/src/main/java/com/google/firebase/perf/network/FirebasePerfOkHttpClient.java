// Stand-in for FirebasePerfOkHttpClient (com.google.firebase.perf.network): runs the OkHttp call; the maker's timing upload is left out.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
