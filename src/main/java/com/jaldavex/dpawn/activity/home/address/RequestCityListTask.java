/*
 * doInBackground streams the asset into memory and parses it; onPostExecute, which AsyncTask runs
 * on the main thread, passes the result to the callback. A read failure yields an empty list, so
 * the callback receives a list rather than an error.
 */
package com.jaldavex.dpawn.activity.home.address;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.eleven.mvp.widget.multilistview.sortlist.vo.City;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the province, city and area tree from the app's assets (city.json) off the main thread and
 * hands it to the callback on the main thread.
 */
public class RequestCityListTask extends AsyncTask<Void, Void, List<City>> {

    public interface Callback {
        void callback(List<City> cities);
    }

    private Context context;
    private Callback callback;

    public RequestCityListTask(Context context, Callback callback) {
        // Only the application context is kept, so a running task does not hold the calling
        // activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected List<City> doInBackground(Void... voids) {
        try (InputStream in = context.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only once the whole file is read, so a multi-byte
            // character split across two 8192-byte reads is still decoded whole.
            return JSON.parseArray(out.toString("UTF-8"), City.class);
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<City> cities) {
        callback.callback(cities);
    }
}
