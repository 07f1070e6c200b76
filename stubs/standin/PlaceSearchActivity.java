/*
 * Stand-in for the Google Play services places autocomplete and picker screens: an EditText over a
 * list of rows (one TextView per place, its text the place name) from standin.PlaceList.search of the
 * typed text. A row click finishes with RESULT_OK and the place in the extras below; back cancels.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class PlaceSearchActivity extends Activity {
    /** Result extras: name and address (name + ", " + country) as String, lat and lng as double. */
    public static final String EXTRA_NAME = "standin.place.name";
    public static final String EXTRA_ADDRESS = "standin.place.address";
    public static final String EXTRA_LAT = "standin.place.lat";
    public static final String EXTRA_LNG = "standin.place.lng";

    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        EditText query = new EditText(this);
        query.setHint("Search places");
        query.setSingleLine(true);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(query, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showPlaces(s.toString());
            }
        });
        showPlaces("");
    }

    private void showPlaces(String text) {
        rows.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (PlaceList.Entry entry : PlaceList.search(text)) {
            TextView row = new TextView(this);
            row.setText(entry.name);
            row.setTextSize(18);
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(v -> choose(entry));
            rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void choose(PlaceList.Entry entry) {
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_NAME, entry.name)
                .putExtra(EXTRA_ADDRESS, entry.name + ", " + entry.country)
                .putExtra(EXTRA_LAT, entry.lat)
                .putExtra(EXTRA_LNG, entry.lng));
        finish();
    }
}
