/*
 * Reads the bundled electric_companies.json asset on a background thread and parses its
 * "electric_companies" array into ElectricityCompaniesMetaData objects. The result goes to a
 * listener on the main thread. loadElectricCompanies calls the other two static methods in order.
 * They can also be called directly, but they do blocking file I/O.
 */
package com.ixrovik.data;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonSyntaxException;
import com.ixrovik.responce_model.ElectricityCompaniesMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricCompaniesBrowser {

    /***** Load companies from the bundled asset file *****/
    public static void loadElectricCompanies(final Context context, final ElectricCompaniesLoaderListener loaderListener)
    {
        // Runs on the shared thread pool instead of the default serial executor, so it does not
        // queue behind other AsyncTasks.
        new AsyncTask<Void, Void, Void>(){

            // Written in doInBackground and read in onPostExecute; AsyncTask runs them in that
            // order, so the list is complete before the listener sees it.
            List<ElectricityCompaniesMetaData> companiesList = new ArrayList<>();
            @Override
            protected Void doInBackground(Void... voids) {

                String json = loadJSONFromAsset(context);
                companiesList = getElectricityCompanies(json, "electric_companies");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // A null listener drops the result. An empty list, from an unreadable asset or
                // unparsable JSON, goes to onLoadFailed; this method calls only onLoadSuccess or
                // onLoadFailed.
                if (loaderListener != null) {
                    if (companiesList == null || companiesList.size() < 1) {
                        loaderListener.onLoadFailed();
                    } else {
                        loaderListener.onLoadSuccess(companiesList);
                    }
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public static String loadJSONFromAsset(Context context) {

        String json = null;
        try {

            InputStream is = context.getAssets().open("electric_companies.json");

            // The buffer is sized from available() and filled by a single read; any IOException
            // makes the method return null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    public static List<ElectricityCompaniesMetaData> getElectricityCompanies(String jsonString ,String parent){

        List<ElectricityCompaniesMetaData> itemDetailsList = new ArrayList<>();

        JSONObject companiesJson;
        try {
            companiesJson = new JSONObject(jsonString);
            JSONArray companyItems = companiesJson.getJSONArray(parent);
            for (int i = 0; i < companyItems.length(); i++) {

                ElectricityCompaniesMetaData itemMetaData = new ElectricityCompaniesMetaData();
                JSONObject item = companyItems.getJSONObject(i);

                // optInt and optString give 0 or "" for a missing key instead of throwing, so an
                // incomplete entry does not stop the loop.
                itemMetaData.setId(item.optInt("id"));
                itemMetaData.setTitle(item.optString("title"));
                itemMetaData.setName(item.optString("name"));

                itemDetailsList.add(itemMetaData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return itemDetailsList;
    }

}
