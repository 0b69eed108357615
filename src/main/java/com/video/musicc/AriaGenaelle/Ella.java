/*
 * Splash activity that shows a layout, resets four static lists on jean, starts the Anitha service
 * and then decides how to reach guelda. When offline, or when stored app data already exists, it
 * goes straight to callHome. Otherwise it fetches a JSON settings document with Volley and keeps
 * the response in responseAppData. A background task then writes the "more_app" entries into the
 * AllApp table in one transaction, and its completion calls callHome. callHome waits one second,
 * opens guelda and finishes this activity; most paths end there.
 */
package com.video.musicc.AriaGenaelle;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.video.musicc.DatabaseAdapter;
import com.video.musicc.Lysenerree.GloriaCoeil.Anitha;
import com.video.musicc.Lysenerree.GloriaCoeil.jean;
import com.video.musicc.Owen;
import com.video.musicc.R;
import com.video.musicc.aliemery.CheriaKella;
import com.video.musicc.aliemery.cynthia;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ella extends Activity
{

    /**
     * Attached to the settings request in getAppSettingData2.
     */
    private static final String TAG_REQUEST = "MY_TAG";
    public static String name = "",email="";
    JsonObjectRequest jsonObjRequest;
    private RequestQueue mVolleyQueue;
    /**
     * Opened and closed inside DecodeAppSettingData1's background work.
     */
    SQLiteDatabase myDatabase;
    DatabaseAdapter objDb1;
    JSONArray jsonAppData;
    /**
     * Holds the latest settings response so that startDecodingAppSettingData1 can read it after
     * onResponse stores it.
     */
    JSONObject responseAppData;
    cynthia objPref;
    Owen cd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        objPref = new cynthia(this);
        cd = new Owen(Ella.this);
        // A new Volley queue is created for each instance of this activity.
        mVolleyQueue = Volley.newRequestQueue(Ella.this);
        objDb1 = new DatabaseAdapter(Ella.this);

        new EmptyTask().execute();

        try
        {
            // Fresh empty lists for each launch, so entries from an earlier run are not carried
            // over; any exception from these assignments is swallowed.
            jean.allAppsArrayList = new ArrayList<>();
            jean.withBannersArrayList = new ArrayList<>();
            jean.withoutBannersArrayList = new ArrayList<>();
            jean.commonAllAppsArrayList = new ArrayList<>();
        } catch (Exception jk)
        {
        }

        // Started before the connectivity check, so the service runs whether or not the device is
        // online.
        startService(new Intent(this, Anitha.class));

        try
        {
            if (cd.isConnectingToInternet())
            {
                getData2();
                Log.e("Service", "Started from splash");

            } else
            {
                // Offline launches skip the fetch and leave the stored data as it is.
                callHome();
            }
        } catch (Exception e)
        {

            // If the check or the lookup throws, only the trace is printed and no navigation to
            // guelda is scheduled from here.
            e.printStackTrace();
        }
    }


    /**
     * Fetches only when objDb1.getAppdata() is empty; any stored row means the data is not
     * downloaded again on this launch.
     */
    private void getData2()
    {

        if (objDb1.getAppdata().size() == 0)
        {
            getAppSettingData2();
        } else
        {

            Log.e("Service", "Started from splash");

            callHome();
        }
    }

    private void getAppSettingData2()
    {

        final String url = CheriaKella.SettingUrl;
        // buildUpon adds no parameters here, so the request goes to CheriaKella.SettingUrl
        // unchanged.
        Uri.Builder builder = Uri.parse(url).buildUpon();

        Log.e("URl ", url);

        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(),
                null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject json)
            {
                try
                {
                    responseAppData = json;
                    // "AppMaster" is passed through to DecodeAppSettingData1 as its type.
                    startDecodingAppSettingData1("AppMaster");

                } catch (Exception e)
                {
                    e.printStackTrace();

                }
            }
        },

                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        // Every Volley error goes home first; the branches below are empty, so the
                        // kind of error changes nothing.
                        callHome();
                        if (volleyError instanceof NetworkError)
                        {
                        } else if (volleyError instanceof ServerError)
                        {
                        } else if (volleyError instanceof AuthFailureError)
                        {
                        } else if (volleyError instanceof ParseError)
                        {
                        } else if (volleyError instanceof NoConnectionError)
                        {
                        } else if (volleyError instanceof TimeoutError)
                        {
                        }
                    }
                });
        // A 30000 ms timeout, one retry and a backoff multiplier of 1; Volley grows the timeout by
        // timeout times multiplier, so the retry waits 60000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);
    }

    /**
     * Only called after getData2 has found no stored rows, so the comparison below decides whether
     * to insert or to go home.
     */
    public void startDecodingAppSettingData1(String str)
    {
        try
        {
            // getJSONArray throws if "more_app" is absent, and the catch below goes home.
            // Inserts are attempted only when the array has at least one entry; an empty array
            // goes home too.
            if (responseAppData.getJSONArray("more_app").length() > 0)
            {
                jsonAppData = responseAppData.getJSONArray("more_app");
                // Coming from getData2 with 0 stored rows, any non-empty array differs; for
                // example, 12 entries against 0 rows starts the insert of all 12.
                if (jsonAppData.length() != objDb1.getAppdata().size())
                {
                    new DecodeAppSettingData1(jsonAppData, str).execute();
                } else
                {
                    callHome();
                }
            } else
            {
                callHome();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            callHome();
        }
    }

    /**
     * Inserts the array into AllApp on a background thread, then calls callHome on the main thread
     * once the task finishes.
     */
    public class DecodeAppSettingData1 extends AsyncTask<Object, Integer, String>
    {
        JSONArray jsonArr;
        String type;

        public DecodeAppSettingData1(JSONArray jsonAppData, String str)
        {
            jsonArr = jsonAppData;
            type = str;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... arg0)
        {
            try
            {
                // Opens the database file named by DatabaseAdapter.DATABASE_NAME directly, in
                // private mode.
                myDatabase = openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, MODE_PRIVATE, null);
                String sql = "INSERT INTO AllApp(AppName,Short_description ,"
                        + "IconPath , Download ,Rating ,Pack_name ) "
                        + "VALUES (?,?,?,?,?,?);";

                // Compiled once and reused for every row; the six placeholders match the six bound
                // columns.
                SQLiteStatement statement = myDatabase.compileStatement(sql);
                // A single transaction means all rows are kept together or none are.
                myDatabase.beginTransaction();

                try
                {
                    for (int i = 0; i < jsonArr.length(); i++)
                    {
                        JSONObject object = jsonArr.getJSONObject(i);


                        // Clears the previous row's values before the new ones are bound.
                        statement.clearBindings();

                        // getString throws on a missing key. The inner catch then ends the loop
                        // before the transaction is marked successful, so no row is kept and the
                        // next launch fetches again.
                        statement.bindString(1, (object.getString("application_name")));
                        statement.bindString(2, (object.getString("short_description")));
                        statement.bindString(3, (object.getString("logo")));
                        statement.bindString(4, (object.getString("download")));
                        statement.bindString(5, (object.getString("rating")));
                        statement.bindString(6, (object.getString("package_name")));


                        statement.execute();

                    }
                    // Reached only after every row has executed without an exception.
                    myDatabase.setTransactionSuccessful();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Commits if the transaction was marked successful; otherwise it rolls back every
                // row inserted in the loop.
                myDatabase.endTransaction();
            } catch (Exception e)
            {
                e.printStackTrace();
                System.gc();

            } finally
            {
                // Logged on every outcome, including a rolled-back insert.
                Log.e("Insert ", "Success");
                myDatabase.close();
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // Goes home whether or not the insert succeeded.
            callHome();
        }
    }

    /**
     * Starts guelda after a 1000 ms delay, then finishes this activity so that Back does not
     * return to the splash screen.
     */
    public void callHome()
    {
        // new Handler() binds to the calling thread's looper; the callers here run on the main
        // thread, through onCreate, Volley callbacks or onPostExecute.
        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                startActivity(new Intent(Ella.this, guelda.class));


                finish();
                // Called right after startActivity and finish so the right_in and left_out
                // animations replace the default transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        }, 1000);
    }


    public class EmptyTask extends AsyncTask<Void, Integer, String>
    {

        @Override
        protected String doInBackground(Void... voids)
        {
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
        }
    }


}
