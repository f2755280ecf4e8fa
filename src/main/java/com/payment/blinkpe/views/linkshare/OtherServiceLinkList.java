/*
 * Screen that lists outside service links fetched from the server and opens one in another app
 * when its button is tapped. onCreate sets up the toolbar, then initViews binds the shared links
 * list to a LinkListAdapter. Only after that does loadLinks fire the request, because the response
 * handler uses that list, the adapter and emptyView. ApiRequest reports back through onResponse or
 * onError; onResponse refills the list in place and notifies the adapter, and onLinkOpen handles
 * taps.
 */
package com.payment.blinkpe.views.linkshare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherServiceLinkList extends AppCompatActivity implements ApiCallback, LinkListAdapter.LinkClickListener {
    private LinkListAdapter adapter;
    EditText emptyView;
    ArrayList<LinkItem> links;
    ListView listView;
    private androidx.appcompat.app.ActionBar actionBar;

    private void loadLinks(String url, boolean isConsumer)
    {
        // Without a network connection no request is sent, and only a toast is shown.
        if(NetworkUtils.isNetworkAvailable(this)) {
            // This activity is both the context and the callback; the request carries the token
            // and user id from buildRequestParams.
            ApiRequest request = new ApiRequest(this, this, url, 1, buildRequestParams(), isConsumer);
            request.execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }


    private void initViews() {
        links = new ArrayList<>();
        listView = findViewById(R.id.operatorList);
        emptyView = findViewById(R.id.emptyView);
        adapter = new LinkListAdapter(this, links, this);
        listView.setAdapter(adapter);
    }

    public Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap();
        params.put("apptoken", PreferenceUtils.getString(this, PreferenceUtils.APP_TOKEN_KEY));
        params.put("user_id", PreferenceUtils.getString(this, PreferenceUtils.USER_ID_KEY));
        return params;
    }

    @Override
    public void onResponse(String response) {

        // The list is cleared in place rather than replaced because the adapter holds this same
        // list; clearing first also stops repeated responses from stacking duplicates.
        links.clear();

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Expects a shape like {"links":{"links":[{...},...]}}; a missing key or a value that
            // is not an array throws and lands in the catch below.
            JSONObject object = jsonObject.getJSONObject("links");
            JSONArray jsonArray = object.getJSONArray("links");

            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into a JSON string so Gson can map it onto LinkItem
                // by its SerializedName keys.
                String itemModel = jsonArray.getJSONObject(i).toString();
                LinkItem model = gson.fromJson(itemModel, LinkItem.class);

                links.add(model);
            }

            if (links.size() == 0) {
                Toast.makeText(this, "Records are not available", Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onLinkOpen(LinkItem model) {
        try {
            // Any failure here, such as no app being able to handle the URI, is caught and only
            // logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl()));
            startActivity(intent);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_links);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installs the layout's toolbar as the action bar, so the title set below appears on it.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("Other Services");
        }
        initViews();
        loadLinks("https://partners.payments.example/api/android/service/link", true);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, "Error: " + error, Toast.LENGTH_SHORT).show();
    }
}
