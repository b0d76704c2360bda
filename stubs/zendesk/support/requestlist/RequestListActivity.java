/*
 * Plain stand-in for the Zendesk Support SDK's RequestListActivity (a support service; no registry serves
 * it): builder().intent(context, configuration) opens this screen, which names the support request the user
 * would file (its subject and tags); no support service is contacted. Needs an <activity> entry in the
 * manifest.
 */
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.configurations.Configuration;

public class RequestListActivity extends Activity {

    public static final String EXTRA_CONFIGURATION = "zendesk.configuration";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows fixed text, unlike the SDK, which lists the user's requests fetched from Zendesk.
        Configuration configuration = (Configuration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        TextView text = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("Support requests\n\nNo requests yet."
                + (configuration != null ? "\n\nNew request: " + configuration.subject + "\nTags: " + configuration.tags : ""));
        setContentView(text);
    }

    public static class Builder {

        public Intent intent(Context context, Configuration configuration) {
            return new Intent(context, RequestListActivity.class).putExtra(EXTRA_CONFIGURATION, configuration);
        }
    }
}
