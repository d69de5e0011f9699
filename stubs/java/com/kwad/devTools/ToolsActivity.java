/* Stand-in for the Kuaishou ad SDK's dev tools screen (com.kwad.devTools): shows no ads (not the real library) */
package com.kwad.devTools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Tools");
        setContentView(textView);
    }
}
